/*
 * Collects free-standing helpers for several screens: text-range adjustment on ranges packed into
 * a Long, NaN-rejecting rounding, length-prefixed Parcel field writers, Compose-style UI
 * functions, key-event routing for activities and dialogs, lazily cached vector icons, progression
 * arithmetic and priority-node validation. A text range is one Long, with the start in the high 32
 * bits and the end in the low 32 bits; packIntsToLong builds it and adjustTextSelection and
 * clampRange read it. The Parcel writers share one header layout: writeSmallHeader encodes a fixed
 * size inline, while beginObjectHeader and finishObjectHeader reserve a length slot and backfill
 * it after the payload. Each UI function opens a restart group, builds a per-parameter change
 * mask, skips when the mask shows nothing changed, remembers callbacks in composer slots, and
 * registers a restart block that re-invokes it with the same arguments.
 */
package app.ui2

import app.ui.actions.ScreenActionHandler
import analytics.AnalyticsLogger
import android.app.ActionBar
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.HandwritingGesture
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.ui.layout.Arrangements
import arrangement.BoxPolicies
import arrangement.ColumnPolicies
import arrangement.ContentPadding
import app.ui.layout.HorizontalArrangement
import arrangement.ItemContent
import arrangement.RowPolicies
import arrangement.VerticalArrangement
import borders.BorderStrokes
import cardlambdas.ContainerRestart
import cardlambdas.WeekBlock
import app.ui.content.InvokeDelegate
import colorparse.ColorAlpha
import core.DataPath
import coroutines.DispatchContext
import coroutines.TaskScope
import database.ValidationException
import daycounts.DayCountBlock
import dimens.Dimensions
import drawing.DrawingCache
import editing.TextSelectionList
import errors.CheckFailure
import functions.Action
import functions.Action1
import functions.Action2
import futures.FutureBuilders
import graphics.ColorValue
import graphics.GraphicsCacheEntry
import graphics.GraphicsCacheHolder
import graphics.GraphicsContextHandle
import graphics.RectangleShapes
import graphics.SolidFill
import app.calendar.week.ItemCard
import habitcards.ItemCardLambda
import app.habit.model.Habit
import app.habit.model.HabitLog
import helpers.CharacterCheck
import icons.AppIcons
import input.HandwritingText
import input.TextEditCommand
import input.TextRangeEnd
import input.TextSelectionStart
import insets.InsetsModifiers
import interaction.InteractionSourceHandle
import interaction.StrokeSpec
import lambdas.ComposableContent
import lambdas.ComposableLambdas
import lazylayout.LayoutSemanticState
import lazylayout.LazyLayouts
import lazylayout.PrefetchDefaults
import lazylayout.PrefetchScheduler
import lazylist.ConsumerBox
import lazylist.DayPlan
import lazylist.DerivedRead
import lazylist.FlexibleRowBlock
import lazylist.ItemDraggable
import lazylist.ListBuilder
import lazylist.RowAdapter
import lazylist.ValueProvider
import material.MaterialColors
import material.MaterialColorsLocal
import material.MaterialShapes
import material.MaterialShapesLocal
import material.MaterialText
import material.MaterialTypography
import material.MaterialTypographyLocal
import material.ScaffoldStateHolder
import material.ScaffoldStates
import material3.AccentColors
import material3.AccentColorsLocal
import material3.ClickableCards
import material3.M3Shapes
import material3.M3Surface
import material3.M3Text
import material3.M3Typography
import material3.ShapesLocal
import material3.TypographyLocal
import navactions.ArrayHolder
import app.settings.SettingsStateCallback
import navigation.ScreenNavigator
import node.UiNodeSetters
import nodeupdates.NodeUpdater
import plancards.PlanItemBlock
import app.workout.ui.WorkoutWeekContent
import plancards.WorkoutWeekContentBlock
import app.workout.TrainingPlan
import platform.PlatformLocals
import platform.TextJoiner
import reflection.PropertyRef
import refreshactions.NavigationScope
import requirements.LayoutRequirements
import results.PendingValue
import runtime.ComposerConstants
import runtime.ComposerUtils
import runtime.IntCell
import runtime.SentinelValue
import runtime.UiComposer
import runtime.ValueHolder
import scrolling.FlexibleBlock
import scrolling.FocusClickHandler
import scrolling.OverscrollHandler
import scrolling.ScrollAxis
import selectables.SelectableBlock
import selectors.FabLambdas
import selectors.HandlerBlock
import semantics.SemanticsModifiers
import sessionlabels.SessionsLabelBlock
import shapes.CornerShape
import shapes.RoundedShapes
import snapshot.DataNode
import snapshot.DeferredLeaf
import snapshot.DoubleLeaf
import snapshot.NumberNode
import snapshot.PriorityKind
import snapshot.StringLeaf
import surfaces.MaterialSurface
import text.StyledText
import text.TextRanges
import textchecks.TextRequirements
import app.stopwatch.LambdaDispatcher
import app.suspend.ManageTimersViewModel
import app.suspend.TimersUiState
import timerscreen.ClickAction
import app.task.ContentLambda
import timerscreen.ContentWithCallbacks
import timerscreen.ManageTimersBlock
import timerscreen.ScreenActionHandlerBlock
import tracking.LabeledCheckbox
import tvmaterial.BorderSpec
import tvmaterial.ContentColorLocal
import tvmaterial.FocusLostHandler
import tvmaterial.ItemColorSet
import tvmaterial.ItemDefaults
import tvmaterial.ItemScale
import tvmaterial.ItemState
import tvmaterial.TvColorScheme
import tvmaterial.TvColorSchemeLocal
import ui.Alignments
import ui.HorizontalAlign
import ui.ModifierCompanion
import ui.ModifierMaterializer
import ui.UiModifier
import ui.VerticalAlign
import vector.EditCommandCallback
import vector.PathCommands
import vector.PathNodeRelative
import vector.VectorDefaults
import vector.VectorIcon
import vector.VectorIconBuilder
import viewcompat.KeyDispatchHelper
import viewcompat.KeyEventHandler
import viewcompat.KeyTag
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.time.DayOfWeek
import java.time.LocalDate

const val FIRST_ZERO = 0
const val SECOND_ZERO = 0
const val THIRD_ZERO = 0

/**
 * Becomes true after the first reflective search for onMenuKeyEvent, whether or not that search
 * succeeded, so dispatchKeyEventForCallback searches only once; a failed search leaves
 * onMenuKeyEventMethod null.
 */
var menuKeyLookupDone = false
var onMenuKeyEventMethod: Method? = null
/**
 * Becomes true after the first reflective read of the Dialog listener field, so the
 * getDeclaredField cost is paid once; when the field is not found, dialogOnKeyListenerField stays
 * null and dialogs skip the listener step.
 */
var dialogKeyListenerLookupDone = false
var dialogOnKeyListenerField: Field? = null
var cachedGraphicsEntry: GraphicsCacheEntry? = null
var cachedGraphicsHolder: GraphicsCacheHolder? = null
var cachedDrawingCache: DrawingCache? = null

/**
 * Filled by getVolumeUpIcon on its first call and returned directly on every later call.
 */
var volumeUpIcon: VectorIcon? = null
/**
 * Filled by getCheckBoxOutlineBlankIcon on its first call, so the path is built once and the same
 * VectorIcon is shared afterwards.
 */
var checkBoxOutlineBlankIcon: VectorIcon? = null
var thirdIconCache: VectorIcon? = null
var fourthIconCache: VectorIcon? = null
var fifthIconCache: VectorIcon? = null

/**
 * When z1 is true, widens the range l by one run of whitespace that sits between the range and an
 * adjacent punctuation or symbol character. It then hands the callback a single TextSelectionList
 * with two commands, built from the range's end offset and from TextRanges.length of the (possibly
 * widened) range. When z1 is false, l is used as it is.
 */
fun adjustTextSelection(l: Long, g: StyledText, z1: Boolean, c: EditCommandCallback) {
    var selection = l
    if (z1) {
        val c2 = TextRanges.rangeMarker
        // Unpacks the range: the start comes from the high 32 bits and the end from the low 32
        // bits, in the layout that packIntsToLong produces.
        var i1 = (selection shr 32).toInt()
        var i2 = (selection and 0xffffffffL).toInt()
        var i4 = 10
        // At the text's start there is no previous code point, so the placeholder 10 stands in for
        // it. The end check below does the same when the end is at the text's length, so neither
        // edge reads out of bounds.
        var i5 = if (i1 > 0) Character.codePointBefore(g, i1) else 10
        if (i2 < g.text.length) {
            i4 = Character.codePointAt(g, i2)
        }
        // Backward case: whitespace just before the start and punctuation or a symbol just at the
        // end. Example: text "ab  ." with range [4,4). The char before 4 is a space and the char
        // at 4 is '.', so the start steps 4→3→2, stops because 'b' is not whitespace, and the
        // range becomes [2,4).
        if (i1 > 0 && CharacterCheck.isWhitespace(i5) && (CharacterCheck.isPunctuation(i4) || CharacterCheck.isSymbol(i4))) {
            // Extend the range backwards over the whitespace before it
            while (true) {
                // Steps by charCount, so a surrogate pair is skipped as one code point. The check
                // against zero stops the walk at the start of the text.
                i1 -= Character.charCount(i5)
                if (i1 == 0) break
                i5 = Character.codePointBefore(g, i1)
                if (!CharacterCheck.isWhitespace(i5)) break
            }
            // Repacks only in the backward case. The forward case repacks inside its own loop, and
            // when neither case matches, selection keeps the caller's value.
            selection = packIntsToLong(i1, i2)
        } else if (i2 < g.text.length && CharacterCheck.isWhitespace(i4) && (CharacterCheck.isPunctuation(i5) || CharacterCheck.isSymbol(i5))) {
            // Extend the range forwards over the whitespace after it
            while (true) {
                // Forward case, the mirror of the backward one: whitespace at the end and
                // punctuation or a symbol before the start. The end then advances over whitespace
                // until a non-whitespace code point or the end of the text.
                i2 += Character.charCount(i4)
                if (i2 != g.text.length) {
                    i4 = Character.codePointAt(g, i2)
                    if (CharacterCheck.isWhitespace(i4)) continue
                }
                selection = packIntsToLong(i1, i2)
                break
            }
        }
    }
    // The low 32 bits hold the range end, and that offset is the position both sides of the first
    // command use.
    val end = (0xffffffffL and selection).toInt()
    val x = TextSelectionStart(end, end)
    val c2 = TextRanges.length(selection)
    // Both commands go through the callback in one list, so the receiver applies them together
    // rather than as two separate invocations.
    val gs = arrayOf<TextEditCommand>(x, TextRangeEnd(c2, 0))
    c.invoke(TextSelectionList(gs))
}

