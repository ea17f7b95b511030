/*
 * Coroutine body that runs a callback when the captured onboarding UI state is marked complete and
 * otherwise does nothing; it never suspends. create copies the captured state and callback into a
 * fresh instance bound to a new continuation. invoke builds that instance and runs its body
 * straight away with Unit.
 */
package app.exercise;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.workout.onboarding.WorkoutOnboardingUiState;

public final class ConditionalRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WorkoutOnboardingUiState flow;
    public final Function0 action;

    public ConditionalRunner(WorkoutOnboardingUiState workoutOnboardingUiState, Function0 action, Continuation continuation) {
        super(2, continuation);
        this.flow = workoutOnboardingUiState;
        this.action = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConditionalRunner(this.flow, this.action, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each run's continuation separate from the instance that
        // holds the captured values.
        ConditionalRunner conditionalRunner = (ConditionalRunner) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        conditionalRunner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure, before any state is read.
        ResultKt.throwOnFailure(obj);
        // isComplete is read once per run from the state captured at construction, so a state that
        // becomes complete later needs a new run.
        if (this.flow.isComplete) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
