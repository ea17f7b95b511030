package app.modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** The spacing and rounded corners of a list entry. */
fun Modifier.itemStyle(): Modifier = padding(vertical = 4.dp).clip(RoundedCornerShape(8.dp))