/**
 * Returns the Resources of the Context supplied by LocalContext.
 */
fun getResources2(o: UiComposer): Resources {
    // The configuration value is discarded; reading LocalConfiguration is what ties this call site
    // to configuration changes, so resource lookups made from the result are redone when it
    // changes.
    o.consume(LocalConfiguration)
    return (o.consume(LocalContext) as Context).resources
}

/**
 * Rounds half up through Math.round and saturates to the Int range instead of wrapping. For
 * example, 2.5 gives 3, -2.5 gives -2, 3.0E9 gives Int.MAX_VALUE, and NaN throws.
 */
fun roundDoubleToInt(d2: Double): Int {
    return when {
        d2.isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
        // These bounds are checked before the Long result of Math.round is narrowed, so toInt
        // never sees a value outside the Int range.
        d2 > 2.147483647E9 -> Int.MAX_VALUE
        d2 < -2.147483648E9 -> Int.MIN_VALUE
        else -> Math.round(d2).toInt()
    }
}

/**
 * Math.round(Float) already returns an Int that saturates at Int.MIN_VALUE and Int.MAX_VALUE, so
 * only NaN needs an explicit check, because Math.round would otherwise turn it into 0.
 */
fun roundFloatToInt(f: Float): Int {
    if (f.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return Math.round(f)
}

/**
 * Math.round(Double) saturates at the Long bounds, and NaN is rejected first because it would
 * otherwise round to 0.
 */
fun roundDoubleToLong(d2: Double): Long {
    if (d2.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return Math.round(d2)
}

/**
 * Does nothing when z1 is true. When it is false, throws CheckFailure with code 2 and a message
 * built from s2 and o.
 */
fun checkState(o: Any?, s2: String, z1: Boolean) {
    if (!z1) {
        throw CheckFailure(android.support.v4.media.session.a_2.R(s2, o), 2)
    }
}

/**
 * A null Boolean writes nothing at all, so the field is absent. Otherwise it writes a small header
 * declaring 4 bytes, followed by 1 for true or 0 for false.
 */
fun writeBooleanObject(parcel: Parcel, i1: Int, b2: Boolean?) {
    if (b2 == null) return
    writeSmallHeader(parcel, i1, 4)
    parcel.writeInt(if (b2) 1 else 0)
}

/**
 * A null Bundle writes a zero-length header only when z1 is set, which keeps the field id present
 * but empty; without z1 the field is omitted. writeByteArray, writeIntArray, writeParcelable,
 * writeStringValue and writeParcelableList follow the same rule.
 */
fun writeBundle(parcel: Parcel, i1: Int, bundle: Bundle?, z1: Boolean) {
    if (bundle == null) {
        if (z1) writeSmallHeader(parcel, i1, 0)
        return
    }
    // The payload length is not known in advance, so beginObjectHeader reserves it and
    // finishObjectHeader fills it in once writeBundle has moved the position.
    val i2 = beginObjectHeader(i1, parcel)
    parcel.writeBundle(bundle)
    finishObjectHeader(i2, parcel)
}

fun writeByteArray(parcel: Parcel, i1: Int, bs: ByteArray?, z1: Boolean) {
    if (bs == null) {
        if (z1) writeSmallHeader(parcel, i1, 0)
        return
    }
    val i2 = beginObjectHeader(i1, parcel)
    parcel.writeByteArray(bs)
    finishObjectHeader(i2, parcel)
}

/**
 * Declares 8 bytes in the small header because a double occupies 8 bytes in a Parcel. A null value
 * writes nothing.
 */
fun writeDoubleObject(parcel: Parcel, i1: Int, d2: Double?) {
    if (d2 == null) return
    writeSmallHeader(parcel, i1, 8)
    parcel.writeDouble(d2.toDouble())
}

/**
 * Unlike the writers that take z1, a null binder is always omitted; no empty header is written.
 */
fun writeIBinder(parcel: Parcel, i1: Int, binder: IBinder?) {
    if (binder == null) return
    val i2 = beginObjectHeader(i1, parcel)
    parcel.writeStrongBinder(binder)
    finishObjectHeader(i2, parcel)
}

fun writeIntArray(parcel: Parcel, i1: Int, iss: IntArray?, z1: Boolean) {
    if (iss == null) {
        if (z1) writeSmallHeader(parcel, i1, 0)
        return
    }
    val i2 = beginObjectHeader(i1, parcel)
    parcel.writeIntArray(iss)
    finishObjectHeader(i2, parcel)
}

fun writeIntegerObject(parcel: Parcel, i1: Int, integer: Int?) {
    if (integer == null) return
    writeSmallHeader(parcel, i1, 4)
    parcel.writeInt(integer.toInt())
}

fun writeLongObject(parcel: Parcel, i1: Int, l: Long?) {
    if (l == null) return
    writeSmallHeader(parcel, i1, 8)
    parcel.writeLong(l.toLong())
}

/**
 * i2 is handed to writeToParcel unchanged as its flags. The object's own bytes end up wrapped in a
 * length-prefixed field.
 */
fun writeParcelable(parcel: Parcel, i1: Int, parcelable: Parcelable?, i2: Int, z1: Boolean) {
    if (parcelable == null) {
        if (z1) writeSmallHeader(parcel, i1, 0)
        return
    }
    val i4 = beginObjectHeader(i1, parcel)
    parcelable.writeToParcel(parcel, i2)
    finishObjectHeader(i4, parcel)
}

fun writeStringValue(parcel: Parcel, i1: Int, s2: String?, z1: Boolean) {
    if (s2 == null) {
        if (z1) writeSmallHeader(parcel, i1, 0)
        return
    }
    val i2 = beginObjectHeader(i1, parcel)
    parcel.writeString(s2)
    finishObjectHeader(i2, parcel)
}

fun writeStringList(parcel: Parcel, i1: Int, list: List<String>?) {
    if (list == null) return
    val i2 = beginObjectHeader(i1, parcel)
    parcel.writeStringList(list)
    finishObjectHeader(i2, parcel)
}

/**
 * Writes the element count, then one entry per element. A null element is a single 0; any other
 * element is its byte length followed by its bytes. A null array omits the field entirely.
 */
fun writeParcelableArray(parcel: Parcel, i1: Int, parcelables: Array<out Parcelable?>?, i2: Int) {
    if (parcelables == null) return
    val i4 = beginObjectHeader(i1, parcel)
    val length = parcelables.size
    parcel.writeInt(length)
    for (i5 in 0 until length) {
        val parcelable = parcelables[i5]
        if (parcelable == null) {
            parcel.writeInt(0)
        } else {
            // Each element is prefixed by a presence flag and its byte length
            val dataPosition = parcel.dataPosition()
            // This 1 is only a placeholder. The lines below seek back to it and overwrite it with
            // the element's byte count, so the finished entry is that count followed by the
            // element's bytes.
            parcel.writeInt(1)
            val dataPosition1 = parcel.dataPosition()
            parcelable.writeToParcel(parcel, i2)
            val dataPosition2 = parcel.dataPosition()
            parcel.setDataPosition(dataPosition)
            // The count is measured from just after the placeholder to the end of the element's
            // data. Restoring dataPosition2 afterwards lets the next element append after this
            // one.
            parcel.writeInt(dataPosition2 - dataPosition1)
            parcel.setDataPosition(dataPosition2)
        }
    }
    finishObjectHeader(i4, parcel)
}

/**
 * Same per-element layout as writeParcelableArray: a count, then 0 for null or a byte length plus
 * bytes. Here a null list gets an empty header when z1 is set.
 */
fun writeParcelableList(parcel: Parcel, i1: Int, list: List<Parcelable?>?, z1: Boolean) {
    if (list == null) {
        if (z1) writeSmallHeader(parcel, i1, 0)
        return
    }
    val i2 = beginObjectHeader(i1, parcel)
    val size = list.size
    parcel.writeInt(size)
    for (i4 in 0 until size) {
        val parcelable = list[i4]
        if (parcelable == null) {
            parcel.writeInt(0)
        } else {
            val dataPosition = parcel.dataPosition()
            parcel.writeInt(1)
            val dataPosition1 = parcel.dataPosition()
            // Flags are fixed at 0 here, whereas writeParcelableArray forwards its caller's flags.
            parcelable.writeToParcel(parcel, 0)
            val dataPosition2 = parcel.dataPosition()
            parcel.setDataPosition(dataPosition)
            parcel.writeInt(dataPosition2 - dataPosition1)
            parcel.setDataPosition(dataPosition2)
        }
    }
    finishObjectHeader(i2, parcel)
}

/**
 * Maps i1 to i1 + 1 for i1 in 0..2 by searching the values 1, 2 and 3 for one whose value minus
 * one equals i1; any other input falls back to 1. For example, 2 gives 3 and 5 gives 1.
 */
fun decodeEnumValue(i1: Int): Int {
    val iss = intArrayOf(1, 2, 3)
    for (i2 in 0 until 3) {
        val i4 = iss[i2]
        val i5 = i4 - 1
        if (i4 == 0) throw NullPointerException()
        if (i5 == i1) return i4
    }
    return 1
}

// Writes a field header with a length placeholder and returns the start of the payload
fun beginObjectHeader(i1: Int, parcel: Parcel): Int {
    // The 0xffff in the high half marks a header whose length is in the next int rather than
    // packed inline. Example: field id 5 becomes 0xffff0005.
    parcel.writeInt(i1 or 0xffff0000.toInt())
    // Reserves the length int. If a payload is written without a following finishObjectHeader, it
    // stays 0.
    parcel.writeInt(0)
    return parcel.dataPosition()
}

// Fills in the payload length reserved by beginObjectHeader
fun finishObjectHeader(i1: Int, parcel: Parcel) {
    val dataPosition = parcel.dataPosition()
    // i1 is the payload start, so i1 - 4 is the reserved slot. Example: if the header starts at
    // 100, the payload starts at 108; a 12-byte payload ends at 120, 12 is written at 104, and the
    // position returns to 120.
    parcel.setDataPosition(i1 - 4)
    parcel.writeInt(dataPosition - i1)
    parcel.setDataPosition(dataPosition)
}

fun writeSmallHeader(parcel: Parcel, i1: Int, i2: Int) {
    // Packs the field id into the low 16 bits and the size into the high 16 bits of one int.
    // Example: id 3 with size 4 gives 0x00040003. The size must be below 0xffff so it is not
    // mistaken for the long-header marker.
    parcel.writeInt(i1 or (i2 shl 16))
}

/**
 * Shows onClick-driven content on a surface with 8-unit rounded corners. Only onClick is
 * change-tracked here; the modifier s is not compared.
 */
fun ClickableContainer(s: UiModifier, onClick: Action, o: UiComposer, i1: Int) {
    o.startRestartGroup(-1555250236)
    // onClick owns the 3-bit slot starting at bit 4 of the mask: 32 means it changed and 16 means
    // it did not, merged with the caller's bits in i1.
    val i2 = (if (o.changedInstance(onClick)) 32 else 16) or i1
    // Skips only when onClick reads unchanged (16), bit 1 from the caller is set and bit 0 is
    // clear, and the composer agrees to skip; otherwise the whole body runs again.
    if ((i2 and 0x13) == 18 && o.skipping()) {
        o.skipToGroupEnd()
    } else {
        val s1 = androidx.compose.foundation.layout.c_2.c(s, 1.0f)
        val f = 8f
        val s3 = androidx.datastore.preferences.protobuf.d_2.m(s1, RoundedShapes.rounded(f))
        o.startReplaceGroup(504364261)
        // The remembered click action is rebuilt when onClick's slot says changed (32) or when the
        // slot is still empty on the first composition; otherwise the same InvokeDelegate instance
        // is reused.
        val i4 = if ((i2 and 0x70) == 32) 1 else 0
        var cVar = o.rememberedValue()
        if (i4 != 0 || cVar === ComposerConstants.EMPTY) {
            cVar = InvokeDelegate(onClick, 7)
            o.updateRememberedValue(cVar)
        }
        val a = cVar as Action
        o.end(false)
        // The default mask 60 (4|8|16|32) makes TintedSurface ignore the 0L color, the null stroke
        // and the 0.0f passed here and use its defaults. Bit 2 is clear, so the rounded shape
        // passed here is kept.
        TintedSurface(androidx.compose.foundation.a_2.d(7, a, null, s3, false), RoundedShapes.rounded(f), 0L, null, 0.0f,
            ComposableLambdas.composableLambda(1629874561, ContentLambda(onClick, s, 3), o), o, 1572864, 60)
    }
    // endRestartGroup yields a scope only when this group can be recomposed on its own; the stored
    // block replays the call with the original arguments.
    val scope = o.endRestartGroup()
    if (scope != null) {
        scope.block = ContainerRestart(s, onClick, i1, 0)
    }
}

/**
 * Forwards to MaterialSurface.surface after filling defaults picked by bits of i2. Bit 2 selects
 * the theme's medium shape, bit 4 the theme's surface color, bit 16 drops the stroke and bit 32
 * forces f to 1.0f. In every case the content color is derived from the background color that was
 * finally chosen.
 */
fun TintedSurface(s: UiModifier, e: CornerShape?, long: Long, u: StrokeSpec?, f: Float, c: ComposableContent, o: UiComposer, i1: Int, i2: Int) {
    val e1 = if ((i2 and 2) != 0) (o.consume(MaterialShapesLocal.local) as MaterialShapes).medium else e
    val l1 = if ((i2 and 4) != 0) (o.consume(MaterialColorsLocal.local) as MaterialColors).surface() else long
    val e2 = if ((i2 and 0x10) != 0) null else u
    val f2 = if ((i2 and 0x20) != 0) 1.0f else f
    // i1 is masked with 0x3FFFFE, which clears bit 0 and everything above bit 21, before it is
    // forwarded as the surface's change mask.
    MaterialSurface.surface(s, e1, l1, MaterialColorsLocal.contentColorFor(l1, o), e2, f2, c, o, i1 and 0x3FFFFE, 0)
}

/**
 * Draws a clickable card for habit d whose content is an ItemCard built from the logs, the flag
 * z1, the track callback and firstDayOfWeek. Tapping the card runs onHabitClick with d.
 */
fun HabitCalendarGrid(p: ModifierCompanion?, d: Habit, firstDayOfWeek: DayOfWeek, list: List<HabitLog>, z1: Boolean,
                      onTrackHabitClick: Action2, onHabitClick: Action1,
                      o: UiComposer, i1: Int) {
    o.startRestartGroup(1756578432)
    // One slot per parameter, each taking the higher of its two values when the argument changed.
    // The 6 ORed in marks the first parameter's slot without comparing p.
    val i2 = i1 or 6 or
            (if (o.changedInstance(d)) 32 else 16) or
            (if (o.changed(firstDayOfWeek)) 256 else 128) or
            (if (o.changedInstance(list)) 2048 else 1024) or
            (if (o.changedBoolean(z1)) 16384 else 8192) or
            (if (o.changedInstance(onTrackHabitClick)) 131072 else 65536) or
            (if (o.changedInstance(onHabitClick)) 1048576 else 524288)
    // When the body runs, the restart block receives ModifierCompanion.instance rather than p; the
    // caller's p is kept only when the group is skipped.
    val p1: ModifierCompanion?
    if ((0x92493 and i2) == 599186 && o.skipping()) {
        o.skipToGroupEnd(); p1 = p
    } else {
        p1 = ModifierCompanion.instance
        val e = RoundedShapes.rounded(8f)
        o.startReplaceGroup(1700203713)
        // The click action captures both onHabitClick and d, so it is rebuilt when either changes.
        // A stale d would report the wrong habit.
        val z2 = ((i2 and 0x380000) == 1048576) or o.changedInstance(d)
        var cVar = o.rememberedValue()
        if (z2 || cVar === ComposerConstants.EMPTY) {
            cVar = ClickAction(7, onHabitClick, d)
            o.updateRememberedValue(cVar)
        }
        val a = cVar as Action
        o.end(false)
        // The card content is wrapped in a composableLambda under a fixed key, so the same lambda
        // slot is reused across recompositions.
        ClickableCards.card(a, false, e, null, null,
            ComposableLambdas.composableLambda(2023133941, ItemCard(d, list, z1, onTrackHabitClick, firstDayOfWeek), o), o, 100663344)
    }
    val scope = o.endRestartGroup()
    if (scope != null) {
        scope.block = ItemCardLambda(p1, d, firstDayOfWeek, list, z1, onTrackHabitClick, onHabitClick, i1)
    }
}

/**
 * Lays out one row for habit d: an icon box tinted with the habit's color, a weighted column with
 * the name and description, and a trailing checkbox whose checked state depends on whether any log
 * is dated today.
 */
fun SessionSummaryCard(s: UiModifier?, d: Habit, list: List<HabitLog>, z1: Boolean, e: Action2, o: UiComposer, i1: Int) {
    o.startRestartGroup(488042459)
    // Tracks d, list, z1 and e; s is not compared, and the 6 ORed in occupies s's slot.
    val i2 = i1 or 6 or (if (o.changedInstance(d)) 32 else 16) or (if (o.changedInstance(list)) 256 else 128) or
            (if (o.changedBoolean(z1)) 2048 else 1024) or (if (o.changedInstance(e)) 16384 else 8192)
    val s1: UiModifier?
    if ((i2 and 0x2493) == 9362 && o.skipping()) {
        o.skipToGroupEnd(); s1 = s
    } else {
        val a1 = ModifierCompanion.instance
        // Each layout node below follows the same sequence: get a policy, read the key hash and
        // local map, materialize the modifier, then start a reusable node and set policy, locals,
        // key hash and modifier in that order.
        val s0 = RowPolicies.rowPolicy(Arrangements.start, Alignments.top, o, 0)
        val i4 = o.compoundKeyHash
        val i0 = o.currentCompositionLocalMap()
        val s3 = ModifierMaterializer.materialize(o, a1)
        val b2 = UiNodeSetters.constructor
        // When inserting, a new node is created from the constructor; otherwise the existing node
        // at this position is reused and only its properties are updated by the set calls.
        o.startReusableNode()
        if (o.inserting) o.createNode(b2) else o.useNode()
        val g1 = UiNodeSetters.setMeasurePolicy
        ComposerUtils.set(o, g1, s0)
        val f = UiNodeSetters.setLocalMap
        ComposerUtils.set(o, f, i0)
        val i5 = UiNodeSetters.setCompositeKeyHash
        // The key hash is written only on insertion or when it differs from the remembered one,
        // which avoids redundant node updates.
        if (o.inserting || o.rememberedValue() != i4) NodeUpdater.updateNode(i4, o, i4, i5)
        val d2 = UiNodeSetters.setModifier
        ComposerUtils.set(o, d2, s3)
        val f1 = 8f
        val s4 = androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.a_2.p(a1, 0.0f, f1, 0.0f, 0.0f, 13), 40)
        val f2 = 16f
        val s5 = androidx.datastore.preferences.protobuf.d_2.m(s4, RoundedShapes.rounded(f2))
        val d3 = d.color
        // The box background is the habit's parsed color at 20% alpha. d.color is parsed again
        // further down for the checkbox.
        val s6 = androidx.compose.foundation.a_2.b(s5, ColorValue.withAlpha(0.2f, ColorAlpha.parse(d3)), RectangleShapes.rectangle)
        val h = BoxPolicies.boxPolicy(Alignments.center, false)
        val i6 = o.compoundKeyHash
        val i0b = o.currentCompositionLocalMap()
        val s7 = ModifierMaterializer.materialize(o, s6)
        o.startReusableNode()
        if (o.inserting) o.createNode(b2) else o.useNode()
        ComposerUtils.set(o, g1, h)
        ComposerUtils.set(o, f, i0b)
        if (o.inserting || o.rememberedValue() != i6) NodeUpdater.updateNode(i6, o, i6, i5)
        ComposerUtils.set(o, d2, s7)
        val a4 = TypographyLocal.local
        val j1 = (o.consume(a4) as M3Typography).bodyLarge
        // The habit's icon string is drawn as text in bodyLarge inside the centered box.
        M3Text.text(d.icon, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, j1, o, 0, 0, 65534)
        // end(true) closes the icon box node. Each end must pair with its startReusableNode, or
        // later nodes nest under the wrong parent.
        o.end(true)

        if (!(1.0f > 0.0)) LayoutRequirements.fail("invalid weight; must be greater than zero")
        // The weight of 1.0 gives the text column all width left over by the icon box and the
        // checkbox.
        val s8 = androidx.compose.foundation.layout.a_2.p(LayoutWeightElement(1.0f, true), f2, f1, 0.0f, 0.0f, 12)
        val w = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, o, 0)
        val i7 = o.compoundKeyHash
        val i0c = o.currentCompositionLocalMap()
        val s9 = ModifierMaterializer.materialize(o, s8)
        o.startReusableNode()
        if (o.inserting) o.createNode(b2) else o.useNode()
        ComposerUtils.set(o, g1, w)
        ComposerUtils.set(o, f, i0c)
        if (o.inserting || o.rememberedValue() != i7) NodeUpdater.updateNode(i7, o, i7, i5)
        ComposerUtils.set(o, d2, s9)
        val g2 = (o.consume(a4) as M3Typography).titleLarge
        // The name uses titleLarge and the description bodyMedium; the value 3072 passed for both
        // comes from fixed arguments rather than from this function's mask.
        M3Text.text(d.name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, g2, o, 0, 3072, 57342)
        val k1 = (o.consume(a4) as M3Typography).bodyMedium
        M3Text.text(d.description, null, 0L, 0L, null, 0L, null, 0L, 0, false, 2, 0, k1, o, 0, 3072, 57342)
        o.end(true)

        val s10 = androidx.compose.foundation.layout.a_2.p(a1, f2, f1, 0.0f, 0.0f, 12)
        // The checkbox receives the inverse of z1 together with the habit's color.
        val z2 = !z1
        val l = ColorAlpha.parse(d3)
        // True when any log has today's date, as given by LocalDate.now in the system default time
        // zone; an empty list gives false.
        val z3 = list.any { it.date == LocalDate.now() }
        o.startReplaceGroup(-1406703135)
        // The checkbox callback wraps e and is rebuilt only when e's slot reads changed (16384) or
        // nothing is remembered yet.
        val i8 = if ((i2 and 0xE000) == 16384) 1 else 0
        var cVar2 = o.rememberedValue()
        if (i8 != 0 || cVar2 === ComposerConstants.EMPTY) {
            cVar2 = ScreenActionHandler(e, 6)
            o.updateRememberedValue(cVar2)
        }
        val c = cVar2 as Action1
        o.end(false)
        // The final end(true) closes the outer row opened at the start of the body.
        LabeledCheckbox.checkbox(s10, 0.0f, z2, l, z3, c, o, 0)
        o.end(true)
        s1 = a1
    }
    val scope = o.endRestartGroup()
    if (scope != null) {
        // The restart block receives s1, which is ModifierCompanion.instance after the body ran
        // and the caller's s when skipped.
        scope.block = WeekBlock(s1, d, list, z1, e, i1, 1)
    }
}

