/*
 * Builds several Compose UI fragments from one class: the variant number picks which body `invoke`
 * emits, and the three captured values are cast to whatever that body needs. Every body follows
 * the same order. It checks whether it can skip, then opens a layout node (creating it or reusing
 * it), then sets the measure policy, composition locals, key hash and modifier, then emits
 * children, and finally closes the node with `end(true)`. Conditional children sit inside replace
 * groups closed with `end(false)`. Two bodies build vector icons once and cache them in shared
 * static slots. The default body also reads pager state, so its background follows the current
 * page.
 */
package app.ui.sample

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FillWholeMaxSize
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.settings.SettingsScreenContent
import app.ui.components.TabIndicators
import app.ui.components.ToggleRow
import app.ui.content.InvokeDelegate
import app.ui.common.AppUiHelpers
import app.compose.util.ComposeHelpers
import app.ui.icons.IconCache
import app.ui.layout.DensityScope
import app.ui.layout.NodeUpdater
import app.ui.layout.ScreenModifiers
import app.preview.ChartPreviews
import app.ui.theme.AppColors
import app.ui.theme.ThemeValues
import sessionui.SessionContentState
import app.viewmodel.SessionHolder
import com.google.accompanist.pager.HorizontalPagerIndicator
import java.util.Date

/**
 * Composable content lambdas sharing one class; [variant] selects which one is emitted,
 * the captured values are passed in [first], [second] and [third].
 */
