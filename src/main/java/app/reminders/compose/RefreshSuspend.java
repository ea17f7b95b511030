/*
 * Wraps a single call to RemindersViewModel.refreshNotificationPermission in a coroutine block for
 * LaunchedEffect. create builds a fresh instance holding the same view model, and invoke runs
 * invokeSuspend straight away; that call never suspends and always returns Unit.
 */
package app.reminders.compose;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.reminders2.RemindersViewModel;

import kotlin.ResultKt;

public final class RefreshSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemindersViewModel viewModel;

    public RefreshSuspend(RemindersViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshSuspend(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RefreshSuspend refreshSuspend = (RefreshSuspend) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        refreshSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows any failure passed in as the resume result, before the refresh
        // runs.
        ResultKt.throwOnFailure(result);
        viewModel.refreshNotificationPermission();
        return Unit.INSTANCE;
    }
}