/**
 * Puts WorkoutWeekContent for plan inside an M3Surface built on modifier s. Only plan and s take
 * part in the change mask.
 */
fun WorkoutPlanItem(plan: TrainingPlan, a: Action, s: UiModifier, o: UiComposer, i1: Int) {
    o.startRestartGroup(-846630976)
    // The caller's slot bits are honoured: a comparison runs only when the caller left the slot at
    // 0; otherwise the caller's value is kept.
    var i2 = if ((i1 and 6) == 0) (if (o.changedInstance(plan)) 4 else 2) or i1 else i1
    if ((i1 and 0x180) == 0) i2 = i2 or (if (o.changed(s)) 256 else 128)
    // 130 means s reads unchanged (128), plan's slot holds 2 (unchanged) and bit 0 is clear.
    if ((i2 and 0x83) == 130 && o.skipping()) {
        o.skipToGroupEnd()
    } else {
        M3Surface.surface(s.then(androidx.compose.foundation.layout.c_2.c), null, 0L, 0L, 0.0f, 0.0f,
            ComposableLambdas.composableLambda(172700187, WorkoutWeekContent(plan, 0), o), o, 12582912, 126)
    }
    val scope = o.endRestartGroup()
    if (scope != null) {
        scope.block = WorkoutWeekContentBlock(plan, a, s, i1, 0)
    }
}

