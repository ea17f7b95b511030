/*
 * Stores the arguments for OptionScreens.OptionScreen (kind 0) or Divider.ExerciseReplacement
 * (kind 1) and makes that call when invoked with a Composer. Each constructor sets kind, and the
 * two reuse the same fields for different types, so a field's meaning depends on kind and invoke
 * casts accordingly. Both branches set bit 0 of flags before updateChangedFlags and pass mask
 * through unchanged as the final argument.
 */
package app.compose;

import java.util.List;
import java.util.Set;

import lang.Unit;

import app.workout.ExerciseSession;
import app.workout.SessionType;

import functions.Function1;
import functions.Function2;

import ui.Modifier;

import screens.OptionScreens;

import panels.Divider;

import widgets.MessageState;

import functions.Action;

import runtime.Composer;
import runtime.ComposerUtils;

import composable.ColumnContent;

public final class ParamSwitchLambda implements functions.Function2 {

    public final int kind;
    public final Object scope;
    public final Function1 second;
    public final int flags;
    public final int mask;
    public final Object first;
    /**
     * An Action passed sixth for kind 0; a Set passed third for kind 1.
     */
    public final Object third;
    /**
     * A List of options for kind 0 but a Function1 for kind 1.
     */
    public final Object list;
    public final Object extra;
    /**
     * Typed Function2, so the ColumnContent from the kind 0 constructor is one too; invoke casts
     * it back.
     */
    public final Function2 content;

    public ParamSwitchLambda(String scope, Action first, Function1 second, List list, MessageState extra, Action third, ColumnContent content, int flags, int mask) {
        kind = 0;
        this.scope = scope;
        this.first = first;
        this.second = second;
        this.list = list;
        this.extra = extra;
        this.third = third;
        this.content = content;
        this.flags = flags;
        this.mask = mask;
    }

    public ParamSwitchLambda(Modifier scope, ExerciseSession first, Set third, Function1 second, Function1 list, SessionType extra, Function2 content, int flags, int mask) {
        kind = 1;
        this.scope = scope;
        this.first = first;
        this.third = third;
        this.second = second;
        this.list = list;
        this.extra = extra;
        this.content = content;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0 -> {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // For example, flags 4 becomes 5 and flags 5 stays 5.
                int changed = ComposerUtils.updateChangedFlags(flags | 0b0001);
                String title = (String) scope;
                Action onBack = (Action) first;
                Function1 onRetry = second;
                List options = (List) list;
                MessageState selectedValue = (MessageState) extra;
                Action afterBack = (Action) third;
                ColumnContent maskedContent = (ColumnContent) content;
                int maskFlags = mask;
                OptionScreens.OptionScreen(title, onBack, onRetry, options, selectedValue, afterBack, maskedContent, composer, changed, maskFlags);
                return Unit.INSTANCE;
            }
            // Only the two constructors set kind, to 0 or 1, so this branch always handles kind 1.
            default -> {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = ComposerUtils.updateChangedFlags(flags | 0b0001);
                Modifier instance = (Modifier) scope;
                ExerciseSession oldExercise = (ExerciseSession) first;
                Set newExercises = (Set) third;
                Function1 onReplace = second;
                Function1 onKeep = (Function1) list;
                SessionType intent = (SessionType) extra;
                Function2 content = this.content;
                int maskFlags = mask;
                // Order is first, the Set from third, then second and list, unlike the field
                // order.
                Divider.ExerciseReplacement(instance, oldExercise, newExercises, onReplace, onKeep, intent, content, composer, changed, maskFlags);
                return Unit.INSTANCE;
             }
        }
    }

}
