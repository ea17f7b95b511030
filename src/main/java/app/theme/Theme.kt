@file:JvmName("ThemeKt")

package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's Material 3 theme: the light or dark colour scheme of [ColorPalette]. */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = if (darkTheme) darkScheme else lightScheme, content = content)
}

// ColorPalette holds packed Color values.
private fun color(packed: Long) = Color(packed.toULong())

private val lightScheme = lightColorScheme(
        primary = color(ColorPalette.primaryLight),
        onPrimary = color(ColorPalette.onPrimaryLight),
        primaryContainer = color(ColorPalette.primaryContainerLight),
        onPrimaryContainer = color(ColorPalette.onPrimaryContainerLight),
        secondary = color(ColorPalette.secondaryLight),
        onSecondary = color(ColorPalette.onSecondaryLight),
        secondaryContainer = color(ColorPalette.secondaryContainerLight),
        onSecondaryContainer = color(ColorPalette.onSecondaryContainerLight),
        tertiary = color(ColorPalette.tertiaryLight),
        onTertiary = color(ColorPalette.onTertiaryLight),
        tertiaryContainer = color(ColorPalette.tertiaryContainerLight),
        onTertiaryContainer = color(ColorPalette.onTertiaryContainerLight),
        error = color(ColorPalette.errorLight),
        onError = color(ColorPalette.onErrorLight),
        errorContainer = color(ColorPalette.errorContainerLight),
        onErrorContainer = color(ColorPalette.onErrorContainerLight),
        background = color(ColorPalette.backgroundLight),
        onBackground = color(ColorPalette.onBackgroundLight),
        surface = color(ColorPalette.surfaceLight),
        onSurface = color(ColorPalette.onSurfaceLight),
        surfaceVariant = color(ColorPalette.surfaceVariantLight),
        onSurfaceVariant = color(ColorPalette.onSurfaceVariantLight),
        outline = color(ColorPalette.outlineLight),
        outlineVariant = color(ColorPalette.outlineVariantLight),
        scrim = color(ColorPalette.scrimLight),
        inverseSurface = color(ColorPalette.inverseSurfaceLight),
        inverseOnSurface = color(ColorPalette.inverseOnSurfaceLight),
        inversePrimary = color(ColorPalette.inversePrimaryLight),
    )

private val darkScheme = darkColorScheme(
        primary = color(ColorPalette.primaryDark),
        onPrimary = color(ColorPalette.onPrimaryDark),
        primaryContainer = color(ColorPalette.primaryContainerDark),
        onPrimaryContainer = color(ColorPalette.onPrimaryContainerDark),
        secondary = color(ColorPalette.secondaryDark),
        onSecondary = color(ColorPalette.onSecondaryDark),
        secondaryContainer = color(ColorPalette.secondaryContainerDark),
        onSecondaryContainer = color(ColorPalette.onSecondaryContainerDark),
        tertiary = color(ColorPalette.tertiaryDark),
        onTertiary = color(ColorPalette.onTertiaryDark),
        tertiaryContainer = color(ColorPalette.tertiaryContainerDark),
        onTertiaryContainer = color(ColorPalette.onTertiaryContainerDark),
        error = color(ColorPalette.errorDark),
        onError = color(ColorPalette.onErrorDark),
        errorContainer = color(ColorPalette.errorContainerDark),
        onErrorContainer = color(ColorPalette.onErrorContainerDark),
        background = color(ColorPalette.backgroundDark),
        onBackground = color(ColorPalette.onBackgroundDark),
        surface = color(ColorPalette.surfaceDark),
        onSurface = color(ColorPalette.onSurfaceDark),
        surfaceVariant = color(ColorPalette.surfaceVariantDark),
        onSurfaceVariant = color(ColorPalette.onSurfaceVariantDark),
        outline = color(ColorPalette.outlineDark),
        outlineVariant = color(ColorPalette.outlineVariantDark),
        scrim = color(ColorPalette.scrimDark),
        inverseSurface = color(ColorPalette.inverseSurfaceDark),
        inverseOnSurface = color(ColorPalette.inverseOnSurfaceDark),
        inversePrimary = color(ColorPalette.inversePrimaryDark),
    )
