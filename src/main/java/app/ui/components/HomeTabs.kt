package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpRect
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.IndicatorColors
import com.melrelia.tabits.R

/** Insets in Dp, start and end following the layout direction. */
data class DpInsets(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp)

/** The profile button before the TV home's tabs; tinted with the primary colour while its page is shown. */
@Composable
fun ProfileButton(selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The highlight is a background behind the icon. RoundedCornerShape(50) is 50 percent, a
        // full pill or circle.
        Icon(
            Icons.Filled.AccountCircle,
            stringResource(R.string.tv_tab_profile),
            if (selected) Modifier.background(MaterialTheme.colorScheme.primary, RoundedCornerShape(50)) else Modifier,
        )
    }
}

/** The app's name at the end of the TV home's tab row. */
@Composable
fun HomeLogo(modifier: Modifier = Modifier) {
    // Uses the TV theme's titleLarge style, from tv.material3.
    Text(stringResource(R.string.app_name), modifier, style = MaterialTheme.typography.titleLarge)
}

object TabIndicators {
    /** A pill behind the selected tab, brighter while the tab row has focus. */
    @Composable
    fun Indicator(currentTabPosition: DpRect, doesTabRowHaveFocus: Boolean, colors: IndicatorColors) {
        // The outer box fills the row, so the offset below counts from the row's top-left corner.
        Box(Modifier.fillMaxSize()) {
            // Size is right minus left by bottom minus top. For example, a tab from 40 dp to 140
            // dp gives a 100 dp wide pill.
            Box(
                Modifier
                    .offset(currentTabPosition.left, currentTabPosition.top)
                    .size(currentTabPosition.right - currentTabPosition.left, currentTabPosition.bottom - currentTabPosition.top)
                    .background(if (doesTabRowHaveFocus) colors.focused else colors.unfocused, RoundedCornerShape(50))
            )
        }
    }
}
