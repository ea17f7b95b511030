/*
 * Renders the content of a button row in three variants chosen by kind, all using the typography's
 * button label style. Each variant first decides whether the composer can skip this call. It then
 * lays out text, plus an icon for kind 1, with baseline alignment in the row scope where used. The
 * share icon for kind 1 is built from path commands only the first time it is needed and is then
 * read from IconCache.
 */
package app.ui.content2

import androidx.compose.foundation.layout.PaddingKt
import app.icons.IconCache
import app.resources.StringResources
import graphics.Colors
import graphics.SolidColor
import layout.RowScope
import material.IconViews
import material.TextStyles
import material.Texts
import material.TypographyLocals
import runtime.Composer
import ui.Modifier
import vector.ImageVector
import vector.ImageVectorBuilder
import vector.PathBuilder
import vector.VectorDefaults

/** Button labels; [kind] 0 is a text label, 1 a share icon with text, anything else a padded text label. */
class ButtonContent(
    @JvmField val modifier: Modifier,
    @JvmField val kind: Int
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The same modifier is the base of every padded text and icon modifier below.
        val modifier = this.modifier
        when (kind) {
            0 -> {
                // When changed has neither bit of 6 set, the scope's change state is added: 4 if
                // composer.changed(scope) reports a change, else 2. For example, changed 16 with
                // an unchanged scope gives flags 18, which passes the next test, so the label is
                // skipped while the composer is skipping.
                val flags = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Padding of 8 and 6 is applied before baseline alignment, and the text is
                    // drawn in white.
                    val textModifier = scope.alignByBaseline(PaddingKt.padding(modifier, 8f, 6f))
                    Texts.text(
                        StringResources.stringResource(2131886649, composer), textModifier, Colors.White,
                        0L, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.consume(TypographyLocals.typography) as TextStyles).buttonLabel,
                        composer, 384, 0, 65528
                    )
                }
            }
            1 -> {
                // Same skip decision as kind 0.
                val flags = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val horizontal = 8f
                    val vertical = 6f
                    val iconModifier = scope.alignByBaseline(PaddingKt.padding(modifier, horizontal, vertical))
                    // The share icon is built once and then kept in IconCache
                    var icon: ImageVector? = IconCache.share
                    if (icon == null) {
                        // Builds a 24 by 24 vector holding one path filled with solid black, using
                        // the default fill type.
                        val builder = ImageVectorBuilder("Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.defaultFillType
                        val fill = SolidColor(Colors.Black)
                        val path = PathBuilder(0)
                        path.moveTo(18.0f, 16.08f)
                        path.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
                        path.lineTo(8.91f, 12.7f)
                        path.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
                        path.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f)
                        path.lineToRelative(7.05f, -4.11f)
                        path.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
                        path.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                        path.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f)
                        path.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f)
                        path.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
                        path.lineTo(8.04f, 9.81f)
                        path.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
                        path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                        path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
                        path.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
                        path.lineToRelative(7.12f, 4.16f)
                        path.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
                        path.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
                        path.curveToRelative(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)
                        path.reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f)
                        path.close()
                        // The path's nodes are added to the builder before build. The built vector
                        // is then stored, so later calls skip this block.
                        ImageVectorBuilder.addPath(builder, path.nodes, fill)
                        icon = builder.build()
                        IconCache.share = icon
                    }
                    val tint = Colors.White
                    // The icon receives the same string resource that the text beside it shows,
                    // and both use the white tint.
                    IconViews.icon(icon, StringResources.stringResource(2131886650, composer), iconModifier, tint, composer, 3072, 0)
                    // A second padded, baseline-aligned modifier is built from the same base
                    // modifier, so the text aligns on the same row baseline as the icon.
                    val textModifier = scope.alignByBaseline(PaddingKt.padding(modifier, horizontal, vertical))
                    Texts.text(
                        StringResources.stringResource(2131886650, composer), textModifier, tint,
                        0L, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.consume(TypographyLocals.typography) as TextStyles).buttonLabel,
                        composer, 384, 0, 65528
                    )
                }
            }
            else -> {
                // This variant never checks the row scope: it skips only when changed and 0x11
                // equals 16 and the composer is skipping. Its text has padding values 8 and 0, no
                // baseline alignment and no set colour.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val textModifier = PaddingKt.padding(modifier, 8f, 0.0f, 2)
                    Texts.text(
                        StringResources.stringResource(2131886645, composer), textModifier, 0L,
                        0L, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.consume(TypographyLocals.typography) as TextStyles).buttonLabel,
                        composer, 0, 0, 65532
                    )
                }
            }
        }
    }
}
