/*
 * Reacts to a shared Compose Boolean state: when the state is true, the view model's notification
 * permission is refreshed and the state is set back to false. It runs as a LaunchedEffect block
 * keyed on that state's value. create copies the view model and the state into a new instance for
 * each run, and invoke completes that instance without suspending.
 */
package app.reminders.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.reminders2.RemindersViewModel;

import kotlin.ResultKt;

public final class ResetFlagSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemindersViewModel viewModel;
    public final MutableState flag;

    public ResetFlagSuspend(RemindersViewModel viewModel, MutableState flag, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetFlagSuspend(viewModel, flag, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ResetFlagSuspend resetFlagSuspend = (ResetFlagSuspend) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        resetFlagSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableState flag = this.flag;
        // Clearing the flag after the refresh means one true value triggers exactly one refresh; a
        // false value does nothing.
        if ((Boolean) flag.getValue()) {
            viewModel.refreshNotificationPermission();
            flag.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
