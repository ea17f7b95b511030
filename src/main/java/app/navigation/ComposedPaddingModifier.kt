/*
 * Turns a mode number into a padding modifier that follows the window insets from
 * LocalWindowInsets. Modes 0 and 1 give the same result: start, end and bottom padding from the
 * IME and navigation-bar insets combined, which keeps content clear of both the keyboard and the
 * navigation bar. Any other value pads only the top edge by the status-bar inset. Both branches go
 * through composed, so the insets are read at each call site during composition.
 */
package app.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.derivedWindowInsetsTypeOf
import com.google.accompanist.insets.rememberInsetsPaddingValues

// Padding modifiers built from the current window insets, selected by mode.
object ComposedPaddingModifier {
    const val NAVIGATION_BARS_WITH_IME_PADDING = 0
    const val BOTTOM_BAR_WITH_IME_PADDING = 1
    const val STATUS_BARS_PADDING = 2

    /**
     * Every value except 0 and 1 reaches the status-bar branch, not just STATUS_BARS_PADDING.
     */
    fun Modifier.composedPadding(mode: Int): Modifier {
        return when (mode) {
            NAVIGATION_BARS_WITH_IME_PADDING, BOTTOM_BAR_WITH_IME_PADDING ->
                composed {
                    val ime = LocalWindowInsets.current.ime
                    val navigationBars = LocalWindowInsets.current.navigationBars
                    // The combined insets are rebuilt only when one of their sources changes
                    val insets = remember(ime, navigationBars) {
                        derivedWindowInsetsTypeOf(ime, navigationBars)
                    }
                    padding(
                        rememberInsetsPaddingValues(
                            insets,
                            applyStart = true,
                            applyEnd = true,
                            applyBottom = true
                        )
                    )
                }
            else ->
                composed {
                    // Only the top edge is applied here, so side and bottom insets add no padding
                    // in this mode.
                    padding(
                        rememberInsetsPaddingValues(
                            LocalWindowInsets.current.statusBars,
                            applyTop = true
                        )
                    )
                }
        }
    }
}
