/*
 * Draws the promo screen for the type its activity was started with. PromoScreen is the content
 * lambda in compiled form: it takes the composer and change flags, may skip, and otherwise calls
 * PromoContent with callbacks that start sign-in or close the activity. PromoContent shows the
 * sign-up text and a sign-in button only for the new-account type, and a close button for every
 * type.
 */
package promoscreen

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.util.call
import com.melrelia.tabits.R
import com.melrelia.tabits.account.ui.LoginActivity
import com.melrelia.tabits.presentation.promo.PromoActivity

/**
 * The promo screen's content lambda (compiled form: composer and changed flags), for the promo type
 * the activity was started with.
 */
class PromoScreen(
    private val promoType: String?,
    private val activity: PromoActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed hold the caller's change flags; when they are 2 and the
        // composer allows skipping, the body's inputs are unchanged and its group is skipped.
        if ((changed and 0x3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.call {
            // Sign-in starts the login screen and then finishes this one, so going back from login
            // does not return to the promo.
            PromoContent(
                promoType,
                onSignIn = {
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                    activity.finish()
                },
                onClose = activity::finish,
            )
        }
    }

    companion object {
        /**
         * Compared with the type in PromoContent; null or any other type shows only the close
         * button.
         */
        const val NEW_ACCOUNT = "new_account"
    }
}

/** The sign-up promo (type "new_account"): why to create an account, sign in, or not now. */
@Composable
fun PromoContent(promoType: String?, onSignIn: () -> Unit, onClose: () -> Unit) {
    AppTheme(false) {
        Surface(Modifier.fillMaxSize()) {
            // Safe drawing insets are applied first, then 24 dp of padding; items sit 16 dp apart
            // and are centred both ways.
            Column(
                Modifier.safeDrawingPadding().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // For example, type "new_account" shows title, text, sign-in button and close
                // button, four items in all.
                if (promoType == PromoScreen.NEW_ACCOUNT) {
                    Text(stringResource(R.string.promo_new_account_title), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
                    Text(stringResource(R.string.promo_new_account_text), textAlign = TextAlign.Center)
                    Button(onClick = onSignIn, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.promo_sign_in)) }
                }
                // Outside the type check, so the user can always leave the screen.
                TextButton(onClick = onClose) { Text(stringResource(R.string.promo_not_now)) }
            }
        }
    }
}
