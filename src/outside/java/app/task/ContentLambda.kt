/*
 * Builds UI content for a Composer, or forwards a callback, depending on an integer kind fixed at
 * construction; kinds 0 through 14 each have their own body, and every other value falls to one
 * back-stack body. Every composable body casts p1 to the Composer and p2 to a Number of change
 * flags. It skips when the flags and the composer allow, and otherwise emits layout nodes, text,
 * icons and buttons built from the two stored fields. The fields are cast to whatever type the
 * chosen kind expects, so a mismatched kind and payload fails with a cast exception at invoke
 * time. Callbacks derived from the fields are kept in the composer's remembered slots, and icons
 * are built once and cached in static holders.
 */
package app.task

import actions.ActionContents
import alarm.AlarmGlyph
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import animation.AnimatedScope
import calendar.DayModel
import callbacks.FieldLambda
import changes.ChangeLambda
import clicks.ClickLambda
import composable.ComposableContent
import composable.ComposableLambdas
import dialogs.DialogHost
import editing.EditorState
import entries.EntryIcons
import errors.ErrorContents
import fields.LabeledFields
import focus.FocusController
import forms.FormState
import glyphs.PauseGlyph
import graphics.ColorValues
import graphics.SolidBrush
import helpers.Formats
import history.DayEntry
import history.LogEntry
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import app.ui.layout.Arrangements
import layout.ColumnLayout
import layout.RowLayout
import layout.Spacers
import listing.ListState
import listing.StateFactory
import lists.ListContent
import material.ActionEntry
import material.MaterialButtons
import material.MaterialColorLocals
import material.MaterialColors
import material.MaterialIcon
import material.MaterialText
import material.MaterialTypography
import material.MaterialTypographyLocals
import material3.ColorScheme
import material3.ColorSchemeLocals
import material3.Material3Icon
import material3.Material3Text
import material3.Typography
import material3.TypographyLocals
import navcompose.ComposeDestination
import navcompose.DialogDestination
import navigation.BackStackEntry
import navigation.Destination
import node.NodeSetters
import options.OptionItem
import options.ScheduledOption
import platform.PlatformLocals
import profile.ProfileState
import res.Strings
import runtime.Composer
import runtime.ComposerDefaults
import runtime.MutableStateValue
import runtime.StateValue
import runtime.Updaters
import saveable.Saveables
import settings.SettingsState
import shape.CornerShapes
import state.ContentState
import style.TextAlignment
import support.NodeUpdates
import text.TextStyle
import theme.Palette
import ui.Alignments
import ui.BaseModifier
import ui.Modifier
import ui.ModifierMaterializer
import vector.ClosePath
import vector.IconBuilder
import vector.ModifierSupport
import vector.MoveTo
import vector.PathCommands
import vector.PathFillDefaults
import vector.RelativeLine
import vector.RelativeVerticalLine
import vector.VectorIcon
import visuals.ModifierContent

