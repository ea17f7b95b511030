/*
 * Restarts UI-state collection each time the activity reaches STARTED and cancels it when the
 * activity drops below STARTED.
 */
package tv.home2

import com.melrelia.tabits.presentation.home.tv.TvHomeActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun tvHomeRepeatCoroutine(tvHomeActivity: TvHomeActivity) {
    val state = Lifecycle.State.STARTED


    return tvHomeActivity
        .repeatOnLifecycle(state) { tvHomeObserveCoroutine(tvHomeActivity) }
}
