package app.composables

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// (The pointer scope, compiled as the first parameter, is the receiver: its calls are restricted to it.)
// Waits for a press, reports its position, then waits for the release or cancellation.
suspend fun AwaitPointerEventScope.mainSuspendBlock(
    onDown: (Offset) -> Unit,
) {
    // The position reported to onDown comes from the first press event; the call below then waits
    // for release or cancellation in the Main pass.
    val coroutineLaunched = awaitFirstDown()
    coroutineLaunched.consume()
    onDown(coroutineLaunched.position)
    val released = waitForUpOrCancellation(PointerEventPass.Main)
    released?.consume()
}