class ComposeContent(
    @JvmField val variant: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    marker: Boolean
) : Function2<Composer, Int, Unit> {

    /**
     * Maps (icon, title, subtitle) into variant 1, which reads `first` as the nullable subtitle,
     * `second` as the title and `third` as the `ImageVector`; the order here must match those
     * casts.
     */
    constructor(icon: ImageVector, title: String, subtitle: String?) : this(1, subtitle, title, icon, false)

    /**
     * Builds variant 2. The button callback goes into `second` and the tab callback into `third`,
     * matching how that branch passes `third` to the tabs and `second` to the button.
     */
    constructor(state: SessionHolder, onTabClick: () -> Unit, onButtonClick: () -> Unit) :
        this(2, state, onButtonClick, onTabClick, false)

    /**
     * Passes each value straight to the slot of the same name. The caller must supply the types
     * the chosen variant casts to, or `invoke` fails with a `ClassCastException`.
     */
    constructor(thirdValue: Any?, firstValue: Any?, secondValue: Any?, variant: Int) :
        this(variant, firstValue, secondValue, thirdValue, false)

    /**
     * Called by the composer with the composer and a changed-bits int. Any `variant` other than 0
     * to 4 falls through to the pager screen in the `else` branch.
     */
    override fun invoke(p0: Composer, p1: Int) {
        // Sentinel that `rememberedValue()` returns when a slot has never been written. Comparing
        // against it tells a first composition apart from a stored value.
        val empty = Composer.Empty
        when (variant) {
            0 -> {
                val c = p0 as ComposerImpl
                // When the low two bits of `p1` equal 2 and the composer reports skipping, the
                // whole body is skipped and the nodes emitted last time stay as they are.
                if ((p1 and 3) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val base = Modifier
                    val mod = base.fillMaxWidth(1.0f)
                    val v = Alignment.CenterVertically
                    val start = Arrangement.Start
                    // Horizontal row policy: children are packed from the start and centred
                    // vertically inside the full-width row.
                    val p = rowMeasurePolicy(start, v, c, 48)
                    // The key hash and the locals map are read before the node opens, so they
                    // describe this call site rather than the child node.
                    val cl = c.compoundKeyHash
                    val appc = c.currentCompositionLocalMap
                    val mod2 = c.materializeModifier(mod)
                    val constructor = ComposeUiNode.Constructor
                    // Opens a node group. In insert mode a fresh layout node is created from the
                    // constructor; otherwise the existing node at this slot is reused and only the
                    // setters below update it.
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(constructor)
                    } else {
                        c.useNode()
                    }
                    val dp1 = ComposeUiNode.SetMeasurePolicy
                    Updater.set(c, dp1, p)
                    val dp2 = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set(c, dp2, appc)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // Sets the key hash only on insert, or when the value last stored in the slot
                    // differs, which avoids writing to the node again on every recomposition.
                    if (c.inserting || c.rememberedValue() != cl) {
                        NodeUpdater.updateCompositeKeyHash(cl, c, cl, setHash)
                    }
                    val dp3 = ComposeUiNode.SetModifier
                    Updater.set(c, dp3, mod2)
                    val box = Alignment.Center
                    val tileSize = 80.dp
                    // Each side is 80dp, and 16dp of padding leaves a 48dp inner area. The circle
                    // background comes after the padding, so it is drawn in that 48dp area.
                    val boxMod = base.height(tileSize).width(tileSize).padding(16.dp)
                    val bg = AppColors.iconBackground
                    val s = CircleShape
                    val m1 = boxMod.background(bg, s)
                    // Centres the single child in the circle tile.
                    val boxMeasurePol = maybeCachedBoxMeasurePolicy(box, false)
                    val k = c.compoundKeyHash
                    val y = c.currentCompositionLocalMap
                    val boxMod2 = c.materializeModifier(m1)
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(constructor)
                    } else {
                        c.useNode()
                    }
                    Updater.set(c, dp1, boxMeasurePol)
                    Updater.set(c, dp2, y)
                    if (c.inserting || c.rememberedValue() != k) {
                        NodeUpdater.updateCompositeKeyHash(k, c, k, setHash)
                    }
                    Updater.set(c, dp3, boxMod2)
                    val spacing = 8.dp
                    val labeledMod = base.padding(spacing)
                    // A null `first` falls back to a fixed default drawable id, so the tile always
                    // has an image.
                    val image = first as Int?
                    val res = painterResource(image ?: 2131230941, c)
                    val title = second as String
                    // `LabeledBox` receives the title as its label. With its own 8dp padding
                    // inside the 48dp circle, its content area is 32dp.
                    ComposeHelpers.LabeledBox(res, title, labeledMod, null, null, 0.0f, c, 0x180, 0x78)
                    // Closes the circle tile node. The calls that follow add siblings inside the
                    // outer row.
                    c.end(true)

                    // Inner row aligned to the bottom, so its two texts share a baseline-ish
                    // bottom edge even when their type sizes differ.
                    val mp = rowMeasurePolicy(start, Alignment.Bottom, c, 48)
                    val k2 = c.compoundKeyHash
                    val y2 = c.currentCompositionLocalMap
                    val n2 = c.materializeModifier(base)
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(constructor)
                    } else {
                        c.useNode()
                    }
                    Updater.set(c, dp1, mp)
                    Updater.set(c, dp2, y2)
                    if (c.inserting || c.rememberedValue() != k2) {
                        NodeUpdater.updateCompositeKeyHash(k2, c, k2, setHash)
                    }
                    Updater.set(c, dp3, n2)
                    val typo = LocalTypography
                    val m3 = c.consume(typo).titleLarge
                    val scheme = LocalColorScheme
                    // The title uses the theme's `titleLarge` style and `onSurface` colour, read
                    // from composition locals, so it follows theme changes.
                    Text(title, null, c.consume(scheme).onSurface, 0L, 0L, null, null, 0L, 0, false, 0, 0, m3, c, 0, 0,
                        65530)
                    Text("", base.padding(start = spacing), c.consume(scheme).onSurface.copy(alpha = 0.7f), 0L, 0L,
                        null, null, 0L, 0, false, 0, 0, c.consume(typo).bodyLarge, c, 48, 0, 65528)
                    // Closes the inner text row; the spacer and delete icon that follow belong to
                    // the outer row again.
                    c.end(true)
                    // A layout weight must be positive; the value 1 passes this check and the
                    // exception is never reached.
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // A filled weight of 1 takes all leftover width in the full-width row and
                    // pushes the delete icon to the far end. For example, in a 360dp row with an
                    // 80dp tile, 150dp of text and a 32dp icon, the spacer gets 98dp.
                    Spacer(c, LayoutWeightElement(1.0f, true))
                    // Fixed-key replace group around the remembered click wrapper, so this slot
                    // keeps its position in the slot table across recompositions.
                    c.startReplaceGroup(261375887)
                    val handle = third as () -> Unit
                    // `changed` is true when the delete callback differs from the one seen last
                    // time. Only then, or on first composition, is a new wrapper built and stored.
                    // Otherwise the stored instance is reused and `clickable` sees the same
                    // lambda.
                    val chg = c.changed(handle)
                    var idWrap = c.rememberedValue()
                    if (chg || idWrap == empty) {
                        idWrap = InvokeDelegate(handle, 3)
                        c.updateRememberedValue(idWrap)
                    }
                    val onDelete = idWrap as () -> Unit
                    c.end(false)
                    // The clickable area is the 32dp icon itself.
                    val icMod = base.clickable(onClick = onDelete).size(32.dp)
                    // The delete icon is built on first use and stored in `IconCache.delete`;
                    // every later composition reuses that vector.
                    var icon = IconCache.delete
                    if (icon == null) {
                        val builder = ImageVector.Builder(
                            name = "Outlined.Delete",
                            defaultWidth = 24.0f.dp,
                            defaultHeight = 24.0f.dp,
                            viewportWidth = 24.0f,
                            viewportHeight = 24.0f,
                            autoMirror = false
                        )
                        val fillType = DefaultFillType
                        val fill = SolidColor(Color.Black)
                        val pathBuilder = PathBuilder(0)
                        // First subpath: a closed rectangle from (8,9) to (16,19) in the 24×24
                        // viewport.
                        pathBuilder.moveTo(16.0f, 9.0f)
                        pathBuilder.verticalLineToRelative(10.0f)
                        pathBuilder.horizontalLineTo(8.0f)
                        pathBuilder.verticalLineTo(9.0f)
                        pathBuilder.horizontalLineToRelative(8.0f)
                        val nodes = pathBuilder.nodes
                        // A relative move of (-1.5,-6) from (16,9) lands at (14.5,3), where the
                        // lid outline begins. It runs left to (9.5,3), steps down to (8.5,4), out
                        // to x 5, down to y 6, across to x 19, and back up to the start.
                        nodes.add(PathNode.RelativeMoveTo(-1.5f, -6.0f))
                        pathBuilder.horizontalLineToRelative(-5.0f)
                        pathBuilder.lineToRelative(-1.0f, 1.0f)
                        pathBuilder.horizontalLineTo(5.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.horizontalLineToRelative(14.0f)
                        pathBuilder.verticalLineTo(4.0f)
                        pathBuilder.horizontalLineToRelative(-3.5f)
                        pathBuilder.lineToRelative(-1.0f, -1.0f)
                        pathBuilder.close()
                        // Third subpath: the body from x 6 to 18 and y 7 to 21, with its two
                        // bottom corners rounded by relative curves of 2 units.
                        pathBuilder.moveTo(18.0f, 7.0f)
                        pathBuilder.horizontalLineTo(6.0f)
                        pathBuilder.verticalLineToRelative(12.0f)
                        pathBuilder.curveToRelative(
                            0.0f,
                            1.1f,
                            0.9f,
                            2.0f,
                            2.0f,
                            2.0f
                        )
                        pathBuilder.horizontalLineToRelative(8.0f)
                        pathBuilder.curveToRelative(
                            1.1f,
                            0.0f,
                            2.0f,
                            -0.9f,
                            2.0f,
                            -2.0f
                        )
                        pathBuilder.verticalLineTo(7.0f)
                        pathBuilder.close()
                        // All three subpaths form one filled path in solid black. The colour shown
                        // comes from the tint passed to `Icon`.
                        builder.addPath(pathData = nodes, fill = fill)
                        icon = builder.build()
                        IconCache.delete = icon
                    }
                    // The icon gets a localised content description from a string resource and is
                    // tinted with `AppColors.deleteTint`.
                    Icon(icon, stringResource(2131886435, c), icMod, AppColors.deleteTint, c, 3072, 0)
                    c.end(true)
                }
            }
            // Row of an icon beside a title and an optional subtitle, padded 16dp on every side.
            1 -> {
                val c = p0 as ComposerImpl
                if ((p1 and 3) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val m = 16.dp
                    val mod = Modifier.padding(m)
                    val v = Alignment.CenterVertically
                    val p = rowMeasurePolicy(Arrangement.Start, v, c, 48)
                    val k = c.compoundKeyHash
                    val y = c.currentCompositionLocalMap
                    val mod2 = c.materializeModifier(mod)
                    val constructor = ComposeUiNode.Constructor
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(constructor)
                    } else {
                        c.useNode()
                    }
                    val dp1 = ComposeUiNode.SetMeasurePolicy
                    Updater.set(c, dp1, p)
                    val dp2 = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set(c, dp2, y)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (c.inserting || c.rememberedValue() != k) {
                        NodeUpdater.updateCompositeKeyHash(k, c, k, setHash)
                    }
                    val dp3 = ComposeUiNode.SetModifier
                    Updater.set(c, dp3, mod2)
                    // The leading icon is fixed at 24dp and tinted `onSurface`. The title doubles
                    // as its content description.
                    val mS = Modifier.size(24.dp)
                    val scheme = LocalColorScheme
                    val tint = c.consume(scheme).onSurface
                    val icon = third as ImageVector
                    val title = second as String
                    Icon(icon, title, mS, tint, c, 384, 0)
                    // The text column fills the rest of the row, with 16dp between it and the
                    // icon.
                    val nMod = Modifier.fillMaxWidth(1.0f).padding(start = m)
                    // Vertically centred column, so a title without a subtitle sits level with the
                    // icon.
                    val mp = columnMeasurePolicy(Arrangement.Center, Alignment.Start, c, 6)
                    val k2 = c.compoundKeyHash
                    val y2 = c.currentCompositionLocalMap
                    val mod3 = c.materializeModifier(nMod)
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(constructor)
                    } else {
                        c.useNode()
                    }
                    Updater.set(c, dp1, mp)
                    Updater.set(c, dp2, y2)
                    if (c.inserting || c.rememberedValue() != k2) {
                        NodeUpdater.updateCompositeKeyHash(k2, c, k2, setHash)
                    }
                    Updater.set(c, dp3, mod3)
                    val k3 = c.consume(scheme).onSurface
                    val typo = LocalTypography
                    Text(title, null, k3, 0L, 0L, null, null, 0L, 0, false, 0, 0, c.consume(typo).titleLarge, c, 0, 0,
                        65530)
                    // Replace group around the optional subtitle, so the slot table stays aligned
                    // whether or not the text is emitted.
                    c.startReplaceGroup(1636387428)
                    val sub = first as String?
                    if (sub != null) {
                        val tColor = c.consume(scheme).onSurface.copy(alpha = 0.7f)
                        Text(sub, null, tColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, c.consume(typo).bodyLarge, c, 0,
                            0, 65530)
                    }
                    c.end(false)
                    // The two node ends close the text column and then the outer row, in that
                    // order.
                    c.end(true)
                    c.end(true)
                }
            }
            // Full-width column with 16dp padding: tabs on top and, when the state asks for it, a
            // full-width button below.
            2 -> {
                val c = p0 as ComposerImpl
                if ((p1 and 3) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val mod = Modifier.fillMaxWidth(1.0f)
                    val gap = 16.dp
                    val mod2 = mod.padding(gap)
                    val col = Arrangement.Top
                    val v = Alignment.Start
                    val p = columnMeasurePolicy(col, v, c, 0)
                    val hash = c.compoundKeyHash
                    val modM = c.currentCompositionLocalMap
                    val mod3 = c.materializeModifier(mod2)
                    val constructor = ComposeUiNode.Constructor
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(constructor)
                    } else {
                        c.useNode()
                    }
                    Updater.set(c, ComposeUiNode.SetMeasurePolicy, p)
                    Updater.set(c, ComposeUiNode.SetResolvedCompositionLocals, modM)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (c.inserting || c.rememberedValue() != hash) {
                        NodeUpdater.updateCompositeKeyHash(hash, c, hash, setHash)
                    }
                    Updater.set(c, ComposeUiNode.SetModifier, mod3)
                    val m4 = Modifier.fillMaxWidth(1.0f)
                    val sessionContentState = first as SessionContentState
                    // Tabs receive the state's data and the callback held in `third`.
                    TabIndicators.Tabs(sessionContentState.data, m4, third as () -> Unit, c, 48, 0)
                    // Replace group keeps the slot layout stable whether the spacer and button are
                    // shown or not.
                    c.startReplaceGroup(330239853)
                    val sync = sessionContentState.showButton
                    // When `showButton` is false, neither the 16dp spacer nor the button is
                    // emitted.
                    if (sync) {
                        Spacer(c, Modifier.height(gap))
                        val mod6 = Modifier.fillMaxWidth(1.0f)
                        val contents = ChartPreviews.buttonContent
                        // The button fires the callback in `second` and draws its content from
                        // `ChartPreviews.buttonContent`.
                        Button(
                            second as () -> Unit,
                            mod6,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            contents,
                            c,
                            0x30000030,
                            0x1fc
                        )
                    }
                    c.end(false)
                    // Closes the column opened at the start of this branch.
                    c.end(true)
                }
            }
            // Same tile-and-text row as variant 0 but without a delete action; the tile colour
            // comes from the theme and the second text from `third`.
            3 -> {
                val c = p0 as ComposerImpl
                if ((p1 and 3) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val base = Modifier
                    val mod = base.fillMaxWidth(1.0f)
                    val start = Arrangement.Start
                    val mp = rowMeasurePolicy(
                        start,
                        Alignment.CenterVertically,
                        c,
                        48
                    )
                    val k = c.compoundKeyHash
                    val y = c.currentCompositionLocalMap
                    val mod2 = c.materializeModifier(mod)
                    val constructor = ComposeUiNode.Constructor
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(constructor)
                    } else {
                        c.useNode()
                    }
                    val dp1 = ComposeUiNode.SetMeasurePolicy
                    Updater.set(c, dp1, mp)
                    val dp2 = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set(c, dp2, y)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (c.inserting || c.rememberedValue() != k) {
                        NodeUpdater.updateCompositeKeyHash(k, c, k, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set(c, setModifier, mod2)
                    val box = Alignment.Center
                    val tileSize = 80.dp
                    val boxMod1 = base.height(tileSize).width(tileSize).padding(16.dp)
                    val scheme = LocalColorScheme
                    // The tile background is `surfaceVariant` from the current colour scheme, not
                    // a fixed app colour.
                    val boxM = c.consume(scheme).surfaceVariant
                    val s = CircleShape
                    val m3 = boxMod1.background(boxM, s)
                    val boxMeasurePol = maybeCachedBoxMeasurePolicy(box, false)
                    val hash = c.compoundKeyHash
                    val m2 = c.currentCompositionLocalMap
                    val boxMod3 = c.materializeModifier(m3)
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(constructor)
                    } else {
                        c.useNode()
                    }
                    Updater.set(c, dp1, boxMeasurePol)
                    Updater.set(c, dp2, m2)
                    if (c.inserting || c.rememberedValue() != hash) {
                        NodeUpdater.updateCompositeKeyHash(hash, c, hash, setHash)
                    }
                    Updater.set(c, setModifier, boxMod3)
                    val spacing = 8.dp
                    val labeledMod = base.padding(spacing)
                    // As in variant 0, a null `first` selects the fixed default drawable.
                    val image = first as Int?
                    val res = painterResource(image ?: 2131230941, c)
                    val title = second as String
                    ComposeHelpers.LabeledBox(res, title, labeledMod, null, null, 0.0f, c, 0x180, 0x78)
                    c.end(true)
                    val mp2 = rowMeasurePolicy(start, Alignment.Bottom, c, 48)
                    val k2 = c.compoundKeyHash
                    val y2 = c.currentCompositionLocalMap
                    val mod3 = c.materializeModifier(base)
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(constructor)
                    } else {
                        c.useNode()
                    }
                    Updater.set(c, dp1, mp2)
                    Updater.set(c, dp2, y2)
                    if (c.inserting || c.rememberedValue() != k2) {
                        NodeUpdater.updateCompositeKeyHash(k2, c, k2, setHash)
                    }
                    Updater.set(c, setModifier, mod3)
                    val titleColor = c.consume(scheme).onSurface
                    val typo = LocalTypography
                    Text(title, null, titleColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, c.consume(typo).titleLarge, c,
                        0, 0, 65530)
                    val modifier = base.padding(start = spacing)
                    val col2 = AppColors.secondaryText
                    val style = c.consume(typo).bodyLarge
                    // The second text is the string in `third`, drawn in `AppColors.secondaryText`
                    // with 8dp of start padding from the title.
                    Text(third as String, modifier, col2, 0L, 0L, null, null, 0L, 0, false, 1, 0, style, c, 432, 3072,
                        57336)
                    // Closes the text row and then the outer row.
                    c.end(true)
                    c.end(true)
                }
            }
            // Row showing a formatted date, with a date-range icon added only when two dates fall
            // on different days.
            4 -> {
                val c = p0 as ComposerImpl
                if ((p1 and 3) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val m = 24.dp
                    val xx = Modifier.padding(horizontal = m, vertical = 16.dp)
                    // `SpaceBetween` puts the date at the start and, when it is present, the icon
                    // at the end. The padding is 24dp horizontally and 16dp vertically.
                    val mp = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, c, 54)
                    val hash = c.compoundKeyHash
                    val m2 = c.currentCompositionLocalMap
                    val mod3 = c.materializeModifier(xx)
                    val constructor = ComposeUiNode.Constructor
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(constructor)
                    } else {
                        c.useNode()
                    }
                    Updater.set(c, ComposeUiNode.SetMeasurePolicy, mp)
                    Updater.set(c, ComposeUiNode.SetResolvedCompositionLocals, m2)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (c.inserting || c.rememberedValue() != hash) {
                        NodeUpdater.updateCompositeKeyHash(hash, c, hash, setHash)
                    }
                    Updater.set(c, ComposeUiNode.SetModifier, mod3)
                    // Only `third` is formatted for display; `first` and `second` are used only
                    // for the same-day test below.
                    val formatted = AppUiHelpers.formatDate(third as Date)
                    val key = c.consume(LocalTypography).titleLarge
                    val scheme = LocalColorScheme
                    Text(formatted, null, c.consume(scheme).onSurface, 0L, 0L, null, TextAlign.Center, 0L, 0, false, 0,
                        0, key, c, 0, 0, 65018)
                    // Replace group wraps the conditional icon so the slot table keeps its shape
                    // either way.
                    c.startReplaceGroup(-574632221)
                    // If `first` and `second` are on the same day, no icon is emitted and the row
                    // holds just the date.
                    if (!AppUiHelpers.isSameDay(first as Date, second as Date)) {
                        val modMod = Modifier.size(m, m)
                        // The date-range vector is built once and cached in
                        // `ToggleRow.dateRangeIcon`.
                        var icon = ToggleRow.dateRangeIcon
                        if (icon == null) {
                            val builder = ImageVector.Builder(
                                name = "Filled.DateRange",
                                defaultWidth = 24.0f.dp,
                                defaultHeight = 24.0f.dp,
                                viewportWidth = 24.0f,
                                viewportHeight = 24.0f,
                                autoMirror = false
                            )
                            val fillType = DefaultFillType
                            val fill = SolidColor(Color.Black)
                            val pathBuilder = PathBuilder(0)
                            // The first three subpaths are 2×2 squares at y 11 to 13, starting at
                            // x 7, 11 and 15.
                            pathBuilder.moveTo(9.0f, 11.0f)
                            pathBuilder.lineTo(7.0f, 11.0f)
                            pathBuilder.verticalLineToRelative(2.0f)
                            pathBuilder.horizontalLineToRelative(2.0f)
                            pathBuilder.verticalLineToRelative(-2.0f)
                            pathBuilder.close()
                            pathBuilder.moveTo(13.0f, 11.0f)
                            pathBuilder.horizontalLineToRelative(-2.0f)
                            pathBuilder.verticalLineToRelative(2.0f)
                            pathBuilder.horizontalLineToRelative(2.0f)
                            pathBuilder.verticalLineToRelative(-2.0f)
                            pathBuilder.close()
                            pathBuilder.moveTo(17.0f, 11.0f)
                            pathBuilder.horizontalLineToRelative(-2.0f)
                            pathBuilder.verticalLineToRelative(2.0f)
                            pathBuilder.horizontalLineToRelative(2.0f)
                            pathBuilder.verticalLineToRelative(-2.0f)
                            pathBuilder.close()
                            // Outer frame from x 3 to 21 and y 2 to 22, with rounded corners and
                            // two tabs rising to y 2.
                            pathBuilder.moveTo(19.0f, 4.0f)
                            pathBuilder.horizontalLineToRelative(-1.0f)
                            pathBuilder.lineTo(18.0f, 2.0f)
                            pathBuilder.horizontalLineToRelative(-2.0f)
                            pathBuilder.verticalLineToRelative(2.0f)
                            pathBuilder.lineTo(8.0f, 4.0f)
                            pathBuilder.lineTo(8.0f, 2.0f)
                            pathBuilder.lineTo(6.0f, 2.0f)
                            pathBuilder.verticalLineToRelative(2.0f)
                            pathBuilder.lineTo(5.0f, 4.0f)
                            pathBuilder.curveToRelative(-1.11f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                            pathBuilder.lineTo(3.0f, 20.0f)
                            pathBuilder.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                            pathBuilder.horizontalLineToRelative(14.0f)
                            pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            pathBuilder.lineTo(21.0f, 6.0f)
                            pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                            pathBuilder.close()
                            // Inner rectangle from (5,9) to (19,20), drawn inside the frame.
                            pathBuilder.moveTo(19.0f, 20.0f)
                            pathBuilder.lineTo(5.0f, 20.0f)
                            pathBuilder.lineTo(5.0f, 9.0f)
                            pathBuilder.horizontalLineToRelative(14.0f)
                            pathBuilder.verticalLineToRelative(11.0f)
                            pathBuilder.close()
                            builder.addPath(pathData = pathBuilder.nodes, fill = fill)
                            icon = builder.build()
                            ToggleRow.dateRangeIcon = icon
                        }
                        // The icon is decorative, with no content description, sized 24×24dp and
                        // tinted `onSurface`.
                        Icon(icon, null, modMod, c.consume(scheme).onSurface, c, 432, 0)
                    }
                    c.end(false)
                    c.end(true)
                }
            }
            else -> {
                // Default branch: a full-screen column containing a horizontal pager, its page
                // indicator and a toggle row.
                val c = p0 as ComposerImpl
                if ((3 and p1) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    // The screen modifier comes from a composed factory, and the full-size fill is
                    // chained after it.
                    val composedMod = Modifier.composed(factory = ScreenModifiers.factory)
                    val mod = composedMod.then(FillWholeMaxSize)
                    val pagerState = second as PagerState
                    val currentPage = pagerState.currentPage
                    // `first` must be a list with an entry at the pager's current page. An empty
                    // list, or a page index beyond its end, throws here.
                    val be = first as List<*>
                    val page = be[currentPage] as ThemeValues
                    // The background takes the colour of the current page's theme. Reading
                    // `currentPage` during composition makes this body recompose when the page
                    // changes; for example, a move from page 0 to page 1 repaints with the second
                    // entry's colour.
                    val mod2 = mod.background(page.color, RectangleShape)
                    val mp = columnMeasurePolicy(Arrangement.Top, Alignment.Start, c, 0)
                    val k = c.compoundKeyHash
                    val locals = c.currentCompositionLocalMap
                    val mod3 = c.materializeModifier(mod2)
                    val constructor = ComposeUiNode.Constructor
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(constructor)
                    } else {
                        c.useNode()
                    }
                    Updater.set(c, ComposeUiNode.SetMeasurePolicy, mp)
                    Updater.set(c, ComposeUiNode.SetResolvedCompositionLocals, locals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (c.inserting || c.rememberedValue() != k) {
                        NodeUpdater.updateCompositeKeyHash(k, c, k, setHash)
                    }
                    Updater.set(c, ComposeUiNode.SetModifier, mod3)
                    // The page count equals the list size, so the pager and the background lookup
                    // index the same list.
                    val xx = be.size
                    val mss = DensityScope.decorate(Modifier).fillMaxWidth(1.0f)
                    // The page content lambda is remembered under a fixed key and built over the
                    // same list, so each page renders from the entry at its index.
                    val key = rememberComposableLambda(
                        454594934,
                        SettingsScreenContent(
                            be,
                            2
                        ),
                        c
                    )
                    // The pager shares `pagerState` with the background lookup and the indicator
                    // below, which keeps all three on the same page.
                    HorizontalPager(
                        xx,
                        mss,
                        pagerState,
                        0f,
                        null,
                        null,
                        null,
                        key,
                        c,
                        0x30000000
                    )

                    val border = Color.Gray
                    val sk = AppColors.indicatorColor
                    val el_al = HorizontalAlignElement(Alignment.CenterHorizontally)
                    val gap = 16.dp
                    // The dot indicator is centred horizontally with 16dp padding. It uses gray as
                    // its first colour and `AppColors.indicatorColor` as its second.
                    HorizontalPagerIndicator(
                        pagerState,
                        el_al.padding(gap),
                        border,
                        sk,
                        0f,
                        0f,
                        0f,
                        null,
                        c,
                        0xd80
                    )

                    // The toggle row spans the full width with 16dp side padding and 32dp vertical
                    // padding.
                    val mTwo = Modifier.fillMaxWidth(1.0f).padding(horizontal = gap, vertical = 32.dp)
                    val label = stringResource(2131886584, c)

                    // The callback in `third` is wrapped and remembered in the same way as the
                    // delete action: a new wrapper is made only on first composition or when the
                    // callback changes.
                    c.startReplaceGroup(-850698684)
                    val notNull = third as () -> Unit
                    val changed = c.changed(notNull)
                    var t2 = c.rememberedValue()
                    if (changed || t2 == empty) {
                        t2 = InvokeDelegate(notNull, 28)
                        c.updateRememberedValue(t2)
                    }
                    val onToggle = t2 as () -> Unit
                    c.end(false)
                    // The toggle row gets the localised label and the remembered callback; its two
                    // boolean arguments are fixed here.
                    ToggleRow.Content(
                        mTwo,
                        label,
                        false,
                        true,
                        onToggle,
                        c,
                        0xc06,
                        4
                    )
                    // Closes the full-screen column opened at the start of this branch.
                    c.end(true)
                }
            }
        }
    }
}
