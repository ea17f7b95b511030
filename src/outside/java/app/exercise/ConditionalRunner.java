package app.exercise;

import base.Unit;

import Wb.CoroutineContinuation;

import app.context.Continuation;
import app.coroutines.CoroutineSingletons;
import app.util.AppUtils;
import app.workout.onboarding.WorkoutOnboardingUiState;

import functions.Action;
import functions.Function2;

import scopes.ApplicationScope;

/**
 * Coroutine body that calls the action once, only if the captured onboarding state is complete
 * when it runs. It never suspends.
 */
public final class ConditionalRunner extends CoroutineContinuation implements Function2 {
    public final WorkoutOnboardingUiState flow;
    public final Action action;

    public ConditionalRunner(WorkoutOnboardingUiState workoutOnboardingUiState, Action action, Continuation continuation) {
        super(2, continuation);
        this.flow = workoutOnboardingUiState;
        this.action = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance carrying the same state and action.
        return new ConditionalRunner(this.flow, this.action, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ConditionalRunner conditionalRunner = (ConditionalRunner) create((ApplicationScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped, and Unit is returned here because the body never
        // suspends.
        conditionalRunner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the action can run.
        AppUtils.throwIfFailure(obj);
        if (this.flow.isComplete) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
