/*
 * Moves keyboard focus for the form fields. Kinds 0 and 2 move down, kinds 1 and 3 move right, and
 * any other kind clears focus without forcing it. The argument is ignored.
 */
package app.editor

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class ImeActionHandler(
    private val focusManager: FocusManager,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(keyboardActions: Any?) {
        when (kind) {
            0 -> focusManager.moveFocus(FocusDirection.Down)
            1 -> focusManager.moveFocus(FocusDirection.Right)
            2 -> focusManager.moveFocus(FocusDirection.Down)
            3 -> focusManager.moveFocus(FocusDirection.Right)
            else -> focusManager.clearFocus(false)
        }
    }
}
