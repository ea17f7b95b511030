package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors

/**
 * Reusable button content that shows the label, optionally in the highlight color.
 *
 * @param showDiamond When true, the label is drawn in the highlight color.
 * @param label Text label for the button.
 */
class ButtonContent(private val showDiamond: Boolean, private val label: String) : @Composable RowScope.() -> Unit {
    /**
     * The receiver is passed as rowScope and never used; the label is the only child in the row.
     */
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Highlight color when the flag is set, otherwise the default color
        val textColor: Long = if (showDiamond) AppColors.highlight else u0.p_2.d

        // Both color constants are Long values read as packed Compose color values through
        // toULong.
        Text(text = label, color = Color(textColor.toULong()))
    }
}
