/*
 * Forwards one untyped value to the settings view model, with the type choosing the branch. Types
 * 0 and 1 both pass a millisecond Long to the time handler, and type 2 sets the name. Any other
 * type sets the vibration flag in state at once, then saves it in a launched coroutine.
 */
package app.task

import androidx.lifecycle.viewModelScope
import app.settings.SettingsViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Settings screen callbacks, dispatched on [type].
 */
class SettingsCallback(
    val extra: SettingsViewModel,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val millis = p1 as Long
                extra.onTimeSelected(millis)
            }
            1 -> {
                val millis = p1 as Long
                extra.onTimeSelected(millis)
            }
            2 -> {
                val name = p1 as String
                extra.state.update { it.copy(name = name) }
            }
            else -> {
                val vibration = p1 as Boolean
                extra.state.update { it.copy(vibrationEnabled = vibration) }
                extra.viewModelScope.launch { extra.saveVibration(vibration) }
            }
        }
    }
}
