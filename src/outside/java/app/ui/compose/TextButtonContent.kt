package app.ui.compose

import S.b3_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Reusable TextButton content: the text in the given color with the theme's text style.
 *
 * @param text Text to display on button
 * @param color Text color
 */
class TextButtonContent(private val text: String, private val color: Long) : @Composable RowScope.() -> Unit {
    /**
     * The text style comes from the composition local at call time, so it follows the theme of the
     * caller.
     */
    @Composable override fun invoke(rowScope: RowScope) {
        Text(
            text = text,
            color = Color(color.toULong()),
            style = b3_2.b.current.i,
        )
    }
}
