package app.core

import com.google.android.play.core.review.ReviewManager

/** The in-app review client BottomSheetInsets asks: it holds the review manager that serves the flow. */
open class ReviewClient(val reviewManager: ReviewManager)
