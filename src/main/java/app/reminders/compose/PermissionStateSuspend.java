/*
 * Refreshes the view model's notification permission and then, on Android 13 and newer, syncs the
 * quick time picker flag with the current POST_NOTIFICATIONS state. Each run uses a new instance
 * built by create, which copies the captured view model and activity. invoke then runs
 * invokeSuspend to completion without suspending.
 */
package app.reminders.compose;

import android.os.Build;

import com.melrelia.tabits.reminders.ui.RemindersActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.reminders2.RemindersViewModel;

import kotlin.ResultKt;

public final class PermissionStateSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemindersViewModel viewModel;
    public final RemindersActivity activity;

    public PermissionStateSuspend(Continuation completion, RemindersActivity activity, RemindersViewModel viewModel) {
        super(2, completion);
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        RemindersViewModel viewModel = this.viewModel;
        return new PermissionStateSuspend(completion, activity, viewModel);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        PermissionStateSuspend permissionStateSuspend = (PermissionStateSuspend) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        permissionStateSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        RemindersViewModel viewModel = this.viewModel;
        // The refresh runs on every API level, before the version check.
        viewModel.refreshNotificationPermission();
        if (Build.VERSION.SDK_INT >= 33) {
            RemindersActivity activity = this.activity;
            int permissionResult = androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS");
            // For a denied permission after permissionRequested is set, the picker is shown only
            // when the system would give no rationale.
            if (permissionResult != 0 && activity.permissionRequested) {
                viewModel.setShowQuickTimePicker(!activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS"));
            } else if (permissionResult == 0) {
                viewModel.setShowQuickTimePicker(false);
            }
        }
        return Unit.INSTANCE;
    }
}
