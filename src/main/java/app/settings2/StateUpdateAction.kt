/*
 * One-argument callback that writes a converted form of its input into a single MutableState, with
 * the conversion chosen by kind. Booleans, Dates and Strings are stored as given. FocusState
 * values become focus flags or a focus-dependent background color.
 */
package app.settings2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import app.theme2.PaddingDefaults.defaultPadding
import java.util.Date

class StateUpdateAction(
    private val kind: Int,
    private val state: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> state.value = value as Boolean
            1 -> state.value = value as Date
            2 -> {
                // Highlight color while the field has focus
                val b = (value as FocusState).hasFocus
                state.value = if (b) Color(0xFF2A2D57) else Color(0xFF101133)
            }
            3 -> {
                val focused = (value as FocusState).isFocused
                defaultPadding
                state.value = focused
            }
            4 -> {
                val checked = value as Boolean
                defaultPadding
                state.value = checked
            }
            5 -> {
                val focus = value as FocusState
                // True when this node or any of its children holds focus.
                state.value = focus.hasFocus || focus.isFocused
            }
            // Only this node's own focus counts here, not a focused child.
            6 -> state.value = (value as FocusState).isFocused
            7 -> {
                val s = value as String
                // Input with any non-digit character is dropped, so the state keeps its previous
                // value; an empty string is stored, because all is true when there are no
                // characters.
                if (s.all { it.isDigit() }) {
                    state.value = s
                }
            }
            8 -> state.value = value as String
            else -> state.value = value as Date
        }
    }
}
