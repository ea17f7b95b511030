package app.core2

import analytics.AnalyticsLogger
import android.app.Activity
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.callbacks.TaggedAction
import app.core.ReviewClient
import app.listeners.CompletionListener
import com.google.android.gms.tasks.Task
import com.google.android.material.internal.ViewUtils
import com.google.android.play.core.review.ReviewInfo

/**
 * Holds two unrelated pairings: a review client with analytics for in-app review, or a bottom
 * sheet holder with padding config for window insets. Which constructor was used decides which
 * casts below succeed.
 */
class BottomSheetInsets : OnApplyWindowInsetsListener {
    val delegate: Any?
    val extra: Any?

    constructor(reviewClient: ReviewClient?, analyticsManager: AnalyticsLogger) {
        delegate = reviewClient
        extra = analyticsManager
    }

    constructor(holder: ViewUtils.OnApplyWindowInsetsListener?, insetsConfig: ViewUtils.RelativePadding?) {
        delegate = holder
        extra = insetsConfig
    }

    /**
     * Only valid for the holder/config pairing; calling it on an instance built with a
     * ReviewClient fails the casts.
     *
     * The shrinker had inlined BottomSheetBehavior's own insets listener here, which writes the
     * behaviour's private inset fields and updates its peek height. That listener does the work
     * itself, so this hands it the view, the insets and a copy of the initial padding, as Material's
     * ViewUtils.doOnApplyWindowInsets does.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val insetsConfig = extra as ViewUtils.RelativePadding
        val holder = delegate as ViewUtils.OnApplyWindowInsetsListener
        return holder.onApplyWindowInsets(view, insets, ViewUtils.RelativePadding(insetsConfig))
    }

    /** Asks for an in-app review; the completion listener then launches the review flow. */
    fun requestReview(activity: Activity) = requestReview(this, activity)

    companion object {
        // Starts the in-app review request and passes the resulting task to the completion listener
        @JvmStatic
        fun requestReview(insets: BottomSheetInsets, activity: Activity) {
            val callback = TaggedAction(8)
            val reviewManager = (insets.delegate as ReviewClient).reviewManager
            // Where the Play Store cannot serve the request, the task fails at once (ReviewException,
            // code -1) instead of connecting.
            val task: Task<ReviewInfo> = reviewManager.requestReviewFlow()
            // The listener runs whether the task succeeded or failed, including that immediate
            // failure.
            task.addOnCompleteListener(CompletionListener(insets, activity, callback, 14))
        }
    }
}
