package create.ui

import actions.ActivityAction
import android.app.Activity
import android.content.Intent
import app.ui.helpers.WorkoutScreenUi
import b0.b_2
import b0.k
import b0.o_2
import com.melrelia.tabits.presentation.create.CreateActivity
import j0.d_2
import theme.ThemeProvider

/**
 * Composable body for the create screen; kind 0 renders the configure screen, any other kind wraps
 * a kind-0 instance in the theme.
 */
class CreateScreenContent(
    private val kind: Int,
    private val activity: CreateActivity,
) : Function2<o_2, Int, Unit> {
    override fun invoke(
        composer: o_2,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                // When the low two bits of changed equal 2 and the composer reports it may skip,
                // the previous output is reused and nothing is drawn again.
                if (changed and 0x3 == 2 && composer.y()) {
                    composer.O()
                    return
                }
                with(activity) {
                    // Once the state reports the workout saved, the activity returns RESULT_OK
                    // with an empty intent and closes.
                    if ((b_2.n(viewModel.uiState, composer).value as CreateUiState).isDone) {
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    }
                    val screenViewModel = viewModel
                    val analytics = analyticsManager
                    // Keeps the back action across recompositions while the activity is unchanged
                    composer.U(-1973619501)
                    val activityChanged = composer.i(activity)
                    var onBackClick = composer.I()
                    // A new back action is built only when the activity differs or no value was
                    // remembered yet, so the same lambda survives recomposition.
                    if (activityChanged || onBackClick === k.a) {
                        onBackClick = ActivityAction(activity, 9)
                        composer.f0(onBackClick)
                    }
                    composer.q(false)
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
                // Same skip rule as kind 0: unchanged input lets the composer reuse the last
                // output.
                if (changed and 0x3 == 2 && composer.y()) {
                    composer.O()
                    return
                }
                // Kind 0 of this class is passed in as the themed content, so the screen body
                // always renders inside the theme.
                ThemeProvider.content(48, composer, d_2.e(64241820, CreateScreenContent(0, activity), composer), false)
            }
        }
    }
}
