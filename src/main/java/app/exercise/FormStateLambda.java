/*
 * Three view-model actions for the workout onboarding form, selected by mode and run as a
 * no-argument callback. Each reads the view model's MutableStateFlow and writes back a copy built
 * by withStep or withError. Mode 0 advances the step, mode 1 validates and submits, and any other
 * mode clears the error. Writes go through compareAndSet loops, so if another write lands in
 * between, the loop re-reads and rebuilds instead of overwriting it.
 */
package app.exercise;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.workout.onboarding.SubmitLambda;
import app.workout.onboarding.WorkoutOnboardingStep;
import app.workout.onboarding.WorkoutOnboardingViewModel;
import app.workout.onboarding.WorkoutOnboardingViewModelState;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelKt;

public final class FormStateLambda implements Function0<Unit> {
    /**
     * Selects the action in invoke: 0, 1, or any other value.
     */
    public final int mode;
    public final WorkoutOnboardingViewModel state;

    public FormStateLambda(WorkoutOnboardingViewModel workoutOnboardingViewModel, int i) {
        this.mode = i;
        this.state = workoutOnboardingViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                WorkoutOnboardingViewModel viewModel = this.state;
                MutableStateFlow mutableStateFlow = viewModel.stateFlow;
                // Retries until compareAndSet succeeds against the exact value read in this pass.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    WorkoutOnboardingViewModelState workoutOnboardingViewModelState = (WorkoutOnboardingViewModelState) value;
                    // Step order: ordinal 0 moves to MAX_REPS_INPUT and ordinal 1 to
                    // GOAL_REPS_INPUT. Ordinal 2 stays as it is but is still written back. Any
                    // other ordinal throws NoWhenBranchMatchedException.
                    int ordinal = workoutOnboardingViewModelState.step.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new NoWhenBranchMatchedException();
                            }
                        } else {
                            workoutOnboardingViewModelState = withStep(workoutOnboardingViewModelState, WorkoutOnboardingStep.GOAL_REPS_INPUT);
                        }
                    } else {
                        workoutOnboardingViewModelState = withStep(workoutOnboardingViewModelState, WorkoutOnboardingStep.MAX_REPS_INPUT);
                    }
                    if (mutableStateFlow.compareAndSet(value, workoutOnboardingViewModelState)) {
                        return Unit.INSTANCE;
                    }
                }
            case 1:
                WorkoutOnboardingViewModel viewModel2 = this.state;
                MutableStateFlow mutableStateFlow2 = viewModel2.stateFlow;
                // One snapshot is both validated and handed to SubmitLambda, so the data submitted
                // is exactly what passed the check.
                WorkoutOnboardingViewModelState workoutOnboardingViewModelState2 = (WorkoutOnboardingViewModelState) mutableStateFlow2.getValue();
                // All three of selectedExercises, maxRepsPerExercise and goalRepsPerExercise must
                // be non-empty; a single empty collection is enough to block submission.
                if (!workoutOnboardingViewModelState2.selectedExercises.isEmpty() && !workoutOnboardingViewModelState2.maxRepsPerExercise.isEmpty() && !workoutOnboardingViewModelState2.goalRepsPerExercise.isEmpty()) {
                    // Launched in the view model's scope with the default start, so this call
                    // returns at once and the submission runs as a separate coroutine.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitLambda(viewModel2, workoutOnboardingViewModelState2));
                } else {
                    Object value2;
                    // Sets the error message without touching the step or the entered data,
                    // retrying if the state changed in between.
                    do {
                        value2 = mutableStateFlow2.getValue();
                    } while (!mutableStateFlow2.compareAndSet(value2, withError((WorkoutOnboardingViewModelState) value2, "Please complete all the required information")));
                }
                return Unit.INSTANCE;
            default:
                WorkoutOnboardingViewModel viewModel3 = this.state;
                MutableStateFlow mutableStateFlow3 = viewModel3.stateFlow;
                while (true) {
                    Object value3 = mutableStateFlow3.getValue();
                    WorkoutOnboardingViewModelState workoutOnboardingViewModelState4 = (WorkoutOnboardingViewModelState) value3;
                    // Writing null clears any error message while every other field is kept.
                    if (mutableStateFlow3.compareAndSet(value3, withError(workoutOnboardingViewModelState4, null))) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }

    // The copies above keep every field but the step, or but the error message.
    private static WorkoutOnboardingViewModelState withStep(WorkoutOnboardingViewModelState s, WorkoutOnboardingStep step) {
        return new WorkoutOnboardingViewModelState(s.selectedExercises, s.maxRepsPerExercise, s.goalRepsPerExercise, s.isLoading, s.isComplete, s.error, step);
    }

    /**
     * Rebuilds the state through its full constructor, so a field added to the state class must be
     * threaded through both copy helpers.
     */
    private static WorkoutOnboardingViewModelState withError(WorkoutOnboardingViewModelState s, String error) {
        return new WorkoutOnboardingViewModelState(s.selectedExercises, s.maxRepsPerExercise, s.goalRepsPerExercise, s.isLoading, s.isComplete, error, s.step);
    }
}
