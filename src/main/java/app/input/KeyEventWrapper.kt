/*
 * Holds one Android KeyEvent; toString prints it labelled KeyEvent.
 */
package app.input

import android.view.KeyEvent

data class KeyEventWrapper(
    val nativeKeyEvent: KeyEvent,
) {
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
