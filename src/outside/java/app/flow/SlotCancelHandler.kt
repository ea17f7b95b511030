/*
 * Clears a cancelled waiter's slot in a SlotBuffer while holding the buffer's lock, then lets the
 * buffer clean up.
 */
package app.flow

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle

internal class SlotCancelHandler(
    private val buffer: SlotBuffer,
    private val index: Long,
    private val waiter: Any?,
    private val continuation: CancellableContinuation<*>
) : DisposableHandle {
    override fun dispose() {
        synchronized(buffer) {
            if (index < buffer.head()) {
                return
            }
            val slots = checkNotNull(buffer.slots)
            // Only clear the slot if it still holds this handler.
            if (slots[index.toInt() and slots.size - 1] != this) {
                return
            }
            slots.fillSlot(index, EMPTY)
            buffer.cleanup()
        }
    }
}