/**
 * Drives a LazyLayouts.lazyLayout from the state object d. Item content comes from c, the scroll
 * axis from z2 (vertical when true), and z3 adds drag-related and scroll modifiers. Arguments h,
 * h1, i and e are optional and are defaulted to null through bits 0x200, 0x400, 0x800 and 0x1000
 * of i4.
 */
fun FlexibleRow(p: UiModifier, d: DayPlan, l0: ContentPadding, z1: Boolean, z2: Boolean, x: OverscrollHandler?, z3: Boolean,
                m: InteractionSourceHandle?, h: HorizontalAlign?, h1: VerticalArrangement?, i: VerticalAlign?, e: HorizontalArrangement?,
                c: Action1, o: UiComposer, i1: Int, i2: Int, i4: Int) {
    o.startRestartGroup(924924659)
    // The first ten parameters share mask i5 (later i8); h1, i, e and c go into a second mask i14
    // because one Int cannot hold every slot.
    var i5 = if ((i1 and 6) == 0) (if (o.changed(p)) 4 else 2) or i1 else i1
    if ((i1 and 0x30) == 0) i5 = i5 or (if (o.changed(d)) 32 else 16)
    val i6 = 128
    if ((i1 and 0x180) == 0) i5 = i5 or (if (o.changed(l0)) 256 else 128)
    val i7 = 1024
    if ((i1 and 0xC00) == 0) i5 = i5 or (if (o.changedBoolean(z1)) 2048 else 1024)
    if ((i1 and 0x6000) == 0) i5 = i5 or (if (o.changedBoolean(z2)) 16384 else 8192)
    if ((0x30000 and i1) == 0) i5 = i5 or (if (o.changed(x)) 131072 else 65536)
    if ((i1 and 0x180000) == 0) i5 = i5 or (if (o.changedBoolean(z3)) 1048576 else 524288)
    if ((i1 and 0xC00000) == 0) i5 = i5 or (if (o.changed(m)) 8388608 else 4194304)

    // 0x6000000 marks the slot of i in i8 without comparing i; i is tracked through i14 instead.
    var i8 = i5 or 0x6000000
    val i9 = i4 and 0x200
    var h3 = h
    // A defaulted h has its slot forced to 0x30000000, so no comparison is made for it.
    if (i9 != 0) {
        i8 = i5 or 0x36000000
    } else if ((i1 and 0x30000000) == 0) {
        i8 = i8 or (if (o.changed(h)) 536870912 else 268435456)
    }

    // The same defaulting pattern applies to h1, i and e through i4, and for those slots the
    // second mask i11 is forced rather than compared.
    val i10 = i4 and 0x400
    var i11: Int
    var h4 = h1
    if (i10 != 0) {
        i11 = i2 or 6
    } else {
        i11 = if ((i2 and 6) == 0) i2 or (if (o.changed(h1)) 4 else 2) else i2
    }
    val i12 = i4 and 0x800
    if (i12 != 0) i11 = i11 or 0x30
    else if ((i2 and 0x30) == 0) i11 = i11 or (if (o.changed(i)) 32 else 16)
    val i13 = i4 and 0x1000
    if (i13 != 0) i11 = i11 or 0x180
    else if ((i2 and 0x180) == 0) i11 = i11 or (if (o.changed(e)) 256 else i6)
    val i14 = if ((i2 and 0xC00) == 0) i11 or (if (o.changedInstance(c)) 2048 else i7) else i11
    val i15 = 1

    // The body runs unless both masks are at their all-unchanged values (306783378 for i8 and 1170
    // for i14) with bit 0 clear. shouldExecute also receives the low bit of i8 as an input.
    val eOut: HorizontalArrangement?
    val iOut: VerticalAlign?
    if (o.shouldExecute(i8 and 1, (i8 and 0x12492493) != 306783378 || (i14 and 0x493) != 1170)) {
        // Defaulted optional arguments become null only inside the executing path; the skip path
        // keeps the caller's values.
        if (i9 != 0) h3 = null
        if (i10 != 0) h4 = null
        iOut = if (i12 != 0) null else i
        eOut = if (i13 != 0) null else e
        val i16 = (i8 shr 3) and 0xE
        val i17 = i16 or ((i14 shr 6) and 0x70)
        // rememberUpdated keeps the latest c readable by the derived providers without recreating
        // them when c changes.
        val x1 = ComposerUtils.rememberUpdated(c, o)
        // A slot holding 4 means d is known to have changed. A slot whose value XOR 6 exceeds 4
        // (for example 0, giving 6) means the caller gave no answer, so changed(d) is asked; slot
        // 2 gives 4 and is trusted as unchanged.
        val i18 = if ((((i17 and 0xE) xor 6) > 4 && o.changed(d)) || (i17 and 6) == 4) 1 else 0
        var o0 = o.rememberedValue()
        val a1 = ComposerConstants.EMPTY
        if (i18 != 0 || o0 === a1) {
            val e3 = ConsumerBox()
            // Both bounds start at Int.MAX_VALUE and are shared with the FlexibleBlock provider
            // created below.
            e3.startBound = IntCell(Int.MAX_VALUE)
            e3.endBound = IntCell(Int.MAX_VALUE)
            val c2 = ValueHolder::class.java
            val d2 = SentinelValue.policy
            // The item provider is derived from the latest c, and the FlexibleBlock derived value
            // combines it with d and the bounds box; both are rebuilt only when d changes.
            val c3 = ComposerUtils.derivedOf(d2, ValueProvider(0, x1))
            val c4 = ComposerUtils.derivedOf(d2, FlexibleBlock(c3, d, e3, 1))
            o0 = DerivedRead(0, 0, c2, c4, "value", "getValue()Ljava/lang/Object;")
            o.updateRememberedValue(o0)
        }
        val g = o0 as PropertyRef
        val i19 = i8 shr 9
        val i20 = i16 or (i19 and 0x70)
        // The semantic state ListBuilder depends on d and z2, so it is rebuilt when either
        // changes.
        val i21 = if ((((i20 and 0xE) xor 6) > 4 && o.changed(d)) || (i20 and 6) == 4) 1 else 0
        val i22 = (if ((((i20 and 0x70) xor 0x30) > 32 && o.changedBoolean(z2)) || (i20 and 0x30) == 32) 1 else 0) or i21
        var o1 = o.rememberedValue()
        if (i22 != 0 || o1 === a1) {
            o1 = ListBuilder(d, z2)
            o.updateRememberedValue(o1)
        }
        val m1 = o1 as LayoutSemanticState
        var o2 = o.rememberedValue()
        if (o2 === a1) {
            // The task scope is created once per composition slot and is never keyed on arguments.
            o2 = ComposerUtils.createScope(o)
            o.updateRememberedValue(o2)
        }
        val b = o2 as TaskScope
        val u = o.consume(PlatformLocals.graphicsContext) as GraphicsContextHandle
        // In inspection mode no prefetch scheduler is used, so the measure policy receives null.
        val a4: PrefetchScheduler? = if (!(o.consume(PlatformLocals.inspectionMode) as Boolean)) PrefetchDefaults.scheduler else null
        val i23 = i14 shl 18
        // Repacks slots from i8, i19 and i14 into one mask so each input of the measure policy is
        // checked in a single pass below.
        val i24 = (i8 and 0xFFF0) or (i19 and 0x70000) or (i19 and 0x380000) or (i23 and 0x1C00000) or
                (i23 and 0xE000000) or ((i14 shl 27) and 0x70000000)
        // z4 collects changes of d, l0, z1 and z2. z5 adds h3, iOut, eOut, h4, the graphics
        // context and the scheduler. Any of them rebuilds the RowAdapter measure policy.
        val z4 = ((((i24 and 0x70) xor 0x30) > 32 && o.changed(d)) || (i24 and 0x30) == 32) or
                ((((i24 and 0x380) xor 0x180) > 256 && o.changed(l0)) || (i24 and 0x180) == 256) or
                ((((i24 and 0x1C00) xor 0xC00) > 2048 && o.changedBoolean(z1)) || (i24 and 0xC00) == 2048) or
                ((((0xE000 and i24) xor 0x6000) > 16384 && o.changedBoolean(z2)) || (i24 and 0x6000) == 16384)
        val z5 = ((((i24 and 0x380000) xor 0x180000) > 1048576 && o.changed(h3)) || (i24 and 0x180000) == 1048576) or z4 or
                ((((i24 and 0x1C00000) xor 0xC00000) > 8388608 && o.changed(iOut)) || (i24 and 0xC00000) == 8388608) or
                ((((i24 and 0xE000000) xor 0x6000000) > 67108864 && o.changed(eOut)) || (i24 and 0x6000000) == 67108864) or
                ((((i24 and 0x70000000) xor 0x30000000) > 536870912 && o.changed(h4)) || (i24 and 0x30000000) == 536870912) or
                o.changed(u) or o.changed(a4)
        var o3 = o.rememberedValue()
        if (z5 || o3 === a1) {
            // The policy captures the remembered PropertyRef g and task scope b, which tie it to
            // the item provider and coroutine scope built above.
            o3 = RowAdapter(d, z2, l0, z1, g, h4, eOut, b, u, a4, h3, iOut)
            o.updateRememberedValue(o3)
        }
        val e3x = o3 as Action2
        // z2 chooses the vertical axis, and that axis is passed to every scroll and drag modifier
        // below.
        val t0 = if (z2) ScrollAxis.Vertical else ScrollAxis.Horizontal
        val s1: UiModifier
        // Each branch opens a replace group with its own key, so switching z3 swaps the remembered
        // ItemDraggable in or out cleanly.
        if (z3) {
            o.startReplaceGroup(-1513147781)
            val i25 = i16 or ((i8 shr 21) and 0x70)
            val i26 = (if ((((i25 and 0xE) xor 6) > 4 && o.changed(d)) || (i25 and 6) == 4) 1 else 0) or
                    (if (((i25 and 0x70) xor 0x30) <= 32 || !o.changedInt(0)) 0 else i15)
            var o4 = o.rememberedValue()
            if (i26 != 0 || o4 === a1) {
                o4 = ItemDraggable(d)
                o.updateRememberedValue(o4)
            }
            // The ItemDraggable is keyed on d and wraps d's beyondBoundsInfo, z1 and the axis.
            s1 = androidx.compose.foundation.lazy.layout.a_2.a(o4 as ItemDraggable, d.beyondBoundsInfo, z1, t0)
            o.end(false)
        } else {
            o.startReplaceGroup(-1512720880)
            o.end(false)
            s1 = ModifierCompanion.instance
        }
        // The modifier chain starts from p and adds d's remeasurement and await modifiers, the
        // semantics from g and m1, the z3-dependent s1, d's animator, and finally the scroll
        // handling with overscroll x, d.flingSource and interaction source m.
        LazyLayouts.lazyLayout(g,
            androidx.compose.foundation.a_2.k(
                androidx.compose.foundation.lazy.layout.a_2.b(p.then(d.remeasurementModifier).then(d.layoutAwaitModifier),
                    g, m1, t0, z3, z1).then(s1).then(d.animator.modifier),
                d, t0, z3, z1, x, d.flingSource, false, m),
            d.prefetchState, e3x, o, 0)
    } else {
        // When skipped, the restart block gets the caller's e and i unchanged.
        o.skipToGroupEnd()
        eOut = e
        iOut = i
    }
    val scope = o.endRestartGroup()
    if (scope != null) {
        // h3 and h4 are passed already nulled when their default bits were set, so the replayed
        // call behaves the same way.
        scope.block = FlexibleRowBlock(p, d, l0, z1, z2, x, z3, m, h3, h4, iOut, eOut, c, i1, i2, i4)
    }
}

