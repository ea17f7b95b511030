package app.login

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * A task that waits for a specified duration and then sets a state to a given value.
 *
 * This class is designed to be invoked within a coroutine.
 *
 * @property delayMillis The duration in milliseconds to wait before updating the state.
 * @property value The new boolean value to set the state to after the delay.
 * @property state The mutable state object to update.
 */
class DelayedFlagSetter(
    private val delayMillis: Long,
    private val value: Boolean,
    private val state: MutableState<Boolean>
) {
    /**
     * Delays for a specified amount of time and then updates a state.
     *
     * This is a suspend function that should be called from a coroutine.
     * After the `delayMillis`, it sets the `value` of the `state`.
     */
    suspend operator fun invoke() {
        // Cancelling the calling coroutine during the delay leaves the state unchanged, because
        // delay throws CancellationException first.
        delay(delayMillis)
        // This write happens only after the full delay, so a delay of zero or less sets the state
        // right away.
        state.value = value
    }
}
