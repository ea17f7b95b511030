package app.core2

import G3.E_2
import L1.m_2
import L1.u0_2
import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsManager
import app.callbacks.TaggedAction
import app.core.MultiTypeHelper
import app.core.ReviewClient
import app.listeners.CompletionListener
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Locale

/**
 * Holds two unrelated pairings: a review client with analytics for in-app review, or a bottom
 * sheet holder with padding config for window insets. Which constructor was used decides which
 * casts below succeed.
 */
class BottomSheetInsets : m_2 {
    val delegate: Any?
    val extra: Any?

    constructor(reviewClient: ReviewClient?, analyticsManager: AnalyticsManager) {
        delegate = reviewClient
        extra = analyticsManager
    }

    constructor(holder: E_2?, insetsConfig: I3.f_2?) {
        delegate = holder
        extra = insetsConfig
    }

    /**
     * Only valid for the holder/config pairing; calling it on an instance built with a
     * ReviewClient fails the casts.
     */
    override fun f(
        view: View,
        insets: u0_2,
    ): u0_2 {
        val insetsConfig = extra as I3.f_2
        val startPadding = insetsConfig.a
        val holder = delegate as E_2
        val impl = insets.a
        val systemBarInsets = impl.g(519)
        val tappableInsets = impl.g(32)
        val bottomSheet = holder.b as BottomSheetBehavior<*>
        // The top system bar inset is stored on the behaviour before padding is computed.
        bottomSheet.w = systemBarInsets.b
        val layoutDirection = y5.k.e(view)

        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight

        val paddingBottomSystemWindowInsets = bottomSheet.o
        if (paddingBottomSystemWindowInsets) {
            val insetBottom = insets.a()
            bottomSheet.v = insetBottom
            paddingBottom = insetBottom + insetsConfig.c
        }
        val endPadding = insetsConfig.b
        // In right-to-left layout the left edge is the end side, so end padding goes left; the
        // right side mirrors this.
        if (bottomSheet.p) {
            paddingLeft =
                if (layoutDirection) {
                    endPadding
                } else {
                    startPadding
                } + systemBarInsets.a
        }
        if (bottomSheet.q) {
            paddingRight =
                if (!layoutDirection) {
                    endPadding
                } else {
                    startPadding
                } + systemBarInsets.c
        }

        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // Layout params are reassigned only if a margin actually changed, avoiding a needless
        // relayout.
        var updated = false
        if (bottomSheet.s && layoutParams.leftMargin != systemBarInsets.a) {
            layoutParams.leftMargin = systemBarInsets.a
            updated = true
        }
        if (bottomSheet.t && layoutParams.rightMargin != systemBarInsets.c) {
            layoutParams.rightMargin = systemBarInsets.c
            updated = true
        }
        if (bottomSheet.u && layoutParams.topMargin != systemBarInsets.b) {
            layoutParams.topMargin = systemBarInsets.b
            updated = true
        }
        if (updated) {
            view.layoutParams = layoutParams
        }

        view.setPadding(
            paddingLeft,
            view.paddingTop,
            paddingRight,
            paddingBottom,
        )

        val initialState = holder.a
        if (initialState) {
            bottomSheet.m = tappableInsets.d
        }
        // Returns without refreshing the behaviour when neither bottom padding nor the
        // initial-state flag applied, since nothing it depends on changed.
        if (!paddingBottomSystemWindowInsets && !initialState) {
            return insets
        }

        bottomSheet.I()

        return insets
    }

    companion object {
        // Starts the in-app review request and passes the resulting task to the completion listener
        @JvmStatic
        fun requestReview(insets: BottomSheetInsets, activity: Activity) {
            val callback = TaggedAction(8)
            val reviewManager = (insets.delegate as ReviewClient).reviewManager as K5.g_2
            val logger = K5.g_2.c
            logger.C("requestInAppReview (%s)", reviewManager.b)
            val task: Task<Any>
            // With no service connection the request fails at once with a task carrying status
            // code -1 instead of trying to connect.
            if (reviewManager.a == null) {
                val args = arrayOfNulls<Any>(0)
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e(
                        "PlayCore",
                        w3.c_2.D(
                            logger.b as String,
                            "Play Store app is either not installed or not the official version",
                            *args,
                        ),
                    )
                }
                val errorMessages = M5.a_2.a
                val message =
                    String.format(
                        Locale.getDefault(),
                        "Review Error(%d): %s",
                        -1,
                        if (!errorMessages.containsKey(-1)) {
                            ""
                        } else {
                            (errorMessages[-1] as String) +
                                " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                                (M5.a_2.b[-1] as String) + ")"
                        },
                    )
                val status = Status(-1, message, null, null)
                task = Tasks.forException(K5.a_2(status))
            } else {
                val source = TaskCompletionSource<Any>()
                val connection = reviewManager.a
                val request = K5.e_2(reviewManager, source, source, 0)
                // Registration and the connect count use the same lock so a completing task cannot
                // be removed before it is added.
                synchronized(connection.f) {
                    connection.e.add(source)
                    source.task.addOnCompleteListener(MultiTypeHelper(10, connection, source, false))
                }
                synchronized(connection.f) {
                    // A count above zero before incrementing means a connection was already
                    // requested; it is only logged, and the request is still posted.
                    if (connection.k.getAndIncrement() > 0) {
                        val connectionLogger = connection.b
                        val noArgs = arrayOfNulls<Any>(0)
                        if (Log.isLoggable("PlayCore", 3)) {
                            Log.d(
                                "PlayCore",
                                w3.c_2.D(connectionLogger.b as String, "Already connected to the service.", *noArgs),
                            )
                        }
                    }
                }
                connection.a().post(K5.e_2(connection, source, request, 1))
                task = source.task
            }
            // The listener runs whether the task succeeded or failed, including the immediate
            // failure above.
            task.addOnCompleteListener(CompletionListener(insets, activity, callback, 14))
        }
    }
}
