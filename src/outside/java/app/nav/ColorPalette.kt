/*
 * Picks one of a fixed list of two-color pairs at random and draws it as a full-width linear
 * gradient box, 200 dp tall, inside a Compose restart group. Before the group closes it registers
 * a LambdaDispatcher of kind 0, so the runtime can call showPalette again on recomposition.
 */
package app.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

object ColorPalette {

    /**
     * Eleven pairs in which the second color steps down as the first steps up, so paletteColor3
     * meets paletteColor21 and paletteColor12 meets paletteColor13; arrowBackIcon opens the first
     * pair and closes the last.
     */
    val colorPairs = listOf(
        Pair(PaletteColors.arrowBackIcon, PaletteColors.paletteColor2),
        Pair(PaletteColors.paletteColor3, PaletteColors.paletteColor21),
        Pair(PaletteColors.paletteColor4, PaletteColors.paletteColor20),
        Pair(PaletteColors.paletteColor5, PaletteColors.paletteColor19),
        Pair(PaletteColors.paletteColor6, PaletteColors.paletteColor18),
        Pair(PaletteColors.paletteColor7, PaletteColors.paletteColor17),
        Pair(PaletteColors.paletteColor8, PaletteColors.paletteColor16),
        Pair(PaletteColors.paletteColor9, PaletteColors.paletteColor15),
        Pair(PaletteColors.paletteColor10, PaletteColors.paletteColor14),
        Pair(PaletteColors.paletteColor11, PaletteColors.paletteColor13),
        Pair(PaletteColors.paletteColor12, PaletteColors.arrowBackIcon)
    )

    // Draws a gradient from a randomly chosen pair of colors.
    @Suppress("UNCHECKED_CAST")
    fun showPalette(changed: Int, composer: Composer) {
        composer.startRestartGroup(-786436681)
        // With no changed flags and a skipping composer, the box from the last composition is
        // kept, so no new random pair is drawn.
        if (changed == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val selectedPair = colorPairs.random()
            // The gradient runs from the pair's first color to its second, because toList keeps
            // that order.
            val colors = selectedPair.toList()
            Box(
                Modifier
                    .background(Brush.linearGradient(colors))
                    .fillMaxWidth(1f)
                    .height(200.dp),
                composer,
                0
            )
        }
        // The restart lambda calls back into showPalette; endRestartGroup yields null when no
        // scope was recorded, and the safe call then skips registration.
        composer.endRestartGroup()?.updateScope(LambdaDispatcher(changed, 0) as (Composer, Int) -> Unit)
    }
}
