package app.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import d4.t_2

/**
 * The padding is read from the composition local on each composition, so it follows the current
 * value.
 */
val ThemedPaddingModifier: @Composable Modifier.() -> Modifier = {
    // Apply padding derived from the current composition local value
    padding(h.a_2.n(t_2.a.current.c()))
}
