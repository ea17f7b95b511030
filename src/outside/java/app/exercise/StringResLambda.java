package app.exercise;

import base.Unit;

import app.ui.components.AppText;
import app.workout.Exercise;

import runtime.Composer;

import functions.Function2;

import resources.StringResources;

/**
 * Composable text about one exercise. Mode 0 uses one string resource and any other mode the
 * other. Both get the exercise's display name as their only format argument.
 */
public final class StringResLambda implements Function2 {
    public final Exercise source;
    public final int mode;

    public StringResLambda(Exercise exercise, int i) {
        this.mode = i;
        this.source = exercise;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Exercise exercise = this.source;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // Low bits equal to 2 with a skipping composer mean the inputs are unchanged, so
                // the text is not rebuilt.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AppText.text(StringResources.stringResource(2131886703, new Object[]{StringResources.exerciseName(exercise, composer)}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    AppText.text(StringResources.stringResource(2131886702, new Object[]{StringResources.exerciseName(exercise, composer2)}, composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return unit;
        }
    }
}
