/*
 * Builds the three about entries, with fixed ids privacy, terms and email_me and titles read from
 * string resources, then emits that list once into a LiveData scope.
 */
package tv.about

import android.content.res.Resources
import androidx.lifecycle.LiveDataScope
import com.melrelia.tabits.R

class LoadAboutItemsContinuation(private val resources: Resources) {

    suspend fun invoke(scope: LiveDataScope<List<TvAboutItem>>) {
        val items = listOf(
            TvAboutItem(
                id = "privacy",
                title = resources.getString(R.string.privacy_policy)
            ),
            TvAboutItem(
                id = "terms",
                title = resources.getString(R.string.terms_and_conditions)
            ),
            TvAboutItem(
                id = "email_me",
                title = resources.getString(R.string.email_me)
            ),
        )
        // This is the only emission, so the titles stay as read during this call.
        scope.emit(items)
    }
}