// Composable content bodies; [kind] selects which one runs on invoke.
class ContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Places the callback in second and the value in first, so (callback, value, kind) builds the
     * same object as the primary constructor given (kind, value, callback). Kinds that cast second
     * to Function0 or Function1 depend on this placement.
     */
    constructor(callback: Function0<*>, first: Any?, kind: Int) : this(kind, first, callback)

    // Renders the content held in [second] for the state held in [first].
    private fun renderScoped(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Skips only when the low two bits of p2 equal 2 and the composer reports it can skip. For
        // example, p2 = 2 or 6 gives 2 and may skip, while p2 = 0, 1 or 3 always runs the body.
        // Every composable kind below repeats this exact test.
        if (((p2 as Number).toInt() and 3) == 2 && composer.canSkip()) {
            // Skipping keeps whatever this group emitted on the previous pass and still returns
            // Unit like the normal path.
            composer.skipToGroupEnd()
        } else {
            val content = second as ComposableContent
            // Passes the state, the content and the composer with zero flags to l0_2.d. first must
            // be a ContentState and second a ComposableContent, or the casts throw.
            androidx.datastore.preferences.protobuf.l0_2.d(first as ContentState, content, composer, 0)
        }
        // Always returns Unit, so kind 14 yields the same result type as the other branches.
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Identity sentinel for a slot that holds no remembered value yet. Each remember block
        // below compares the slot against it with ===.
        val empty = ComposerDefaults.empty
        // Starting modifier from which the spacer, padding and size modifiers below are derived.
        val modifier = BaseModifier.INSTANCE
        val unit = Unit
        // The fields are copied into locals once, so every branch reads the same pair of values.
        val secondArg = second
        val firstArg = first
        // Kinds are not range-checked: any value outside 0–14, including negatives, takes the else
        // branch.
        return when (kind) {
            // Column of profile fields and a button. first must be a ProfileState and second a
            // Function0 click handler.
            0 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.c
                    val padding = 16f
                    // The column modifier is derived from c_2.c with 16f and 12f. The same 16f is
                    // reused below for the secondary field's padding.
                    val columnModifier = androidx.compose.foundation.layout.a_2.m(fillWidth, padding, 12f)
                    // Column policy with top arrangement and start alignment, computed before the
                    // node starts so it can be applied right after the node exists.
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    // The key hash, locals and materialized modifier are read before the node is
                    // started, then written onto the node through the setters that follow.
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val factory = NodeSetters.nodeFactory
                    // Opens the node group. It is matched by the endGroup(true) at the end of this
                    // branch, after all children have been emitted.
                    composer.startReusableNode()
                    // First composition creates a node from the factory; later passes reuse the
                    // existing one. The setters below run in both cases.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Order on the node: measure policy, locals, key hash when needed, then the
                    // materialized modifier last.
                    Updaters.set(composer, NodeSetters.setMeasurePolicy, measurePolicy)
                    Updaters.set(composer, NodeSetters.setLocals, locals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // Store the key hash on the node only when it is new or has changed.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updaters.set(composer, NodeSetters.setModifier, materialized)
                    composer.consume(PlatformLocals.focusManager) as FocusController
                    // Spacer from the base modifier and 24f, placed before the optional fields.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.d(modifier, 24f))
                    // The optional primary field sits inside its own replace group. The group is
                    // opened and closed whether or not the field shows, so toggling the field
                    // changes only this group's slots.
                    composer.startReplaceGroup(1220684814)
                    // A null profile makes both texts null, so neither optional field is emitted.
                    val profile = (firstArg as ProfileState).profile
                    val primaryText = profile?.primaryText
                    // The field appears only when the text has a non-whitespace character; null,
                    // "" and "   " all hide it.
                    if (!primaryText.isNullOrBlank()) {
                        val label = Strings.resolve(2131886658, composer)
                        composer.startReplaceGroup(1220697025)
                        var remembered = composer.rememberedValue()
                        // FieldLambda(6) is created on the first composition of this slot and
                        // reused afterwards, because none of its inputs are checked for change.
                        if (remembered === empty) {
                            remembered = FieldLambda(6)
                            composer.updateRememberedValue(remembered)
                        }
                        val onChange = remembered as Function1<Any?, Unit>
                        composer.endGroup(false)
                        // Hands the resolved label, the primary text, a true flag and the
                        // remembered handler to LabeledFields.field; the other optional arguments
                        // are null.
                        LabeledFields.field(null, label, primaryText, null, true, null, null, onChange, null, null,
                            composer, 100859904, 0, 1753)
                    }
                    composer.endGroup(false)
                    composer.startReplaceGroup(1220700671)
                    // Same visibility rule as the primary text, applied to the secondary text in a
                    // separate replace group.
                    val secondaryText = profile?.secondaryText
                    if (!secondaryText.isNullOrBlank()) {
                        // Padding modifier built from the base modifier with 16f as one of its
                        // sides.
                        val fieldModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, padding, 0.0f, 0.0f, 13)
                        val label = Strings.resolve(2131886351, composer)
                        composer.startReplaceGroup(1220715393)
                        var remembered = composer.rememberedValue()
                        if (remembered === empty) {
                            // Separate handler instance, FieldLambda(7), remembered in its own
                            // group so it never shares a slot with the primary field's handler.
                            remembered = FieldLambda(7)
                            composer.updateRememberedValue(remembered)
                        }
                        val onChange = remembered as Function1<Any?, Unit>
                        composer.endGroup(false)
                        LabeledFields.field(fieldModifier, label, secondaryText, null, true, null, null, onChange, null,
                            null, composer, 100859910, 0, 1752)
                    }
                    composer.endGroup(false)
                    // Fill spacer between the fields and the button.
                    Spacers.spacer(composer, ModifierSupport.spacerFill(modifier))
                    val centered = Alignments.centerHorizontally
                    val alignElement = HorizontalAlignElement(centered)
                    composer.startReplaceGroup(1220725266)
                    // The click handler comes from second and is re-wrapped below rather than
                    // passed straight through.
                    val onClick = secondArg as Function0<*>
                    val clickChanged = composer.changed(onClick)
                    var remembered = composer.rememberedValue()
                    // A new ClickLambda(onClick, 2) is built on first composition or when
                    // composer.changed reports a different handler. Otherwise the wrapper stored
                    // earlier is reused.
                    if (clickChanged || remembered === empty) {
                        remembered = ClickLambda(onClick, 2)
                        composer.updateRememberedValue(remembered)
                    }
                    val rememberedClick = remembered as Function0<*>
                    composer.endGroup(false)
                    // Receives the remembered click, the horizontal-centering element and
                    // ButtonLabels.primaryLabel as its content.
                    android.support.v4.media.session.a_2.s(rememberedClick, alignElement, null, null,
                        ButtonLabels.primaryLabel, composer, 805306368, 508)
                    // Trailing spacer of 8f after the button, inside the column.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.d(modifier, 8f))
                    // Closes the column node opened by startReusableNode.
                    composer.endGroup(true)
                }
                // Both the skip path and the render path return Unit.
                unit
            }
            // first must be an EditorState and second a Function1 change handler.
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // Modifier derived from the base modifier with 4f.
                    val fieldModifier = androidx.compose.foundation.layout.a_2.l(modifier, 4f)
                    composer.startReplaceGroup(-903072203)
                    val editor = firstArg as EditorState
                    // ChangeLambda(3, editor, onChange) is rebuilt when either the editor instance
                    // or the handler differs from the last pass, so the stored lambda always holds
                    // the current pair.
                    val editorChanged = composer.changedInstance(editor)
                    val onChange = secondArg as Function1<Any?, Unit>
                    val anyChanged = editorChanged or composer.changed(onChange)
                    var remembered = composer.rememberedValue()
                    if (anyChanged || remembered === empty) {
                        remembered = ChangeLambda(3, editor, onChange)
                        composer.updateRememberedValue(remembered)
                    }
                    val rememberedChange = remembered as Function1<Any?, Unit>
                    composer.endGroup(false)
                    // Only the modifier and the remembered change handler are supplied; the
                    // remaining arguments are null or false.
                    android.support.v4.media.session.a_2.h(fieldModifier, null, null, null, null, null, false, null,
                        rememberedChange, composer, 6, 510)
                }
                unit
            }
            // Row with a formatted date and an alarm icon. first must be a java.util.Date and
            // second an Android Context.
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // 24f is reused in the row modifier, the gap spacer and both dimensions of the
                    // icon modifier.
                    val iconSize = 24f
                    val rowModifier = androidx.compose.foundation.layout.a_2.m(modifier, iconSize, 16f)
                    // Row policy that spreads the children apart and centers them vertically.
                    val measurePolicy = RowLayout.measurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, NodeSetters.setMeasurePolicy, measurePolicy)
                    Updaters.set(composer, NodeSetters.setLocals, locals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // Same key-hash rule as kind 0: written only on insertion or when the stored
                    // value differs.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updaters.set(composer, NodeSetters.setModifier, materialized)
                    // The date text comes from Formats.formatDate, which receives the Context from
                    // second.
                    val dateText = Formats.formatDate(firstArg as Date, secondArg as Context)
                    val bodyStyle: TextStyle = (composer.consume(TypographyLocals.local) as Typography).body
                    val colorLocal = ColorSchemeLocals.local
                    // Text uses the scheme's accent color, alignment value 3 and the typography's
                    // body style.
                    Material3Text.text(dateText, null, (composer.consume(colorLocal) as ColorScheme).accent(), 0L, 0L,
                        null, TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65018)
                    // Gap spacer of 24f between the date text and the icon.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.n(modifier, iconSize))
                    val iconModifier = androidx.compose.foundation.layout.c_2.k(modifier, iconSize, iconSize)
                    // The vector is built only while AlarmGlyph.cached is null and is then stored
                    // there, so every later composition reuses the same VectorIcon.
                    var alarmIcon: VectorIcon? = AlarmGlyph.cached
                    if (alarmIcon == null) {
                        // Default and viewport sizes are both 24, so path coordinates below are in
                        // a 24-unit box.
                        val builder = IconBuilder("Filled.AlarmOn", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = PathFillDefaults.nonZero
                        val fill = SolidBrush(ColorValues.black)
                        // Five subpaths follow, each starting with moveTo and ending with close,
                        // all filled with the single black brush.
                        val path = PathCommands(0)
                        path.moveTo(22.0f, 5.72f)
                        path.lineToRelative(-4.6f, -3.86f)
                        path.lineToRelative(-1.29f, 1.53f)
                        path.lineToRelative(4.6f, 3.86f)
                        path.lineTo(22.0f, 5.72f)
                        path.close()
                        path.moveTo(7.88f, 3.39f)
                        path.lineTo(6.6f, 1.86f)
                        path.lineTo(2.0f, 5.71f)
                        path.lineToRelative(1.29f, 1.53f)
                        path.lineToRelative(4.59f, -3.85f)
                        path.close()
                        path.moveTo(12.0f, 4.0f)
                        path.curveToRelative(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
                        path.reflectiveCurveToRelative(4.02f, 9.0f, 9.0f, 9.0f)
                        path.curveToRelative(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f)
                        path.reflectiveCurveToRelative(-4.03f, -9.0f, -9.0f, -9.0f)
                        path.close()
                        path.moveTo(12.0f, 20.0f)
                        path.curveToRelative(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f)
                        path.reflectiveCurveToRelative(3.13f, -7.0f, 7.0f, -7.0f)
                        path.reflectiveCurveToRelative(7.0f, 3.13f, 7.0f, 7.0f)
                        path.reflectiveCurveToRelative(-3.13f, 7.0f, -7.0f, 7.0f)
                        path.close()
                        path.moveTo(10.54f, 14.53f)
                        path.lineTo(8.41f, 12.4f)
                        path.lineToRelative(-1.06f, 1.06f)
                        path.lineToRelative(3.18f, 3.18f)
                        path.lineToRelative(6.0f, -6.0f)
                        path.lineToRelative(-1.06f, -1.06f)
                        path.lineToRelative(-4.93f, 4.95f)
                        path.close()
                        // The collected path nodes are added as one path with the black fill
                        // before the icon is built.
                        IconBuilder.addPath(builder, path.nodes, fill)
                        alarmIcon = builder.build()
                        AlarmGlyph.cached = alarmIcon
                    }
                    // The icon is tinted with the accent color read from the same scheme local as
                    // the date text.
                    Material3Icon.icon(alarmIcon, null, iconModifier, (composer.consume(colorLocal) as ColorScheme).accent(),
                        composer, 432, 0)
                    // Closes the row node.
                    composer.endGroup(true)
                }
                unit
            }
            // Centered column with a title, a body text and a rounded button. first must be a
            // Modifier and second a Function0.
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val padding = 16f
                    // Column modifier: padding of 16f on both axes from a_2.m, then c_2.c with
                    // 1.0f.
                    val columnModifier = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.a_2.m(modifier, padding, padding), 1.0f)
                    val centered = Alignments.centerHorizontally
                    // Top arrangement with horizontal centering, so every child is centered across
                    // the column.
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, centered, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, NodeSetters.setMeasurePolicy, measurePolicy)
                    Updaters.set(composer, NodeSetters.setLocals, locals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updaters.set(composer, NodeSetters.setModifier, materialized)
                    // The title uses the accent color and the headline style; the body text below
                    // uses Palette.secondaryText and the body style.
                    val title = Strings.resolve(2131886647, composer)
                    val titleColor = (composer.consume(ColorSchemeLocals.local) as ColorScheme).accent()
                    val alignment = TextAlignment(3)
                    val typographyLocal = TypographyLocals.local
                    Material3Text.text(title, null, titleColor, 0L, 0L, null, alignment, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as Typography).headline, composer, 0, 0, 65018)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.d(modifier, 8f))
                    Material3Text.text(Strings.resolve(2131886646, composer), null, Palette.secondaryText, 0L, 0L, null,
                        TextAlignment(3), 0L, 0, false, 0, 0, (composer.consume(typographyLocal) as Typography).body,
                        composer, 384, 0, 65018)
                    // Spacer of 32f separates the texts from the button.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.d(modifier, 32f))
                    composer.startReplaceGroup(1344802083)
                    val onClick = secondArg as Function0<*>
                    val clickChanged = composer.changed(onClick)
                    var remembered = composer.rememberedValue()
                    // ClickLambda(onClick, 8) is rebuilt only on first composition or when the
                    // handler changes.
                    if (clickChanged || remembered === empty) {
                        remembered = ClickLambda(onClick, 8)
                        composer.updateRememberedValue(remembered)
                    }
                    val rememberedClick = remembered as Function0<*>
                    composer.endGroup(false)
                    // Button with a 24 rounded-corner shape. Its content is a composable lambda
                    // keyed by the given int and built from ModifierContent with first as its
                    // modifier.
                    android.support.v4.media.session.a_2.d(rememberedClick, null, false, null, CornerShapes.rounded(24),
                        null, null, null,
                        ComposableLambdas.create(-1931586853, ModifierContent(firstArg as Modifier, 2), composer),
                        composer, 805306368, 478)
                    // Closes the column node.
                    composer.endGroup(true)
                }
                unit
            }
            4 -> {
                // Not a composable body: p1 must be a Boolean and p2 a LocalDate. They are passed
                // with the DayModel from second to the Function3 in first in the order (checked,
                // day, date), not the order they arrived in.
                val checked = p1 as Boolean
                val date = p2 as LocalDate
                val day = secondArg as DayModel
                (firstArg as Function3<Boolean, DayModel, LocalDate, Unit>).invoke(checked, day, date)
                // The callback's result is discarded and Unit is returned.
                unit
            }
            // first must be a BaseModifier and second a FormState.
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // ChangeLambda(8, target, form) is rebuilt when the modifier compares changed
                    // or the form instance differs.
                    composer.startReplaceGroup(1168403424)
                    val target = firstArg as BaseModifier
                    val targetChanged = composer.changed(target)
                    val form = secondArg as FormState
                    val anyChanged = targetChanged or composer.changedInstance(form)
                    var remembered = composer.rememberedValue()
                    if (anyChanged || remembered === empty) {
                        remembered = ChangeLambda(8, target, form)
                        composer.updateRememberedValue(remembered)
                    }
                    val rememberedChange = remembered as Function1<Any?, Unit>
                    composer.endGroup(false)
                    // Every argument except the remembered change handler is null or false.
                    android.support.v4.media.session.a_2.h(null, null, null, null, null, null, false, null,
                        rememberedChange, composer, 0, 511)
                }
                unit
            }
            // Error panel: first must be an Exception and second a Function0 retry callback.
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // Column modifier from c_2.c with 16f; the children are centered on both axes.
                    val columnModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.c, 16f)
                    val centered = Alignments.centerHorizontally
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.center, centered, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, NodeSetters.setMeasurePolicy, measurePolicy)
                    Updaters.set(composer, NodeSetters.setLocals, locals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updaters.set(composer, NodeSetters.setModifier, materialized)
                    val typographyLocal = MaterialTypographyLocals.local
                    val headingStyle: TextStyle = (composer.consume(typographyLocal) as MaterialTypography).heading
                    MaterialText.text("Oops! Something went wrong", null, 0L, 0L, null, 0L, TextAlignment(3), 0L, 0,
                        false, 0, 0, headingStyle, composer, 6, 0, 65022)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.d(modifier, 8f))
                    // A null message shows the fallback sentence. An empty message is not null, so
                    // it is shown as an empty line.
                    val message = (firstArg as Exception).message
                    val errorText = message ?: "An unexpected error occurred"
                    val bodyStyle: TextStyle = (composer.consume(typographyLocal) as MaterialTypography).body
                    // Body text uses the muted color from MaterialColorLocals and alignment value
                    // 3.
                    MaterialText.text(errorText, null, (composer.consume(MaterialColorLocals.local) as MaterialColors).muted,
                        0L, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65018)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.d(modifier, 32f))
                    val buttonModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val retryLabel = ErrorContents.retryLabel
                    // The retry callback is passed directly without a remember wrapper, with a
                    // modifier derived from c_2.c and 1.0f, and ErrorContents.retryLabel as
                    // content.
                    MaterialButtons.button(secondArg as Function0<*>, buttonModifier, false, null, null, null, null,
                        null, retryLabel, composer, 805306416, 508)
                    // Closes the column node.
                    composer.endGroup(true)
                }
                unit
            }
            // Timer toggle icon: first holds the running flag and second the paused flag. Both
            // state values must be Booleans, and a null value fails the cast.
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val running: StateValue = firstArg as MutableStateValue
                    val isRunning = running.value as Boolean
                    val paused: StateValue = secondArg as MutableStateValue
                    var icon: VectorIcon?
                    if (isRunning && !(paused.value as Boolean)) {
                        // Built once and cached in PauseGlyph.cached.
                        icon = PauseGlyph.cached
                        if (icon == null) {
                            val builder = IconBuilder("Filled.Pause", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = PathFillDefaults.nonZero
                            val fill = SolidBrush(ColorValues.black)
                            val path = PathCommands(0)
                            // Traced: (6,19) to (10,19) to (10,5) to (6,5) and back down to
                            // (6,19). The second subpath runs (14,5) to (14,19) to (18,19) to
                            // (18,5) to (14,5), giving two bars.
                            path.moveTo(6.0f, 19.0f)
                            path.horizontalLineToRelative(4.0f)
                            path.lineTo(10.0f, 5.0f)
                            path.lineTo(6.0f, 5.0f)
                            path.verticalLineToRelative(14.0f)
                            path.close()
                            path.moveTo(14.0f, 5.0f)
                            path.verticalLineToRelative(14.0f)
                            path.horizontalLineToRelative(4.0f)
                            path.lineTo(18.0f, 5.0f)
                            path.horizontalLineToRelative(-4.0f)
                            path.close()
                            IconBuilder.addPath(builder, path.nodes, fill)
                            icon = builder.build()
                            PauseGlyph.cached = icon
                        }
                    } else {
                        // The play icon is cached in Formats.playArrowIcon and built from a raw
                        // node list rather than PathCommands.
                        icon = Formats.playArrowIcon
                        if (icon == null) {
                            val builder = IconBuilder("Filled.PlayArrow", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = PathFillDefaults.nonZero
                            val fill = SolidBrush(ColorValues.black)
                            val nodes = ArrayList<Any>(32)
                            // Traced: start at (8,5), vertical line +14 to (8,19), relative line
                            // (+11,−7) to (19,12), then close back to (8,5).
                            nodes.add(MoveTo(8.0f, 5.0f))
                            nodes.add(RelativeVerticalLine(14.0f))
                            nodes.add(RelativeLine(11.0f, -7.0f))
                            nodes.add(ClosePath.INSTANCE)
                            IconBuilder.addPath(builder, nodes, fill)
                            icon = builder.build()
                            Formats.playArrowIcon = icon
                        }
                    }
                    // The description re-reads both states with the same condition used to choose
                    // the icon, so the label matches the icon on that pass. The size modifier uses
                    // 32f.
                    MaterialIcon.icon(icon,
                        if ((running.value as Boolean) && !(paused.value as Boolean)) "Pause timer" else "Start timer",
                        androidx.compose.foundation.layout.c_2.j(modifier, 32f), 0L, composer, 384, 8)
                }
                unit
            }
            // first must be an ActionEntry and second a Function1 selection callback.
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // ActionLambda(13, entry, onSelect) is rebuilt when the entry instance or the
                    // callback changes, and then serves as the text button's click.
                    composer.startReplaceGroup(778389136)
                    val entry = firstArg as ActionEntry
                    val entryChanged = composer.changedInstance(entry)
                    val onSelect = secondArg as Function1<Any?, Unit>
                    val anyChanged = entryChanged or composer.changed(onSelect)
                    var remembered = composer.rememberedValue()
                    if (anyChanged || remembered === empty) {
                        remembered = ActionLambda(13, entry, onSelect)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.endGroup(false)
                    // Text button content is the shared ActionContents.label.
                    MaterialButtons.textButton(onClick, null, false, null, null, null, ActionContents.label, composer,
                        805306368, 510)
                }
                unit
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // first must be an OptionItem and second a state holding a SettingsState.
                    val scheduled = ScheduledOption.INSTANCE
                    val option = firstArg as OptionItem
                    // Shows the fixed resource only for the scheduled option while settings are
                    // enabled. Any other option, or the scheduled option with enabled false, shows
                    // the option's own labelRes. The settings state is read only when the option
                    // matches, because && short-circuits.
                    if (option == scheduled && ((secondArg as MutableStateValue).value as SettingsState).enabled) {
                        // Each branch uses its own replace-group key, so switching between the
                        // fixed label and labelRes replaces the text rather than updating it in
                        // place.
                        composer.startReplaceGroup(-1160085624)
                        Material3Text.text(Strings.resolve(2131886320, composer), null, 0L, 0L, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 131070)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1159923649)
                        Material3Text.text(Strings.resolve(option.labelRes, composer), null, 0L, 0L, 0L, null, null, 0L,
                            0, false, 0, 0, null, composer, 0, 0, 131070)
                        composer.endGroup(false)
                    }
                }
                unit
            }
            // Log entry row: first must be a LogEntry and second a Function0 for the icon button.
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // Row modifier: c_2.c with 1.0f, then a_2.l with 8f.
                    val rowModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 8f)
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    Updaters.set(composer, setMeasurePolicy, rowPolicy)
                    val setLocals = NodeSetters.setLocals
                    Updaters.set(composer, setLocals, rowLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        NodeUpdates.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    Updaters.set(composer, setModifier, rowMaterialized)
                    // Nested column node, started after the row's setters and closed by the first
                    // endGroup(true) below. The icon button therefore lands in the row beside the
                    // column.
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentLocals()
                    // The column is materialized from the plain base modifier, with no padding or
                    // size.
                    val columnMaterialized = ModifierMaterializer.materialize(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, setMeasurePolicy, columnPolicy)
                    Updaters.set(composer, setLocals, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        NodeUpdates.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    Updaters.set(composer, setModifier, columnMaterialized)
                    val entry = firstArg as LogEntry
                    // Timestamp is formatted as abbreviated month, two-digit day, four-digit year
                    // and 24-hour time. ofPattern without a locale takes month names from the
                    // default locale.
                    val heading = Strings.resolveFormatted(2131886726,
                        arrayOf<Any?>(entry.timestamp.format(DateTimeFormatter.ofPattern("MMM dd, yyyy HH:mm"))), composer)
                    val typographyLocal = MaterialTypographyLocals.local
                    MaterialText.text(heading, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as MaterialTypography).label, composer, 0, 0, 65534)
                    // Replace group around the optional note, opened and closed on every pass.
                    composer.startReplaceGroup(-300534484)
                    val note = entry.note
                    // A null note emits nothing; an empty string is still emitted as a caption.
                    if (note != null) {
                        val captionStyle: TextStyle = (composer.consume(typographyLocal) as MaterialTypography).caption
                        MaterialText.text(note, null, (composer.consume(MaterialColorLocals.local) as MaterialColors).subdued,
                            0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 65530)
                    }
                    composer.endGroup(false)
                    // Closes the column node; the next endGroup(true) closes the row.
                    composer.endGroup(true)
                    val actionIcon = EntryIcons.entryAction
                    // The callback from second is passed directly as the icon button's click, with
                    // EntryIcons.entryAction as content.
                    MaterialButtons.iconButton(secondArg as Function0<*>, null, false, null, actionIcon, composer, 196608)
                    composer.endGroup(true)
                }
                unit
            }
            // Day entry row: first must be a DayEntry and second a Function0 for the icon button.
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val rowModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 8f)
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    Updaters.set(composer, setMeasurePolicy, rowPolicy)
                    val setLocals = NodeSetters.setLocals
                    Updaters.set(composer, setLocals, rowLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        NodeUpdates.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    Updaters.set(composer, setModifier, rowMaterialized)
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentLocals()
                    val columnMaterialized = ModifierMaterializer.materialize(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, setMeasurePolicy, columnPolicy)
                    Updaters.set(composer, setLocals, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        NodeUpdates.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    Updaters.set(composer, setModifier, columnMaterialized)
                    val day = firstArg as DayEntry
                    // Same layout as kind 10, but the date pattern has no time part and the
                    // summary caption is always shown.
                    val heading = Strings.resolveFormatted(2131886744,
                        arrayOf<Any?>(day.date.format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))), composer)
                    val typographyLocal = MaterialTypographyLocals.local
                    MaterialText.text(heading, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as MaterialTypography).label, composer, 0, 0, 65534)
                    // day.summary is the single format argument of the summary string.
                    val summary = Strings.resolveFormatted(2131886745, arrayOf<Any?>(day.summary), composer)
                    val captionStyle: TextStyle = (composer.consume(typographyLocal) as MaterialTypography).caption
                    MaterialText.text(summary, null, (composer.consume(MaterialColorLocals.local) as MaterialColors).subdued,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 65530)
                    // Closes the column, so the icon button below becomes the row's second child.
                    composer.endGroup(true)
                    val actionIcon = EntryIcons.dayAction
                    MaterialButtons.iconButton(secondArg as Function0<*>, null, false, null, actionIcon, composer, 196608)
                    // Closes the row node.
                    composer.endGroup(true)
                }
                unit
            }
            // List dialog: first must be a List and second a Function0 passed into the list
            // content.
            12 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-1078956011)
                    // No keys are given, so the ListState is obtained through ListState.SAVER with
                    // StateFactory(0) rather than recreated on each recomposition.
                    val listState = Saveables.rememberSaved(arrayOfNulls<Any>(0), ListState.SAVER, StateFactory(0),
                        composer, 72, 4) as ListState
                    composer.endGroup(false)
                    // DialogHost.host receives two false flags and a composable lambda wrapping
                    // ListContent(5, list, listState, callback, false).
                    DialogHost.host(false, false,
                        ComposableLambdas.create(-1316599089,
                            ListContent(5, firstArg as List<*>, listState, secondArg as Function0<*>, false), composer),
                        composer, 384)
                }
                unit
            }
            // first must be a DialogDestination and second the BackStackEntry passed to its
            // content.
            13 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val content = (firstArg as DialogDestination).content
                    content.call(secondArg as BackStackEntry, composer, 0)
                }
                unit
            }
            // The only branch that delegates to renderScoped.
            14 -> renderScoped(p1, p2)
            else -> {
                // Every kind outside 0–14 lands here.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // first must be a BackStackEntry whose destination is a ComposeDestination, or
                    // the cast throws.
                    val entry = firstArg as BackStackEntry
                    val destination: Destination = entry.destination
                    val composeDestination = destination as ComposeDestination
                    // Renders the destination's content with the AnimatedScope from second, the
                    // entry and zero flags.
                    composeDestination.content.render(secondArg as AnimatedScope, entry, composer, 0)
                }
                unit
            }
        }
    }
}
