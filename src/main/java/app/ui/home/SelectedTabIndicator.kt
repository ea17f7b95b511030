/*
 * Draws the selection indicator under the chosen tab, as a callable object that the TabRow's
 * indicator slot invokes with tab positions.
 */
package app.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.DpRect
import app.ui.components.TabIndicators
import app.ui.theme.IndicatorColors

class SelectedTabIndicator(
    val selectedIndex: Int,
    val selectedState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        tabPositions: List<DpRect>,
        doesTabRowHaveFocus: Boolean
    ) {
        val selectedIndex1 = selectedIndex
        // An index of -1 draws nothing, since tabPositions has no such entry; the focus look
        // follows selectedState, not doesTabRowHaveFocus.
        if (selectedIndex1 >= 0) {
            TabIndicators.Indicator(
                currentTabPosition = tabPositions[selectedIndex1],
                doesTabRowHaveFocus = selectedState.value,
                colors = IndicatorColors.Default
            )
        }
    }
}
