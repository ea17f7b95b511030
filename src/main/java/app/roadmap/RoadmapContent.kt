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
 * shown while the tabs show their bars.
 */
class RoadmapContent(
    private val sheetOpen: MutableState<Boolean>,
    private val barsVisible: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val buttonVisible: MutableState<Boolean>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val button = ScreenContentLambda(sheetState, barsVisible, sheetOpen, scope)
        composer.call {
            AnimatedVisibility(visible = barsVisible.value && buttonVisible.value) {
                button.invoke(this, currentComposer, 0)
            }
        }
    }
}
