// Stand-in for androidx.tv:tv-material's LocalContentColor (not served by the registry): the
// Compose material3 content colour, so TV and material3 components share it.
package androidx.tv.material3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/**
 * This is the same local as material3's, unlike tv-material, where they are separate.
 */
val LocalContentColor: ProvidableCompositionLocal<Color> = androidx.compose.material3.LocalContentColor
