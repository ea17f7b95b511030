/*
 * Runs as a coroutine block that, on Android 13 and newer, decides through setShowQuickTimePicker
 * whether the view model should show its quick time picker, based on the notification permission.
 * The block finishes without suspending. create copies the captured activity and view model into a
 * new instance, invoke runs that instance at once, and invokeSuspend performs the permission
 * check.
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

public final class PermissionCheckSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemindersActivity activity;
    public final RemindersViewModel viewModel;

    public PermissionCheckSuspend(Continuation completion, RemindersActivity activity, RemindersViewModel viewModel) {
        super(2, completion);
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PermissionCheckSuspend(completion, activity, viewModel);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke ignores the value returned by invokeSuspend and always returns Unit.
        PermissionCheckSuspend permissionCheckSuspend = (PermissionCheckSuspend) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        permissionCheckSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Before API 33 notifications need no runtime permission, so nothing is set.
        if (Build.VERSION.SDK_INT >= 33) {
            RemindersActivity activity = this.activity;
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0 && activity.permissionRequested) {
                // True only when the system would show no rationale for the still-denied
                // permission, and false when it would show one.
                boolean firstRequest = !activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
                viewModel.setShowQuickTimePicker(firstRequest);
            }
        }
        return Unit.INSTANCE;
    }
}
