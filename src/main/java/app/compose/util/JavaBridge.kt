@file:JvmName("JavaBridge")

package app.compose.util

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.navigation.compose.composable

// Compose functions whose JVM names carry a '-' suffix, under names that Java can call.

fun roundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

/** Material's Scaffold with the main screen's slots (bottom bar, snackbar host, button, content). */
@JvmName("mainScaffold")
@androidx.compose.runtime.Composable
fun mainScaffold(
    modifier: androidx.compose.ui.Modifier,
    scaffoldState: androidx.compose.material.ScaffoldState,
    bottomBar: @androidx.compose.runtime.Composable () -> Unit,
    snackbarHost: @androidx.compose.runtime.Composable (androidx.compose.material.SnackbarHostState) -> Unit,
    floatingActionButton: @androidx.compose.runtime.Composable () -> Unit,
    content: @androidx.compose.runtime.Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit,
) = androidx.compose.material.Scaffold(
    modifier = modifier,
    scaffoldState = scaffoldState,
    bottomBar = bottomBar,
    snackbarHost = snackbarHost,
    floatingActionButton = floatingActionButton,
    content = content,
)

/** Material's modal bottom sheet over the screen's content. */
@JvmName("bottomSheetLayout")
@androidx.compose.runtime.Composable
fun bottomSheetLayout(
    sheetContent: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
    sheetState: androidx.compose.material.ModalBottomSheetState,
    content: @androidx.compose.runtime.Composable () -> Unit,
) = androidx.compose.material.ModalBottomSheetLayout(sheetContent = sheetContent, sheetState = sheetState, content = content)

/** Material's bottom app bar in the given colour. */
@JvmName("bottomAppBar")
@androidx.compose.runtime.Composable
fun bottomAppBar(
    backgroundColor: Long,
    content: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
) = androidx.compose.material.BottomAppBar(backgroundColor = androidx.compose.ui.graphics.Color(backgroundColor.toULong()), content = content)

/** Material's icon in the given tint. */
@JvmName("icon")
@androidx.compose.runtime.Composable
fun icon(imageVector: androidx.compose.ui.graphics.vector.ImageVector, contentDescription: String?, tint: Long) =
    androidx.compose.material.Icon(imageVector, contentDescription, tint = androidx.compose.ui.graphics.Color(tint.toULong()))

/** Colours of the material theme in force, as their packed values. */
fun surfaceColor(colors: androidx.compose.material.Colors): Long = colors.surface.value.toLong()

/**
 * Packed colour: Color.value is a ULong, toLong keeps its 64 bits unchanged, and
 * Color(packed.toULong()) gives back exactly the same colour. The other wrappers in this file take
 * colours in this form.
 */
fun onSurfaceColor(colors: androidx.compose.material.Colors): Long = colors.onSurface.value.toLong()

// Settings (settings2): navigation-compose's route and host, and collectAsState, for compiled-form callers.

/** Registers [content] (a compiled-form `(scope, entry, composer, changed)` lambda) as [route]'s screen. */
fun composableRoute(graph: androidx.navigation.NavGraphBuilder, route: String, content: androidx.compose.runtime.internal.ComposableLambda) {
    // The route's content runs with the composer current inside navigation-compose's composable,
    // and this (the destination's animated scope) is passed as the scope. changed 0 claims no
    // argument is known to be unchanged, so the lambda compares its inputs itself rather than
    // skipping.
    graph.composable(route) { entry -> content.invoke(this, entry, androidx.compose.runtime.currentComposer, 0) }
}

/** navigation-compose's NavHost starting at [startDestination], its graph built by [builder]. */
@JvmName("navHost")
@androidx.compose.runtime.Composable
fun navHost(
    navController: androidx.navigation.NavHostController,
    startDestination: String,
    builder: (androidx.navigation.NavGraphBuilder) -> Any?,
) = androidx.navigation.compose.NavHost(navController, startDestination) { builder(this) }

/** The latest value of [flow], as Compose state. */
@JvmName("collectState")
@androidx.compose.runtime.Composable
fun <T> collectState(flow: kotlinx.coroutines.flow.StateFlow<T>): androidx.compose.runtime.State<T> =
    flow.collectAsState()

/** Material's text in the given colour (packed) and style. */
@JvmName("text")
@androidx.compose.runtime.Composable
fun text(text: String, modifier: androidx.compose.ui.Modifier, color: Long, style: androidx.compose.ui.text.TextStyle) =
    androidx.compose.material.Text(text, modifier, androidx.compose.ui.graphics.Color(color.toULong()), style = style)

/** The packed colour at the given alpha. */
fun withAlpha(alpha: Float, color: Long): Long = androidx.compose.ui.graphics.Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** Padding in dp on each side. */
fun padding(modifier: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float): androidx.compose.ui.Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/** `Result.success(value)`, boxed: what Java code returns where Kotlin returns a `Result`. */
fun successResult(value: Any?): Any = Result.success(value)

// app.compose.LabelLambda: material3 text and colours, an icon's size, a vector icon's path.

/** Material 3's text in the given colour (packed; 16 is Color.Unspecified), line limit and style (null: the theme's). */
@JvmName("text3")
@androidx.compose.runtime.Composable
fun text3(text: String, color: Long, maxLines: Int, style: androidx.compose.ui.text.TextStyle?) = androidx.compose.material3.Text(
    text, color = androidx.compose.ui.graphics.Color(color.toULong()), maxLines = maxLines,
    style = style ?: androidx.compose.material3.LocalTextStyle.current,
)

/**
 * Packed the same way as surfaceColor, from material3's colour scheme instead of material's
 * colours; pass it to a packed-colour parameter such as text3's.
 */
fun primaryColor3(colors: androidx.compose.material3.ColorScheme): Long = colors.primary.value.toLong()

/**
 * Packed like primaryColor3; the value round-trips through Color(packed.toULong()).
 */
fun onSurfaceVariantColor3(colors: androidx.compose.material3.ColorScheme): Long = colors.onSurfaceVariant.value.toLong()

/** A square size in dp. */
fun sized(modifier: androidx.compose.ui.Modifier, size: Float): androidx.compose.ui.Modifier = modifier.size(size.dp)

/**
 * width and height are in dp. Viewport sizes are plain numbers in the path's own coordinates, so a
 * 24 by 24 viewport on a 48 dp icon draws each path unit at 2 dp.
 */
fun vectorBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, autoMirror: Boolean) =
    androidx.compose.ui.graphics.vector.ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

/** A solid brush of the given ARGB colour. */
fun solidColor(argb: Int): androidx.compose.ui.graphics.Brush = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color(argb))

/**
 * Only the fill is set. Stroke, alpha and fill type keep ImageVector.Builder's defaults, so a path
 * that needs a stroke cannot be built through this.
 */
fun addPath(
    builder: androidx.compose.ui.graphics.vector.ImageVector.Builder,
    nodes: List<androidx.compose.ui.graphics.vector.PathNode>,
    fill: androidx.compose.ui.graphics.Brush,
) = builder.addPath(nodes, fill = fill)

// h5 (outside files joined): material3's Text and Icon with their default style, colour and tint.

/** Material3 text with the theme's default style. */
@JvmName("plainText")
@androidx.compose.runtime.Composable
fun plainText(text: String) = androidx.compose.material3.Text(text)

/** Material3 icon in the content colour. */
@JvmName("plainIcon")
@androidx.compose.runtime.Composable
fun plainIcon(imageVector: androidx.compose.ui.graphics.vector.ImageVector, contentDescription: String?) =
    androidx.compose.material3.Icon(imageVector, contentDescription)
