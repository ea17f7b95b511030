package app.exercise;

import base.Unit;

import errors.UnhandledStepException;

import app.flow.MutableStateFlow;

import app.workout.onboarding.SubmitLambda;
import app.workout.onboarding.WorkoutOnboardingStep;
import app.workout.onboarding.WorkoutOnboardingViewModel;
import app.workout.onboarding.WorkoutOnboardingViewModelState;

import functions.Action;

import lifecycle.ViewModelKt;

import scopes.CoroutineScopes;

/**
 * Action bound to one onboarding view model. Mode 0 advances the step, mode 1 submits or sets an
 * error message, and any other mode clears that message.
 */
public final class FormStateLambda implements Action {
    public final int mode;
    public final WorkoutOnboardingViewModel state;

    public FormStateLambda(WorkoutOnboardingViewModel workoutOnboardingViewModel, int i) {
        this.mode = i;
        this.state = workoutOnboardingViewModel;
    }

    @Override // functions.Action
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                WorkoutOnboardingViewModel viewModel = this.state;
                MutableStateFlow mutableStateFlow = viewModel.stateFlow;
                // Read, copy, then compareAndSet, retrying when another writer changed the state
                // in between so that no update is lost.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    WorkoutOnboardingViewModelState workoutOnboardingViewModelState = (WorkoutOnboardingViewModelState) value;
                    // The branch depends on enum ordinal order: 0 goes to MAX_REPS_INPUT, 1 goes
                    // to GOAL_REPS_INPUT, and 2 writes the state back unchanged. Reordering the
                    // enum changes this mapping.
                    int ordinal = workoutOnboardingViewModelState.step.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new UnhandledStepException(4);
                            }
                        } else {
                            // The copy mask 63 has bits 0–5 set. The first six fields keep their
                            // current values and only the step argument is taken.
                            workoutOnboardingViewModelState = WorkoutOnboardingViewModelState.copy(workoutOnboardingViewModelState, null, null, null, false, null, WorkoutOnboardingStep.GOAL_REPS_INPUT, 63);
                        }
                    } else {
                        workoutOnboardingViewModelState = WorkoutOnboardingViewModelState.copy(workoutOnboardingViewModelState, null, null, null, false, null, WorkoutOnboardingStep.MAX_REPS_INPUT, 63);
                    }
                    if (mutableStateFlow.compareAndSet(value, workoutOnboardingViewModelState)) {
                        return Unit.INSTANCE;
                    }
                }
            case 1:
                WorkoutOnboardingViewModel viewModel2 = this.state;
                MutableStateFlow mutableStateFlow2 = viewModel2.stateFlow;
                WorkoutOnboardingViewModelState workoutOnboardingViewModelState2 = (WorkoutOnboardingViewModelState) mutableStateFlow2.getValue();
                // Submits only when all three collections are non-empty. SubmitLambda gets this
                // snapshot, so later state changes are not seen by it.
                if (!workoutOnboardingViewModelState2.selectedExercises.isEmpty() && !workoutOnboardingViewModelState2.maxRepsPerExercise.isEmpty() && !workoutOnboardingViewModelState2.goalRepsPerExercise.isEmpty()) {
                    CoroutineScopes.launch(ViewModelKt.getViewModelScope(viewModel2), null, null, new SubmitLambda(viewModel2, workoutOnboardingViewModelState2, null), 3);
                } else {
                    Object value2;
                    // Otherwise the message field is set, using the same retry loop. Mask 95
                    // leaves bit 5 clear, so only the sixth field is replaced.
                    do {
                        value2 = mutableStateFlow2.getValue();
                    } while (!mutableStateFlow2.compareAndSet(value2, WorkoutOnboardingViewModelState.copy((WorkoutOnboardingViewModelState) value2, null, null, null, false, "Please complete all the required information", null, 95)));
                }
                return Unit.INSTANCE;
            default:
                WorkoutOnboardingViewModel viewModel3 = this.state;
                MutableStateFlow mutableStateFlow3 = viewModel3.stateFlow;
                while (true) {
                    Object value3 = mutableStateFlow3.getValue();
                    WorkoutOnboardingViewModelState workoutOnboardingViewModelState4 = (WorkoutOnboardingViewModelState) value3;
                    // Mask 95 replaces only the sixth field with null and keeps every other field.
                    if (mutableStateFlow3.compareAndSet(value3, WorkoutOnboardingViewModelState.copy(workoutOnboardingViewModelState4, null, null, null, false, null, null, 95))) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
