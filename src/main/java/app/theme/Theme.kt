/*
 * Builds one palette and applies it to both Compose Material libraries. AppTheme picks a material3
 * light or dark scheme from ColorPalette. It then copies the same ten roles into material Colors
 * and nests both MaterialThemes, so widgets from either library draw the same colours.
 */
package app.theme

import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Reinterprets the Long's bits as Color's underlying ULong value without any conversion.
 */
private fun color(value: Long) = Color(value.toULong())

/** The app's theme: the palette of ColorPalette, light or dark, for material3 and material widgets. */
@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    // Only these ten roles come from ColorPalette; every other material3 role keeps the library's
    // default for the chosen mode.
    val scheme = if (darkTheme) {
        darkColorScheme(
            primary = color(ColorPalette.primaryDark), onPrimary = color(ColorPalette.onPrimaryDark),
            secondary = color(ColorPalette.secondaryDark), onSecondary = color(ColorPalette.onSecondaryDark),
            background = color(ColorPalette.backgroundDark), onBackground = color(ColorPalette.onBackgroundDark),
            surface = color(ColorPalette.surfaceDark), onSurface = color(ColorPalette.onSurfaceDark),
            error = color(ColorPalette.errorDark), onError = color(ColorPalette.onErrorDark),
        )
    } else {
        lightColorScheme(
            primary = color(ColorPalette.primaryLight), onPrimary = color(ColorPalette.onPrimaryLight),
            secondary = color(ColorPalette.secondaryLight), onSecondary = color(ColorPalette.onSecondaryLight),
            background = color(ColorPalette.backgroundLight), onBackground = color(ColorPalette.onBackgroundLight),
            surface = color(ColorPalette.surfaceLight), onSurface = color(ColorPalette.onSurfaceLight),
            error = color(ColorPalette.errorLight), onError = color(ColorPalette.onErrorLight),
        )
    }
    // The material Colors take the scheme's values, so both libraries agree. Fields not set here,
    // such as the variants and isLight, keep the darkColors or lightColors defaults.
    val colors = (if (darkTheme) darkColors() else lightColors()).copy(
        primary = scheme.primary, onPrimary = scheme.onPrimary,
        secondary = scheme.secondary, onSecondary = scheme.onSecondary,
        background = scheme.background, onBackground = scheme.onBackground,
        surface = scheme.surface, onSurface = scheme.onSurface,
        error = scheme.error, onError = scheme.onError,
    )
    // The material3 theme wraps the material one, so content sees both themes at once.
    androidx.compose.material3.MaterialTheme(colorScheme = scheme) {
        androidx.compose.material.MaterialTheme(colors = colors, content = content)
    }
}
