/*
 * Stacks a roadmap feature's title above its description in one column, the title in the theme's
 * medium title style and the description in its medium body style.
 */
package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** One roadmap entry: the feature's title over its description. */
@Composable
fun FeatureItem(modifier: Modifier, title: String, description: String) {
    // The caller's modifier goes to the column only, so padding or width it sets applies to both
    // texts as one block.
    Column(modifier) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(description, style = MaterialTheme.typography.bodyMedium)
    }
}
