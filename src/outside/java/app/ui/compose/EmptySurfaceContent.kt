/*
 * Provides a composable that shows the given snackbar data in a Snackbar whose background is the
 * theme's highlight color.
 */
package app.ui.compose

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors

val EmptySurfaceContent: @Composable (SnackbarData) -> Unit = {
    Snackbar(
        snackbarData = it,
        backgroundColor = Color(AppColors.highlight.toULong()),
    )
}
