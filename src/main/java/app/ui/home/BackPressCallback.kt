package app.ui.home

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The main screen's button: opens the tracker sheet and marks it open. */
class BackPressCallback(
    private val sheetState: ModalBottomSheetState,
    private val sheetOpen: MutableState<Boolean>,
    private val routeShown: MutableState<Boolean>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // Set before the launch, so the flag reads open while show() is still animating.
        sheetOpen.value = true
        // show() suspends, so it runs in [scope].
        scope.launch { sheetState.show() }
    }
}
