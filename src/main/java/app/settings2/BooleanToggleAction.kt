/*
 * Implements a no-argument callback whose effect is picked by kind: most kinds write a flipped or
 * fixed Boolean into one shared MutableState and return Unit. Kind 3 turns a stored screen name
 * into its position in visibleScreens, and unmatched kinds filter a stored list.
 */
package app.settings2

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import app.ui.screens.Screen
import app.ui.home.visibleScreens

class BooleanToggleAction(
    private val kind: Int,
    private val state: MutableState<Any?>,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> state.value = !(state.value as Boolean)
            1, 5, 6, 7, 8, 9 -> state.value = false
            2 -> state.value = false
            4 -> state.value = true
            10, 11 -> state.value = true
            3 -> {
                val name = state.value as String?
                if (name == null) return 0
                val target = Screen.valueOf(name)
                return visibleScreens.indexOf(target)
            }
            // Keeps only the entries shown by the Compose navigator
            else -> return (state.value as List<*>).filter {
                (it as NavBackStackEntry).destination.navigatorName == "composable"
            }
        }
        return Unit
    }
}
