/*
 * Wraps several composable calls behind one Function2 so one class can serve as the content lambda
 * in different places. Each constructor fixes kind and stores argument, owner and index in final
 * fields. When invoke runs, it casts its first parameter to Composer, checks the second is an
 * Integer and switches on kind. The matching call then receives the stored values, and invoke
 * returns Unit.
 */
package app.settings2;

import app.ui.common.AppUiHelpers;

import androidx.datastore.preferences.protobuf.l0_2;

import java.util.List;

import app.profile.ProfileContent;

import tv.home.TvHomeViewModel;

import app.workout.WorkoutExercise;

import app.input.InputRows;

import androidx.compose.runtime.Composer;

import b0.b_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.habit.model.ActivitiesFeed;

import kotlin.Unit;

/**
 * One Function2 type for several composables; kind picks which one runs and how argument, owner
 * and index are cast.
 */
public final class ContentLambda implements Function2 {
    /**
     * Set only by the constructors: 0 is the day selector, 1 reminder rows, 2 profile content and
     * 3 the exercise row. 4, or any other value, takes the default branch.
     */
    public final int kind;
    public final Object argument;
    public final Object owner;
    public final int index;


    /**
     * Fixes kind 1, so owner must be the period callback and argument the list handed to
     * ReminderRows.
     */
    public ContentLambda(int index, Function1 owner, List argument) {
        this.kind = 1;

        this.argument = argument;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        int kind = this.kind;
        Composer composer1 = (Composer) composer;

        ((Integer) unused).getClass();
        int updatedFlags;
        switch (kind) {
            case 0: {
                updatedFlags = b_2.C(1);

                // For kind 0, index is the day the selector row targets.
                int targetDay = this.index;
                Function1 onDaySelected = (Function1) this.owner;
                Modifier.Companion modifier = (Modifier.Companion) this.argument;

                AppUiHelpers.DaySelectorRow(modifier, targetDay, onDaySelected, composer1, updatedFlags);
                break;
            }

            case 1: {
                // Only kind 1 folds index into the flags passed on; the other kinds pass fixed
                // constants.
                updatedFlags = b_2.C(this.index | 1);

                List reminderPeriods = (List) this.argument;
                Function1 onPeriodSelected = (Function1) this.owner;

                InputRows.ReminderRows(reminderPeriods, onPeriodSelected, composer1, updatedFlags);
                break;
            }

            case 2: {
                updatedFlags = b_2.C(1);

                Function1 requestFocus = (Function1) this.owner;
                TvHomeViewModel viewModel = (TvHomeViewModel) this.argument;

                // For kind 2, index is passed on unchanged as the first argument.
                ProfileContent.Content(this.index, requestFocus, viewModel, composer1, updatedFlags);
                break;
            }

            case 3: {
                updatedFlags = b_2.C(1);

                WorkoutExercise exercise = (WorkoutExercise) this.owner;
                Modifier.Companion modifier = (Modifier.Companion) this.argument;

                InputRows.ExerciseRow(this.index, exercise, modifier, composer1, updatedFlags);
                break;
            }

            // Any kind other than 0 to 3 lands here, so an unknown kind casts to Modifier and
            // ActivitiesFeed.
            default: {
                updatedFlags = b_2.C(7);

                Modifier modifier = (Modifier) this.argument;
                ActivitiesFeed activitiesFeed = (ActivitiesFeed) this.owner;

                l0_2.a(modifier, activitiesFeed, this.index, composer1, updatedFlags);
                break;
            }
        }

        // Always Unit, whichever branch ran.
        return Unit.INSTANCE;
    }

    /**
     * The kind must agree with the types of owner and argument, or the cast in invoke throws
     * ClassCastException.
     */
    public ContentLambda(int index, Object owner, Object argument, int unused, int kind) {
        this.kind = kind;

        this.index = index;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Fixes kind 0 for the day selector row; the trailing int is not stored.
     */
    public ContentLambda(Modifier.Companion argument, int index, Function1 owner, int unused) {
        this.kind = 0;
        this.argument = argument;
        this.index = index;
        this.owner = owner;
    }

    /**
     * Fixes kind 4, which has no case label of its own, so invoke handles it in the default
     * branch.
     */
    public ContentLambda(Modifier argument, ActivitiesFeed owner, int index, int unused) {
        this.kind = 4;

        this.argument = argument;
        this.owner = owner;
        this.index = index;
    }

}
