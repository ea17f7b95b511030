// Stand-in for com.valentinilk.shimmer (compose-shimmer, not served by the registry): Modifier.shimmer
// draws a light band that sweeps across the element, over its content, again and again.
package com.valentinilk.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

fun Modifier.shimmer(): Modifier = composed {
    val progress by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = -1f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1000, easing = LinearEasing)),
        label = "shimmer",
    )
    drawWithContent {
        drawContent()
        val x = size.width * progress
        val band = listOf(Color.Transparent, Color.White.copy(alpha = 0.6f), Color.Transparent)
        // This stub paints a white band over the drawn content; the real compose-shimmer default
        // instead masks the content itself with BlendMode.DstIn.
        drawRect(Brush.linearGradient(band, Offset(x - size.width / 2, 0f), Offset(x + size.width / 2, size.height)))
    }
}
