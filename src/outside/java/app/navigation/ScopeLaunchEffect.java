/*
 * Acts as a two-argument suspend lambda that, when started, passes nc.D_2.y the captured scope,
 * two nulls, the value 3 and a new CollectStateContinuation bound to the TimersViewModel and the
 * dc.c_2 task, then completes with Unit. create copies the lambda with a fresh continuation, and
 * invoke runs the copy once.
 */
package app.navigation;

import app.settings3.TimersViewModel;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeLaunchEffect extends SuspendLambda implements Function2 {
    public final dc.c_2 task;
    public final CoroutineScope scope;
    public final TimersViewModel repo;

    public ScopeLaunchEffect(CoroutineScope scope, TimersViewModel timerRepository, dc.c_2 task, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.repo = timerRepository;
        this.task = task;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScopeLaunchEffect(this.scope, this.repo, this.task, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy runs once per invoke, and Unit is returned in place of the body's own
        // result, which the body never replaces with a suspension marker.
        ScopeLaunchEffect effect = (ScopeLaunchEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown, so nc.D_2.y is not called in that case.
        AppUtils.throwIfFailure(obj);
        // The CollectStateContinuation is given null as its continuation argument, and the lambda
        // returns Unit straight after the call.
        nc.D_2.y(this.scope, null, null, new CollectStateContinuation(this.repo, this.task, null), 3);
        return Unit.INSTANCE;
    }
}
