package contexts

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager

/**
 * The in-app review manager for the app's context: Play's own where the Play Store app is
 * installed; where it is missing, Play In-App Review's FakeReviewManager, whose flow runs to its
 * end at once without showing anything.
 */
class ContextHolder(context: Context) : ReviewManager by reviewManagerFor(context)

/**
 * Chosen once, at construction; a Play Store installed later is not seen by this instance.
 */
private fun reviewManagerFor(context: Context): ReviewManager =
    if (hasPlayStore(context)) ReviewManagerFactory.create(context) else FakeReviewManager(context)

private fun hasPlayStore(context: Context): Boolean = try {
    /**
     * Flags 0: only whether the package exists is checked; absence shows as NameNotFoundException.
     */
    context.packageManager.getPackageInfo("com.android.vending", 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}
