package app.habits

import androidx.compose.runtime.MutableIntState

/**
 * The Labs header icon's click (app.task.UiCallback kind 18, which stays outside): counts the
 * clicks in [counter] and runs [action] on the seventh, then counts again from 0.
 */
class TapCountAction(
    private val action: () -> Unit,
    private val counter: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        counter.intValue = counter.intValue + 1
        if (counter.intValue >= 7) {
            action()
            counter.intValue = 0
        }
    }
}