/**
 * Collects the view model's uiState and passes it to ManageTimersContent with four remembered
 * callbacks: delete (logged through a), back (navigation), refresh, and error dismissal.
 */
fun ManageTimersScreen(manageTimersViewModel: ManageTimersViewModel, a: AnalyticsLogger?, navController: ScreenNavigator, o: UiComposer, i1: Int) {
    o.startRestartGroup(1378896495)
    // Tracks the view model, the logger and the navigator; all three callbacks below capture one
    // or more of them.
    val i2 = (if (o.changedInstance(manageTimersViewModel)) 4 else 2) or i1 or (if (o.changedInstance(a)) 32 else 16) or
            (if (o.changedInstance(navController)) 256 else 128)
    if ((i2 and 0x93) == 146 && o.skipping()) {
        o.skipToGroupEnd()
    } else {
        // collectState subscribes to uiState, so a new emitted state triggers recomposition with
        // the latest TimersUiState.
        val value = ComposerUtils.collectState(manageTimersViewModel.uiState, o).value as TimersUiState
        o.startReplaceGroup(-1178950792)
        // Each changed check reads the composer's slots in order, so these checks must run in the
        // same order on every composition.
        val z1 = o.changedInstance(a) or o.changedInstance(manageTimersViewModel)
        var cVar = o.rememberedValue()
        val empty = ComposerConstants.EMPTY
        if (z1 || cVar === empty) {
            cVar = LambdaDispatcher(2, a, manageTimersViewModel)
            o.updateRememberedValue(cVar)
        }
        val c = cVar as Action1
        o.end(false)
        o.startReplaceGroup(-1178943885)
        val i4 = o.changedInstance(navController)
        var cVar3 = o.rememberedValue()
        if (i4 || cVar3 === empty) {
            cVar3 = SettingsStateCallback(navController, 3)
            o.updateRememberedValue(cVar3)
        }
        val a1 = cVar3 as Action
        o.end(false)
        o.startReplaceGroup(-1178942022)
        val i5 = o.changedInstance(manageTimersViewModel)
        var cVar5 = o.rememberedValue()
        if (i5 || cVar5 === empty) {
            cVar5 = NavigationScope(manageTimersViewModel, 1)
            o.updateRememberedValue(cVar5)
        }
        val a3 = cVar5 as Action
        o.end(false)
        o.startReplaceGroup(-1178939909)
        val i6 = o.changedInstance(manageTimersViewModel)
        var cVar7 = o.rememberedValue()
        if (i6 || cVar7 === empty) {
            cVar7 = ScreenActionHandler(manageTimersViewModel, 1)
            o.updateRememberedValue(cVar7)
        }
        val a4 = cVar7 as Action1
        o.end(false)
        // null is passed for the modifier and scaffold state with mask 0, so ManageTimersContent
        // compares all its arguments itself and supplies defaults.
        ManageTimersContent(null, null, value, c, a1, a3, a4, o, 0)
    }
    val scope = o.endRestartGroup()
    if (scope != null) {
        scope.block = ScreenActionHandlerBlock(manageTimersViewModel, a, navController, i1)
    }
}

/**
 * Wraps the timer screen's content lambda in a MaterialSurface with insets padding. The lambda
 * receives the modifier, the scaffold state, the UI state and the four callbacks.
 */
fun ManageTimersContent(p: ModifierCompanion?, z: ScaffoldStateHolder?, uiState: TimersUiState, onDeleteTimerClick: Action1,
                        onBackClick: Action, onRefreshData: Action, onErrorDismiss: Action1, o: UiComposer, i1: Int) {
    o.startRestartGroup(-1711348592)
    // 0x16 marks the slots of p and z as handled without comparing them; uiState is always
    // compared.
    var i2 = i1 or 0x16 or (if (o.changedInstance(uiState)) 256 else 128)
    if ((i1 and 0xC00) == 0) i2 = i2 or (if (o.changedInstance(onDeleteTimerClick)) 2048 else 1024)
    if ((i1 and 0x6000) == 0) i2 = i2 or (if (o.changedInstance(onBackClick)) 16384 else 8192)
    if ((0x30000 and i1) == 0) i2 = i2 or (if (o.changedInstance(onRefreshData)) 131072 else 65536)
    if ((0x180000 and i1) == 0) i2 = i2 or (if (o.changedInstance(onErrorDismiss)) 1048576 else 524288)
    val p1: ModifierCompanion?
    val z1: ScaffoldStateHolder?
    if ((i2 and 0x92493) == 599186 && o.skipping()) {
        o.skipToGroupEnd(); p1 = p; z1 = z
    } else {
        // Defaults are resolved between startDefaults and endDefaults so the composer can reuse
        // them when the caller's low bit says they are still valid.
        o.startDefaults()
        val a1 = ModifierCompanion.instance
        // Low bit set with valid defaults keeps the caller's p and z; otherwise a fresh scaffold
        // state is remembered and the companion modifier is used.
        if ((i1 and 1) != 0 && !o.defaultsInvalid()) {
            o.skipToGroupEnd(); p1 = p; z1 = z
        } else {
            // rememberState stores the scaffold state in a slot, so it survives recomposition as
            // long as this default path runs in the same position.
            z1 = ScaffoldStates.rememberState(o); p1 = a1
        }
        o.endDefaults()
        // The surface is built on the companion modifier with insets padding, while p1 goes into
        // the content lambda.
        MaterialSurface.surface(InsetsModifiers.insetsPadding(a1), null, 0L, 0L, null, 0.0f,
            ComposableLambdas.composableLambda(1202605516,
                ContentWithCallbacks(p1, z1, onBackClick, uiState, onRefreshData, onErrorDismiss, onDeleteTimerClick), o),
            o, 1572864, 62)
    }
    val scope = o.endRestartGroup()
    if (scope != null) {
        scope.block = ManageTimersBlock(p1, z1, uiState, onDeleteTimerClick, onBackClick, onRefreshData, onErrorDismiss, i1)
    }
}

/**
 * Shows the fixed label "Sessions Completed" and the value s, spaced apart in one full-width row,
 * with the value drawn in the theme's accent color.
 */
