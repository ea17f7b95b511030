package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Colours of the TV tab row's selected-tab indicator, with and without focus in the row. */
class IndicatorColors(val focused: Color, val unfocused: Color) {
    companion object {
        /**
         * Unfocused is white at 30 percent alpha, so the pill dims when focus leaves the row.
         */
        val Default = IndicatorColors(Color.White, Color.White.copy(alpha = 0.3f))
    }
}
