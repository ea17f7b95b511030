/*
 * Acts as a two-argument suspend lambda that, once started, passes nc.D_2.y the captured scope,
 * two nulls, the value 3 and a new CollectSettingsContinuation bound to the TimersViewModel and
 * the ReportViewModel, then completes with Unit. create copies the lambda with a fresh
 * continuation, and invoke runs that copy once.
 */
package app.navigation;

import app.report.ReportViewModel;

import app.settings3.TimersViewModel;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DetailLaunchEffect extends SuspendLambda implements Function2 {
    public final ReportViewModel item;
    public final CoroutineScope scope;
    public final TimersViewModel repo;

    public DetailLaunchEffect(CoroutineScope scope, TimersViewModel repo, ReportViewModel item, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.repo = repo;
        this.item = item;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DetailLaunchEffect(this.scope, this.repo, this.item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores what invokeSuspend returns and reports Unit; the body has no suspension
        // point, so nothing is dropped.
        DetailLaunchEffect effect = (DetailLaunchEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown first, so nc.D_2.y is reached only after a successful
        // resume.
        AppUtils.throwIfFailure(obj);
        // The new CollectSettingsContinuation gets null as its continuation argument, and this
        // lambda returns Unit right after the call.
        nc.D_2.y(this.scope, null, null, new CollectSettingsContinuation(this.repo, this.item, null), 3);
        return Unit.INSTANCE;
    }
}
