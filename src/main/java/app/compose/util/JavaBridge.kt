@file:JvmName("JavaBridge")

package app.compose.util

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

// Compose functions whose JVM names carry a '-' suffix, under names that Java can call.

fun roundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
