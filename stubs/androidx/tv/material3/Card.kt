// Stand-in for androidx.tv:tv-material's Card (not served by the registry): Compose material3's
// clickable Card, which also takes focus, so D-pad selection and OK press work as on TV.
package androidx.tv.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Card(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    androidx.compose.material3.Card(onClick = onClick, modifier = modifier, content = content)
}
