// Stand-in for androidx.tv:tv-material's Text (not served by the registry): Compose material3's Text.
package androidx.tv.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * Takes fewer parameters than tv-material's Text, which also takes colour, size and more.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
) {
    androidx.compose.material3.Text(
        text = text,
        modifier = modifier,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        style = style,
    )
}
