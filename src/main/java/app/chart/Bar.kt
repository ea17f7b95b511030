package app.chart

import androidx.compose.ui.graphics.Color

/**
 * A single bar of a bar chart.
 *
 * @property value The numeric value of the bar.
 * @property color The color of the bar.
 * @property label The label of the bar.
 */
data class Bar(
    val value: Float,
    val color: Color,
    val label: String,
)
