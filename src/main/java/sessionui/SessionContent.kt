/*
 * A composable lambda object that draws the workout session screen for an activity. Mode 0 gives
 * SessionScreen the activity's view model, its sound player and a finish callback. That callback
 * is remembered in a replaceable group so recompositions reuse it. The other mode wraps a fresh
 * mode-0 instance in AppTheme. Both branches let Compose skip when the changed bits and the
 * composer allow it.
 */
package sessionui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.compose.util.call
import app.theme.AppTheme
import app.ui.SessionScreen
import com.melrelia.tabits.workouts.ui.session.WorkoutSessionActivity

// Mode 0 renders the session screen; other modes wrap it in the app theme.
internal class SessionContent(val activity: WorkoutSessionActivity, val mode: Int) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val viewModel = activity.viewModel
                    val soundPlayer = activity.soundPlayer
                    // Keeps the remembered slot in its own replaceable group, so its place in the
                    // slot table stays stable between compositions.
                    composer.startReplaceGroup(1006799795)
                    val activityChanged = composer.changedInstance(activity)
                    var onFinish = composer.rememberedValue()
                    // Makes a new finish reference only on first composition or when a different
                    // activity instance is passed. Otherwise the stored one is reused.
                    if (activityChanged || onFinish === Composer.Empty) {
                        onFinish = activity::finish
                        composer.updateRememberedValue(onFinish)
                    }
                    composer.endReplaceGroup()
                    composer.call { SessionScreen(viewModel, soundPlayer, onFinish as () -> Unit) }
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The inner instance gets changed = 0. Since 0 and 3 is 0, which is not 2, its
                    // skip check never passes and it always draws when called.
                    composer.call { AppTheme(false) { SessionContent(activity, 0).invoke(currentComposer, 0) } }
                }
            }
        }
    }
}