fun SessionsCompletedLabel(s: String, p: ModifierCompanion?, o: UiComposer, i1: Int) {
    o.startRestartGroup(-1247151622)
    val i2 = i1 or (if (o.changed(s)) 32 else 16) or 0x180
    val p1: ModifierCompanion?
    if ((i2 and 0x93) == 146 && o.skipping()) {
        o.skipToGroupEnd(); p1 = p
    } else {
        p1 = ModifierCompanion.instance
        val s1 = androidx.compose.foundation.layout.c_2.c(p1, 1.0f)
        // The row uses space-between arrangement with vertical centering; the mask 54 comes from
        // fixed arguments.
        val s0 = RowPolicies.rowPolicy(Arrangements.spaceBetween, Alignments.centerVertically, o, 54)
        val i4 = o.compoundKeyHash
        val i0 = o.currentCompositionLocalMap()
        val s1b = ModifierMaterializer.materialize(o, s1)
        val b2 = UiNodeSetters.constructor
        o.startReusableNode()
        if (o.inserting) o.createNode(b2) else o.useNode()
        ComposerUtils.set(o, UiNodeSetters.setMeasurePolicy, s0)
        ComposerUtils.set(o, UiNodeSetters.setLocalMap, i0)
        val i5 = UiNodeSetters.setCompositeKeyHash
        if (o.inserting || o.rememberedValue() != i4) NodeUpdater.updateNode(i4, o, i4, i5)
        ComposerUtils.set(o, UiNodeSetters.setModifier, s1b)
        val a1 = TypographyLocal.local
        // The fixed label uses mask 6 because its text is a constant.
        M3Text.text("Sessions Completed", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            (o.consume(a1) as M3Typography).bodyMedium, o, 6, 0, 65534)
        val k1 = (o.consume(a1) as M3Typography).bodyMedium
        // s's slot is shifted down to the text's first slot: when s changed, i2 carries 32, and
        // (32 shr 3) and 0xE gives 4, which passes "changed" for the text.
        M3Text.text(s, null, (o.consume(AccentColorsLocal.local) as AccentColors).accent, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            k1, o, (i2 shr 3) and 0xE, 0, 65530)
        o.end(true)
    }
    val scope = o.endRestartGroup()
    if (scope != null) {
        scope.block = SessionsLabelBlock(i1, 6, s, p1, false)
    }
}

/**
 * Shows three counts i1, i2 and i4 in a space-between row. Each count sits in its own inner row
 * with a leading icon and a plural string from the same resource.
 */
fun DayCountLabels(s: UiModifier, i1: Int, i2: Int, i4: Int, o: UiComposer, i5: Int) {
    o.startRestartGroup(159816193)
    var i6 = if ((i5 and 6) == 0) (if (o.changed(s)) 4 else 2) or i5 else i5
    if ((i5 and 0x30) == 0) i6 = i6 or (if (o.changedInt(i1)) 32 else 16)
    if ((i5 and 0x180) == 0) i6 = i6 or (if (o.changedInt(i2)) 256 else 128)
    if ((i5 and 0xC00) == 0) i6 = i6 or (if (o.changedInt(i4)) 2048 else 1024)
    if ((i6 and 0x493) == 1170 && o.skipping()) {
        o.skipToGroupEnd()
    } else {
        val a1 = ModifierCompanion.instance
        // Resources come straight from LocalContext here, without the configuration read that
        // getResources2 adds.
        val resources = (o.consume(LocalContext) as Context).resources
        val s0 = RowPolicies.rowPolicy(Arrangements.spaceBetween, Alignments.top, o, 6)
        val i7 = o.compoundKeyHash
        val i0 = o.currentCompositionLocalMap()
        val s1 = ModifierMaterializer.materialize(o, s)
        val b2 = UiNodeSetters.constructor
        o.startReusableNode()
        if (o.inserting) o.createNode(b2) else o.useNode()
        val g1 = UiNodeSetters.setMeasurePolicy
        ComposerUtils.set(o, g1, s0)
        val f = UiNodeSetters.setLocalMap
        ComposerUtils.set(o, f, i0)
        val i8 = UiNodeSetters.setCompositeKeyHash
        if (o.inserting || o.rememberedValue() != i7) NodeUpdater.updateNode(i7, o, i7, i8)
        val d2 = UiNodeSetters.setModifier
        ComposerUtils.set(o, d2, s1)
        val v = Alignments.centerVertically
        val a4 = Arrangements.start
        // The three inner rows share one start-aligned, vertically centered policy type, but each
        // row calls rowPolicy and opens its own node.
        val s0b = RowPolicies.rowPolicy(a4, v, o, 48)
        val i9 = o.compoundKeyHash
        val i0b = o.currentCompositionLocalMap()
        val s3 = ModifierMaterializer.materialize(o, a1)
        o.startReusableNode()
        if (o.inserting) o.createNode(b2) else o.useNode()
        ComposerUtils.set(o, g1, s0b)
        ComposerUtils.set(o, f, i0b)
        if (o.inserting || o.rememberedValue() != i9) NodeUpdater.updateNode(i9, o, i9, i8)
        ComposerUtils.set(o, d2, s3)
        CharacterCheck.icon(null, AppIcons.leadingIcon, 0.0f, o, 48)
        val f1 = 8f
        val s4 = androidx.compose.foundation.layout.a_2.p(a1, f1, 0.0f, f1, 0.0f, 10)
        // getQuantityString picks the plural form for i1 and formats i1 into it, so 1 and 5 can
        // produce different wording.
        val str = resources.getQuantityString(2131755008, i1, i1)
        val b3 = MaterialTypographyLocal.local
        val g2 = (o.consume(b3) as MaterialTypography).subtitle
        val a5 = MaterialColorsLocal.local
        MaterialText.text(str, s4, (o.consume(a5) as MaterialColors).secondaryText(), 0L, 0L, null, null, 0L, 0, false, 0, 0,
            g2, o, 48, 0, 65528)
        o.end(true)

        val s0c = RowPolicies.rowPolicy(a4, v, o, 48)
        val i10 = o.compoundKeyHash
        val i0c = o.currentCompositionLocalMap()
        val s5 = ModifierMaterializer.materialize(o, a1)
        o.startReusableNode()
        if (o.inserting) o.createNode(b2) else o.useNode()
        ComposerUtils.set(o, g1, s0c)
        ComposerUtils.set(o, f, i0c)
        if (o.inserting || o.rememberedValue() != i10) NodeUpdater.updateNode(i10, o, i10, i8)
        ComposerUtils.set(o, d2, s5)
        CharacterCheck.icon(null, AppIcons.middleIcon, 0.0f, o, 48)
        val s6 = androidx.compose.foundation.layout.a_2.p(a1, f1, 0.0f, f1, 0.0f, 10)
        val str2 = resources.getQuantityString(2131755008, i2, i2)
        val g3 = (o.consume(b3) as MaterialTypography).subtitle
        MaterialText.text(str2, s6, (o.consume(a5) as MaterialColors).secondaryText(), 0L, 0L, null, null, 0L, 0, false, 0, 0,
            g3, o, 48, 0, 65528)
        o.end(true)

        val s0d = RowPolicies.rowPolicy(a4, v, o, 48)
        val i11 = o.compoundKeyHash
        val i0d = o.currentCompositionLocalMap()
        val s7 = ModifierMaterializer.materialize(o, a1)
        o.startReusableNode()
        if (o.inserting) o.createNode(b2) else o.useNode()
        ComposerUtils.set(o, g1, s0d)
        ComposerUtils.set(o, f, i0d)
        if (o.inserting || o.rememberedValue() != i11) NodeUpdater.updateNode(i11, o, i11, i8)
        ComposerUtils.set(o, d2, s7)
        CharacterCheck.icon(null, AppIcons.trailingIcon, 0.0f, o, 48)
        val s8 = androidx.compose.foundation.layout.a_2.p(a1, f1, 0.0f, f1, 0.0f, 10)
        val str3 = resources.getQuantityString(2131755008, i4, i4)
        val g4 = (o.consume(b3) as MaterialTypography).subtitle
        MaterialText.text(str3, s8, (o.consume(a5) as MaterialColors).secondaryText(), 0L, 0L, null, null, 0L, 0, false, 0, 0,
            g4, o, 48, 0, 65528)
        o.end(true)
        // Two ends: the first closes the third inner row and the second closes the outer row.
        o.end(true)
    }
    val scope = o.endRestartGroup()
    if (scope != null) {
        scope.block = DayCountBlock(s, i1, i2, i4, i5)
    }
}

/**
 * Builds a focusable item whose colors follow i0.active and z2. It passes z1, a1, the focus-aware
 * modifier and the colors to a_2.r, with c as the content. When e0 is left to its default, a color
 * set is derived from the current content color and the TV color scheme.
 */
