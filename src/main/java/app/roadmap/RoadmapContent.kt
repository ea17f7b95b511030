package app.roadmap

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.compose.util.call
import app.navigation.ScreenContentLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The main scaffold's button slot, in compiled form: the button that opens the tracker sheet,
 * shown while a tab shows it.
 */
class RoadmapContent(
    private val routeShown: MutableState<Boolean>,
    private val timersState: MutableState<*>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val sheetOpen: MutableState<Boolean>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The button is rebuilt with the current sheet state and scope on every call.
        val button = ScreenContentLambda(sheetState, routeShown, sheetOpen, scope)
        composer.call {
            // routeShown is read inside the call, so changing it animates the button in or out
            // instead of removing it at once.
            AnimatedVisibility(visible = routeShown.value) {
                button.invoke(this, currentComposer, 0)
            }
        }
    }
}
