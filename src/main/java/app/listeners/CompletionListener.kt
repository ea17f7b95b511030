package app.listeners

import analytics.AnalyticsLogger
import android.app.Activity
import app.analytics.AnalyticsEvent
import app.core.ReviewClient
import app.core2.BottomSheetInsets
import app.logging.LogTrees
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

/**
 * Runs when the in-app review request of [owner] (a BottomSheetInsets; [kind] 14, the one the app
 * builds) completes: with a review flow it logs the request and launches the flow over [activity],
 * handing its end to [onDone]; a failed request is only logged.
 */
class CompletionListener(
    private val owner: Any?,
    private val activity: Activity,
    private val onDone: OnCompleteListener<Void>,
    val kind: Int,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        val insets = owner as BottomSheetInsets
        if (!task.isSuccessful) {
            LogTrees.error(task.exception, "In-app review request failed")
            return
        }
        (insets.extra as AnalyticsLogger).logEvent(AnalyticsEvent.REQUEST_USER_REVIEW, null)
        (insets.delegate as ReviewClient).reviewManager
            .launchReviewFlow(activity, task.result)
            .addOnCompleteListener(onDone)
    }
}
