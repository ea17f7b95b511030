package app.settings

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.ViewModelProvider
import app.reminders2.RemindersViewModel
import com.melrelia.tabits.reminders.ui.RemindersActivity

/**
 * The reminders screen's answer to its notification-permission request (the shrinker's merged
 * result callback, kind 16 there): marks the request as made and tells the screen's view model
 * whether notifications may now be posted and, if refused, whether the system will ask again.
 */
class PermissionCallback(private val activity: RemindersActivity, @Suppress("unused") private val kind: Int) :
    ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        // This is marked before the result is handled, so a refusal also counts as a request made.
        activity.permissionRequested = true
        val viewModel = ViewModelProvider(activity)[RemindersViewModel::class.java]
        viewModel.refreshNotificationPermission()
        // This is true only when the request was refused and no rationale is to be shown, which
        // after a refusal means the system will not ask again.
        viewModel.setShowQuickTimePicker(
            !result && !activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        )
    }
}
