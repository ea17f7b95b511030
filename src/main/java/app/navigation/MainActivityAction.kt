/*
 * Runs one of two activity actions chosen by kind: 0 asks activity.bottomSheetInsets for a review,
 * and any other value logs the promo sign-up event and opens PromoActivity.
 */
package app.navigation

import android.content.Intent
import app.analytics.AnalyticsEvent
import com.melrelia.tabits.presentation.home.MainActivity
import com.melrelia.tabits.presentation.promo.PromoActivity

class MainActivityAction(
    private val activity: MainActivity,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                activity.bottomSheetInsets.requestReview(activity)
                return Unit
            }
            else -> {
                activity.analyticsManager.logEvent(AnalyticsEvent.PROMO_SIGN_UP_SHOWED, null)
                val intent = Intent(activity, PromoActivity::class.java).apply {
                    // PromoActivity receives the promo type new_account under this key.
                    putExtra("PROMO_TYPE_EXTRA_KEY", "new_account")
                }
                activity.startActivity(intent)
                return Unit
            }
        }
    }
}
