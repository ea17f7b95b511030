package state

import app.core.ReviewClient
import com.google.android.play.core.review.ReviewManager

/**
 * The review client the main screen's injector builds over the review manager (what Play In-App
 * Review's ReviewManagerFactory.create builds, which the shrinker had inlined there).
 */
class Wrapper(reviewManager: ReviewManager) : ReviewClient(reviewManager)
