/*
 * Supplies a fixed button-row content that shows the localized edit label as its only text.
 */
package app.preview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ButtonContent {

    val content: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.edit))
    }
}
