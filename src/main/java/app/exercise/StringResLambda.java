/*
 * Composable body that shows text about one exercise. It inserts the exercise's display name, from
 * exerciseName, into one of two string resources chosen by mode, and shows the result as plain
 * text. Mode 0 uses the first resource and any other mode the second; both skip under the same
 * changed-mask rule.
 */
package app.exercise;

import kotlin.Unit;

import app.compose.util.JavaBridge;
import app.workout.ExerciseNamesKt;
import app.workout.Exercise;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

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
        // The name is looked up through the composer each time the body runs, not stored with the
        // exercise.
        Exercise exercise = this.source;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // Example: changed 2 with a skipping composer skips the text; changed 0 always
                // composes it.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    JavaBridge.plainText(StringResources_androidKt.stringResource(2131886703, new Object[]{ExerciseNamesKt.exerciseName(exercise, composer, 0)}, composer, 0), composer, 0);
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    JavaBridge.plainText(StringResources_androidKt.stringResource(2131886702, new Object[]{ExerciseNamesKt.exerciseName(exercise, composer2, 0)}, composer2, 0), composer2, 0);
                }
                return unit;
        }
    }
}