fun SelectableItem(i0: ItemState, z1: Boolean, onClick: Action, s: UiModifier, a1: Action, z2: Boolean,
                   e0: ItemColorSet?, c: ComposableContent, o: UiComposer, i1: Int) {
    o.startRestartGroup(-730688714)
    // Bit 8 of i1 chooses identity comparison through changedInstance instead of changed for i0.
    var i2 = if ((i1 and 6) == 0) (if (if ((i1 and 8) == 0) o.changed(i0) else o.changedInstance(i0)) 4 else 2) or i1 else i1
    if ((i1 and 0x30) == 0) i2 = i2 or (if (o.changedBoolean(z1)) 32 else 16)
    if ((i1 and 0x180) == 0) i2 = i2 or (if (o.changedInstance(onClick)) 256 else 128)
    if ((i1 and 0xC00) == 0) i2 = i2 or (if (o.changed(s)) 2048 else 1024)
    if ((i1 and 0x6000) == 0) i2 = i2 or (if (o.changedInstance(a1)) 16384 else 8192)
    // 0xC00000 marks the slot after e0 as handled. Whether bit 0x80000 is added depends on the
    // caller's bits for z2 and e0.
    var i4 = 0xC00000 or (if ((0x180000 and i1) == 0) 0xB0000 or i2 else 0x30000 or i2)
    if ((i1 and 0x6000000) == 0) i4 = i4 or (if (o.changedInstance(c)) 67108864 else 33554432)
    var e1 = e0
    var z2b = z2
    if ((0x2492493 and i4) == 38347922 && o.skipping()) {
        o.skipToGroupEnd()
    } else {
        o.startDefaults()
        val i5: Int
        if ((i1 and 1) != 0 && !o.defaultsInvalid()) {
            o.skipToGroupEnd()
            // The e0 slot bits are cleared so later mask math does not read them as a change.
            i5 = i4 and 0x380000.inv()
        } else {
            // Default colors: content, the content color at 40% alpha, the accent state's current
            // color, and the container color used twice. The same 40% variant is computed twice
            // and fills two separate positions.
            val a1c = (o.consume(ContentColorLocal.local) as ColorValue).value
            val b2 = ColorValue.withAlpha(0.4f, a1c)
            val a4 = TvColorSchemeLocal.local
            val a5 = ((o.consume(a4) as TvColorScheme).accentState.value as ColorValue).value
            val i6 = (o.consume(a4) as TvColorScheme).containerColor()
            val b3 = ColorValue.withAlpha(0.4f, a1c)
            // Defaults also force z2b to true, so an item without explicit colors is treated as
            // enabled.
            e1 = ItemColorSet(a1c, b2, a5, i6, i6, a1c, b3, a5)
            i5 = i4 and 0x380000.inv()
            z2b = true
        }
        o.endDefaults()
        // The focus click handler is rebuilt only when onClick's slot reads changed (256).
        val i6 = if ((i5 and 0x380) == 256) 1 else 0
        var cVar = o.rememberedValue()
        val empty = ComposerConstants.EMPTY
        if (i6 != 0 || cVar === empty) {
            cVar = FocusClickHandler(onClick, 4)
            o.updateRememberedValue(cVar)
        }
        // Applies a focus modifier to s with the remembered handler; the result is the base of the
        // semantics modifier.
        val s1 = androidx.compose.ui.focus.a_2.d(s, cVar as Action1)
        val i7 = if ((i5 and 0x70) == 32) 1 else 0
        var cVar2 = o.rememberedValue()
        if (i7 != 0 || cVar2 === empty) {
            cVar2 = FocusLostHandler(2, z1)
            o.updateRememberedValue(cVar2)
        }
        // The semantics callback captures z1 and is rebuilt when z1's slot reads changed (32).
        val s3 = SemanticsModifiers.semantics(s1, false, cVar2 as Action1)
        val a4b = i0.active
        val colors = e1!!
        val i8 = i5 shr 18
        val i9 = i5 shr 9
        // Picks active or inactive colors from i0.active and the accent from z2b; every color not
        // set here is passed as UNSPECIFIED.
        val l = if (a4b) colors.activeContent else colors.inactiveContent
        val l1 = if (z2b) colors.enabledAccent else colors.disabledAccent
        val d2 = colors.containerColor
        val l3 = if (a4b) colors.activeSupporting else colors.inactiveSupporting
        val h1 = ColorValue.UNSPECIFIED
        // The fixed masks 102261126 and 8224 belong to this colors call and do not depend on this
        // function's own mask.
        val j = ItemDefaults.colors(h1, l, h1, d2, h1, h1, l1, h1, l3, h1, colors.focusedContainerColor, h1, o, 102261126, 8224)
        val c2 = ItemScale.defaultScale
        android.support.v4.media.session.a_2.r(z1, a1, s3, z2b, 0.0f, ItemDefaults.shape(RectangleShapes.rectangle, o, 1022), j, c2, null, null,
            ComposableLambdas.composableLambda(-2006685610, ItemContent(c, 6), o), o,
            ((i5 shr 3) and 0xE) or 0x6000000 or (i9 and 0x70) or ((i5 shr 6) and 0x1C00),
            (i8 and 0x70) or 0x180, 1584)
    }
    val scope = o.endRestartGroup()
    if (scope != null) {
        scope.block = SelectableBlock(i0, z1, onClick, s, a1, z2b, e1, c, i1)
    }
}

// Packs start into the high 32 bits and end into the low 32 bits
fun packIntsToLong(i1: Int, i2: Int): Long {
    // Negative offsets are reported through TextRequirements.fail before packing. Start and end
    // are not compared, so a range with start after end is kept as it is.
    if (i1 < 0 || i2 < 0) {
        TextRequirements.fail("start and end cannot be negative. [start: $i1, end: $i2]")
    }
    // The end is masked to 32 bits so its sign bits cannot spill into the start half. Example: (3,
    // 7) packs to 0x0000000300000007.
    val l = (i2.toLong() and 0xFFFFFFFFL) or (i1.toLong() shl 32)
    val c2 = TextRanges.rangeMarker
    return l
}

/**
 * Shows a fully rounded selectable item with FabLambdas.content as its content. It has separate
 * border colors for the normal and the focused state, built from Dimensions.borderWidth.
 */
fun ItemSelector(i1: Int, o: UiComposer, onClick: Action, s: UiModifier, z1: Boolean) {
    o.startRestartGroup(336617269)
    val i2 = (if (o.changedBoolean(z1)) 4 else 2) or i1 or
            (if (o.changed(s)) 32 else 16) or
            (if (o.changedInstance(onClick)) 256 else 128)
    if ((i2 and 0x93) == 146 && o.skipping()) {
        o.skipToGroupEnd()
    } else {
        val a1 = RoundedShapes.full
        val m = ItemDefaults.shape(a1, o, 1022)
        val c2 = Dimensions.borderWidth
        val a4 = TvColorSchemeLocal.local
        // Both borders use the full rounded shape so the outline matches the item's shape; only
        // the color differs between the two states.
        val i = ItemDefaults.border(
            BorderSpec(BorderStrokes.create(c2, (o.consume(a4) as TvColorScheme).borderColor()), a1, 2),
            BorderSpec(BorderStrokes.create(c2, (o.consume(a4) as TvColorScheme).focusedBorderColor()), a1, 2), 1013)
        // 0x3fd is 1021, binary 1111111101, whose bit 1 is clear, so the expression gives 1.0f and
        // the scale is 1.0 in both dimensions.
        val f: Float = if ((0x3fd and 2) != 0) 1.1f else 1.0f
        android.support.v4.media.session.a_2.r(z1, onClick, s, false, 0.0f, m, null, ItemScale(f, f), i, null,
            FabLambdas.content, o, (i2 and 0xE) or ((i2 shr 3) and 0x70) or ((i2 shl 3) and 0x380), 384, 3256)
    }
    val scope = o.endRestartGroup()
    if (scope != null) {
        scope.block = HandlerBlock(z1, s, onClick, i1)
    }
}

/**
 * Shows WorkoutWeekContent for plan g in an M3Surface with the theme's medium shape, built on the
 * companion modifier.
 */
fun PlanItemBox(g: TrainingPlan, p: ModifierCompanion?, o: UiComposer, i1: Int) {
    o.startRestartGroup(1789057907)
    val i2 = i1 or (if (o.changedInstance(g)) 4 else 2) or 0x30
    val p1: ModifierCompanion?
    if ((i2 and 0x13) == 18 && o.skipping()) {
        o.skipToGroupEnd(); p1 = p
    } else {
        p1 = ModifierCompanion.instance
        val s4 = androidx.compose.foundation.layout.c_2.c(p1, 1.0f)
        val c2 = (o.consume(ShapesLocal.local) as M3Shapes).medium
        M3Surface.surface(s4, c2, 0L, 0L, 1f, 0.0f,
            ComposableLambdas.composableLambda(-1733416754, WorkoutWeekContent(g, 1), o), o, 12607488, 108)
    }
    val scope = o.endRestartGroup()
    if (scope != null) {
        scope.block = PlanItemBlock(g, p1, i1, 0)
    }
}

/**
 * Wraps an ArrayHolder for the dispatch context h with FutureBuilders.wrap and returns the
 * resulting PendingValue.
 */
fun createStrokeStyle(h: DispatchContext): PendingValue {
    return FutureBuilders.wrap(ArrayHolder(h, 1))
}

/**
 * Null is rejected with a message about component methods; any non-null value passes without
 * change.
 */
fun checkNonNullComponentReturn(o: Any?) {
    if (o == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable component method")
    }
}

