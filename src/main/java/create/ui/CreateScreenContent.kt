/*
 * Renders the create screen as a composable lambda chosen by kind. Any non-zero kind wraps the
 * content in AppTheme(false) and invokes a kind-0 instance inside it. Kind 0 reads the view
 * model's UI state and finishes the activity with RESULT_OK once isDone is set. It then passes the
 * view model, themeHelper and a remembered back action to WorkoutScreenUi.ConfigureScreen. Both
 * branches skip their body when the caller marks the inputs unchanged and the composer allows
 * skipping.
 */
package create.ui

import actions.ActivityAction
import android.app.Activity
import android.content.Intent
import app.ui.helpers.WorkoutScreenUi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.compose.util.call
import app.compose.util.value
import app.theme.AppTheme
import com.melrelia.tabits.presentation.create.CreateActivity

class CreateScreenContent(
    private val kind: Int,
    private val activity: CreateActivity,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                // (changed and 0x3) == 2 means the caller reports no changed inputs; the body is
                // skipped only if the composer also says skipping is possible.
                if (changed and 0x3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                with(activity) {
                    // Once the state reports the workout saved, the activity returns RESULT_OK
                    // with an empty intent and closes.
                    // The state is read here, not inside the call, so that its change recomposes this body.
                    val done = composer.value { viewModel.uiState.collectAsState() }.value.isDone
                    if (done) {
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    }
                    val screenViewModel = viewModel
                    // themeHelper must already be set when this composes, since the !! throws on
                    // null.
                    val analytics = themeHelper!!
                    // Keeps the back action across recompositions while the activity is unchanged
                    composer.startReplaceGroup(-1973619501)
                    val activityChanged = composer.changedInstance(activity)
                    var onBackClick = composer.rememberedValue()
                    // Composer.Empty marks a slot never written, so a new ActivityAction with code
                    // 9 is built only on first composition or after the activity instance changes.
                    if (activityChanged || onBackClick === Composer.Empty) {
                        onBackClick = ActivityAction(activity, 9)
                        composer.updateRememberedValue(onBackClick)
                    }
                    composer.endReplaceGroup()
                    WorkoutScreenUi.ConfigureScreen(
                        screenViewModel,
                        analytics,
                        onBackClick as () -> Unit,
                        composer,
                        0,
                    )
                }
            }
            else -> {
                if (changed and 0x3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The inner instance gets 0 as changed, and 0 and 0x3 is never 2, so its skip
                // check never fires when the theme content composes.
                composer.call { AppTheme(false) { CreateScreenContent(0, activity).invoke(currentComposer, 0) } }
            }
        }
    }
}
