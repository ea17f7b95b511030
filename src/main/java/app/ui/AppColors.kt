package app.ui

import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette

/** Border colours of the app's outlined text fields. */
object AppColors {
    /** A focused field's border: the palette's primary colour. */
    val focusedBorder = Color(ColorPalette.primaryLight.toULong())

    /** An unfocused field's border: a light grey. */
    val unfocusedBorder = Color(0xFFBDBDBD)
}