fun checkNonNullProvidesReturn(o: Any?) {
    if (o == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

/**
 * Clamps both ends of the packed range l into [0, i1] independently. Example: with i1=5 and range
 * (2,9), the result is (2,5); with (-1,3) it is (0,3).
 */
fun clampRange(i1: Int, l: Long): Long {
    val c2 = TextRanges.rangeMarker
    val start = (l shr 32).toInt()
    var clampedStart = if (start < 0) 0 else start
    if (clampedStart > i1) clampedStart = i1
    val end = (0xffffffffL and l).toInt()
    val clampedEnd = if (end < 0) 0 else end
    val endPos = if (clampedEnd > i1) i1 else clampedEnd
    // An unchanged range returns the original Long, so no new value is packed; the order of start
    // and end is not enforced.
    if (clampedStart == start && endPos == end) return l
    return packIntsToLong(clampedStart, endPos)
}

/**
 * Before API 28, keeps per-view key state in a view tag: a weak reference to the last event, plus
 * per-key-code weak view references. It returns true when this is a new event and an entry exists
 * for its key code; from API 28 on it returns false.
 */
fun markKeyEventTarget(view: View, event: KeyEvent): Boolean {
    val a1 = KeyDispatchHelper.viewMap
    if (Build.VERSION.SDK_INT >= 28) return false
    val d2 = KeyTag.trackedViews
    // The KeyTag is created lazily under a fixed tag id and then stays on the view for later
    // events.
    var keyState = view.getTag(2131362349) as KeyTag?
    if (keyState == null) {
        keyState = KeyTag()
        keyState.viewsWithListeners = null; keyState.capturedKeys = null; keyState.lastDispatchedEvent = null
        view.setTag(2131362349, keyState)
    }
    val weakRef = keyState.lastDispatchedEvent
    // A repeated delivery of the same event instance is recognized through the weak reference and
    // returns false without touching the captured map.
    if (weakRef == null || weakRef.get() !== event) {
        keyState.lastDispatchedEvent = WeakReference(event)
        if (keyState.capturedKeys == null) keyState.capturedKeys = SparseArray()
        val pendingViews = keyState.capturedKeys!!
        var viewWeak: WeakReference<*>? = null
        // For events with action 1, the entry for the key code is removed after being read, so it
        // is consumed once.
        if (event.action == 1) {
            val idx = pendingViews.indexOfKey(event.keyCode)
            if (idx >= 0) {
                viewWeak = pendingViews.valueAt(idx) as WeakReference<*>?
                pendingViews.removeAt(idx)
            }
        }
        // For other actions, or when no entry was removed, the entry is read without removing it.
        if (viewWeak == null) {
            viewWeak = pendingViews.get(event.keyCode) as WeakReference<*>?
        }
        if (viewWeak != null) {
            val targetView = viewWeak.get() as View?
            if (targetView != null && targetView.isAttachedToWindow) {
                val tracked = targetView.getTag(2131362350) as ArrayList<*>?
                if (tracked != null) {
                    val start = tracked.size - 1
                    if (start >= 0) {
                        tracked[start]!!.javaClass
                        throw ClassCastException()
                    }
                }
            }
            // Any captured entry for this key code makes the result true, whether or not its view
            // is still attached.
            return true
        }
    }
    return false
}

/**
 * Routes a key event for a window callback. With no handler the result is false, and from API 28
 * on the handler alone decides. Earlier versions use the Activity path, the Dialog path, or, for
 * any other callback, the view's pre-dispatch and then the handler.
 */
fun dispatchKeyEventForCallback(i: KeyEventHandler?, view: View?, callback: Window.Callback, event: KeyEvent): Boolean {
    if (i != null) {
        // On API 28 and later no reflection or manual window dispatch is used; the handler
        // receives the event directly.
        if (Build.VERSION.SDK_INT >= 28) return i.dispatchKeyEvent(event)
        if (callback is Activity) {
            callback.onUserInteraction()
            val window = callback.window
            // The action bar's menu handling is consulted only for windows with feature 8 and key
            // code 82, and only when an action bar exists.
            if (window.hasFeature(8)) {
                val actionBar: ActionBar? = callback.actionBar
                if (event.keyCode == 82 && actionBar != null) {
                    // The method lookup runs once per process. When the method is missing, later
                    // calls skip the action bar step.
                    if (!menuKeyLookupDone) {
                        try { onMenuKeyEventMethod = actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java) } catch (e1: NoSuchMethodException) { }
                        menuKeyLookupDone = true
                    }
                    val e1 = onMenuKeyEventMethod
                    var menuResult = false
                    if (e1 != null) {
                        // A failed invocation or a null result counts as not handled, and dispatch
                        // continues.
                        try { val r = e1.invoke(actionBar, event); if (r != null) menuResult = r as Boolean } catch (e: IllegalAccessException) { } catch (e2: InvocationTargetException) { }
                    }
                    if (menuResult) return true
                }
            }
            // The window gets the event first; only an unhandled event goes through
            // KeyDispatchHelper and then KeyEvent.dispatch with the decor view's dispatcher state.
            if (window.superDispatchKeyEvent(event)) return true
            val decorView = window.decorView
            if (KeyDispatchHelper.dispatchBeforeHierarchy(decorView, event)) return true
            return event.dispatch(callback, decorView?.keyDispatcherState, callback)
        } else if (callback is Dialog) {
            val dialog = callback
            // The private listener field is looked up and made accessible once; when it is
            // missing, the Dialog's own key listener is never consulted.
            if (!dialogKeyListenerLookupDone) {
                try { dialogOnKeyListenerField = Dialog::class.java.getDeclaredField("mOnKeyListener"); dialogOnKeyListenerField!!.isAccessible = true } catch (e1: NoSuchFieldException) { }
                dialogKeyListenerLookupDone = true
            }
            val g1 = dialogOnKeyListenerField
            val listener = if (g1 != null) try { g1.get(dialog) as DialogInterface.OnKeyListener? } catch (e1: IllegalAccessException) { null } else null
            // The dialog's key listener runs before the window, and when it handles the event
            // dispatch stops there.
            if (listener != null && listener.onKey(dialog, event.keyCode, event)) return true
            val window = dialog.window!!
            if (window.superDispatchKeyEvent(event)) return true
            val decorView = window.decorView
            if (KeyDispatchHelper.dispatchBeforeHierarchy(decorView, event)) return true
            return event.dispatch(dialog, decorView?.keyDispatcherState, dialog)
        } else if ((view == null || !KeyDispatchHelper.dispatchBeforeHierarchy(view, event)) && !i.dispatchKeyEvent(event)) return false
        else return true
    }
    return false
}

/**
 * Returns 3 without invoking the callback when the gesture has no fallback text. Otherwise it
 * sends that text as a HandwritingText command and returns 5.
 */
fun handleHandwritingGesture(gesture: HandwritingGesture, c: EditCommandCallback): Int {
    val fallbackText = gesture.fallbackText
    if (fallbackText == null) {
        return 3
    }
    c.invoke(HandwritingText(fallbackText, 1))
    return 5
}

/**
 * Builds the icon once as a single path on a 24 by 24 viewport with a black solid fill, and caches
 * it in checkBoxOutlineBlankIcon.
 */
fun getCheckBoxOutlineBlankIcon(): VectorIcon {
    val l = checkBoxOutlineBlankIcon
    if (l != null) return l
    // The name string labels the vector; the four 24.0f values give its size and viewport.
    val f = VectorIconBuilder("Filled.CheckBoxOutlineBlank", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val a1 = VectorDefaults.defaultFillType
    val m = SolidFill(ColorValue.BLACK)
    val h = PathCommands(0)
    h.moveTo(19.0f, 5.0f)
    h.verticalLineToRelative(14.0f)
    h.horizontalLineTo(5.0f)
    h.verticalLineTo(5.0f)
    h.horizontalLineToRelative(14.0f)
    val a4 = h.nodes
    // The relative node is appended straight to the node list between builder calls. It moves 2
    // units up from the inner square's corner at (19,5), so the path continues into the outer
    // rounded square from y=3.
    a4.add(PathNodeRelative(0.0f, -2.0f))
    h.horizontalLineTo(5.0f)
    h.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
    h.verticalLineToRelative(14.0f)
    h.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
    h.horizontalLineToRelative(14.0f)
    h.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    h.verticalLineTo(5.0f)
    h.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
    h.close()
    VectorIconBuilder.addPath(f, a4, m)
    // The cache is assigned only after build returns, so a fully built icon is stored.
    checkBoxOutlineBlankIcon = f.build()
    return checkBoxOutlineBlankIcon!!
}

// Returns the last value of the progression from i1 towards i2 with step i4
fun alignToStep(i1: Int, i2: Int, i4: Int): Int {
    // Gives the last element of the progression from i1 toward i2 with step i4. Example: (1,10,4)
    // has m2=2 and m1=1, so the offset is 1 and the result is 9, matching the values 1, 5 and 9.
    if (i4 > 0) {
        // An empty or one-element progression returns i2 itself.
        if (i1 >= i2) return i2
        val r2 = i2 % i4
        val m2 = if (r2 < 0) r2 + i4 else r2
        val r1 = i1 % i4
        val m1 = if (r1 < 0) r1 + i4 else r1
        val r0 = (m2 - m1) % i4
        // Each remainder is normalized to 0..i4-1 before subtracting, so negative inputs still
        // align. Example: (1,10,3) gives 1-1=0, so 10 is returned.
        return i2 - (if (r0 < 0) r0 + i4 else r0)
    } else {
        if (i4 < 0) {
            // Negative step, mirrored. Example: (10,1,-4) has m2=2 and m1=1, so the offset is 1
            // and the result is 2, matching the values 10, 6 and 2.
            if (i1 <= i2) return i2
            val absStep = -i4
            val r2 = i1 % absStep
            val m2 = if (r2 < 0) r2 + absStep else r2
            val r1 = i2 % absStep
            val m1 = if (r1 < 0) r1 + absStep else r1
            val r0 = (m2 - m1) % absStep
            return (if (r0 < 0) r0 + absStep else r0) + i2
        }
        // A zero step has no progression and is rejected.
        throw IllegalArgumentException("Step is zero.")
    }
}

/**
 * Builds the icon once and caches it in volumeUpIcon. It is one path with three closed subpaths:
 * the speaker body, a small arc, and a larger arc.
 */
fun getVolumeUpIcon(): VectorIcon {
    val k = volumeUpIcon
    if (k != null) return k
    val f = VectorIconBuilder("AutoMirrored.Filled.VolumeUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
    val a1 = VectorDefaults.defaultFillType
    val m = SolidFill(ColorValue.BLACK)
    val h = PathCommands(0)
    h.moveTo(3.0f, 9.0f)
    h.verticalLineToRelative(6.0f)
    h.horizontalLineToRelative(4.0f)
    h.lineToRelative(5.0f, 5.0f)
    h.lineTo(12.0f, 4.0f)
    h.lineTo(7.0f, 9.0f)
    h.lineTo(3.0f, 9.0f)
    h.close()
    // Each moveTo starts a new subpath after close, so the two arcs are filled separately from the
    // speaker body.
    h.moveTo(16.5f, 12.0f)
    h.curveToRelative(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f)
    h.verticalLineToRelative(8.05f)
    h.curveToRelative(1.48f, -0.73f, 2.5f, -2.25f, 2.5f, -4.02f)
    h.close()
    h.moveTo(14.0f, 3.23f)
    h.verticalLineToRelative(2.06f)
    h.curveToRelative(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f)
    h.reflectiveCurveToRelative(-2.11f, 5.85f, -5.0f, 6.71f)
    h.verticalLineToRelative(2.06f)
    h.curveToRelative(4.01f, -0.91f, 7.0f, -4.49f, 7.0f, -8.77f)
    h.reflectiveCurveToRelative(-2.99f, -7.86f, -7.0f, -8.77f)
    h.close()
    VectorIconBuilder.addPath(f, h.nodes, m)
    volumeUpIcon = f.build()
    return volumeUpIcon!!
}

/**
 * Returns true when r has an empty priority and is either empty itself or a DoubleLeaf, StringLeaf
 * or DeferredLeaf. Any other non-empty node, or any node with a priority, gives false.
 */
fun isEmptyLeaf(r: DataNode): Boolean {
    if (r.priority().isEmpty()) {
        if (!r.isEmpty()) {
            if (r !is DoubleLeaf && r !is StringLeaf && r !is DeferredLeaf) return false
        }
        return true
    }
    return false
}

/**
 * Converts o into a DataNode with empty priority, turns a NumberNode into a DoubleLeaf, and throws
 * ValidationException when isEmptyLeaf rejects the result.
 */
fun parseNodeWithPriority(g: DataPath?, o: Any?): DataNode {
    val e1 = PriorityKind.empty
    var r: DataNode = android.support.v4.media.session.a_2.l(o, e1)
    if (r is NumberNode) {
        // The conversion to DoubleLeaf lets numeric values pass isEmptyLeaf, which accepts
        // DoubleLeaf but not NumberNode.
        r = DoubleLeaf(r.value.toDouble(), e1)
    }
    if (!isEmptyLeaf(r)) {
        // The message names the path when g is present and says "Node" otherwise, followed by the
        // list of allowed value types.
        throw ValidationException(TextJoiner.join(StringBuilder(), if (g != null) "Path '$g'" else "Node",
            " contains invalid priority: Must be a string, double, ServerValue, or null"))
    }
    return r
}
