/*
 * Acts as a two-argument suspend lambda that, when started, passes nc.D_2.y the captured scope,
 * two nulls, the value 3 and a new CollectEventsContinuation bound to the TimersViewModel and a
 * zero-argument action, then returns Unit. create copies the lambda with a new continuation, and
 * invoke runs that copy once.
 */
package app.navigation;

import app.settings3.TimersViewModel;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ItemLaunchEffect extends SuspendLambda implements Function2 {
    public final Function0 action;
    public final CoroutineScope scope;
    public final TimersViewModel repo;

    public ItemLaunchEffect(CoroutineScope scope, TimersViewModel repo, Function0 action, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.repo = repo;
        this.action = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ItemLaunchEffect(this.scope, this.repo, this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new copy through create and runs its body once; Unit is reported
        // whatever the body returns, since the body cannot suspend.
        ItemLaunchEffect effect = (ItemLaunchEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in on resume is rethrown here, so the call below is skipped.
        AppUtils.throwIfFailure(obj);
        // The CollectEventsContinuation is built with null in its continuation slot, and this
        // lambda finishes with Unit immediately after.
        nc.D_2.y(this.scope, null, null, new CollectEventsContinuation(this.repo, this.action, null), 3);
        return Unit.INSTANCE;
    }
}
