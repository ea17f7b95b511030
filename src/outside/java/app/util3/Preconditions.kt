/*
 * Gathers standalone helpers: factor-info conversion, sRGB/linear color math, Long packing of
 * floats, index and range checks, settings screen composables, time-unit conversion, editor text
 * slicing and future creation. lerpColor runs each channel through srgbToLinear and back through
 * linearToSrgb. lerpFloatPair unpacks two floats from each Long and repacks the results with
 * packFloats. The sp properties tag a float through packFloatBits with a high bit that
 * requireSpecified tests. SettingsScreen reads the view model's state and hands it, with the view
 * model's handlers, to SettingsContent.
 */
package app.util3

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import auth.FactorInfo
import auth.IdentifierFactorInfo
import auth.TotpFactorInfo
import app.util3.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzahq
import drawable.DrawableManager
import foundation.Orientation
import futures.Completer
import futures.CompleterFuture
import futures.FutureResolver
import futures.SettableFuture
import input.EditorValue
import math.MathUtils
import navigation.NavNode
import resources.StringResources
import scroll.ScrollErrors
import sequences.ItemSequence
import sequences.SequenceFactory
import settings.SettingsBody
import settings.SettingsUiState
import settings.SettingsViewModel
import text.StyledText
import text.TextRanges
import time.TimeScale
import ui.AppScaffold
import unit.ConstraintValues
import unit.UnitErrors
import kotlin.math.pow

const val NONE: Int = 0

fun zzahq?.toAuthInfo(): FactorInfo? {
    if (this == null) return null
    // A non-empty zze() takes priority and builds an IdentifierFactorInfo; a non-null zzb() is
    // only checked when zze() is empty, and null comes back when neither holds.
    return if (!TextUtils.isEmpty(zze())) {
        IdentifierFactorInfo(zza(), zzd(), zzc(), Preconditions.checkNotEmpty(zze()))
    } else if (zzb() != null) {
        TotpFactorInfo(zzd(), zzc(), zza(), Preconditions.checkNotNull(zzb(), "totpInfo cannot be null."))
    } else {
        null
    }
}

/**
 * A null or empty receiver yields a fresh empty list, and entries that convert to null are
 * dropped, so the result can be shorter than the input.
 */
fun List<zzahq>?.toAuthInfoList(): ArrayList<FactorInfo> {
    if (isNullOrEmpty()) return arrayListOf()
    val authInfoList = arrayListOf<FactorInfo>()
    this.forEach {
        val info = it.toAuthInfo()
        if (info != null) {
            authInfoList.add(info)
        }
    }
    return authInfoList
}

fun srgbToLinear(component: Float): Float =
    if (component <= 0.04045f) {
        component / 12.92f
    } else {
        ((component + 0.055f) / 1.055f).pow(2.4f)
    }

@Composable
fun SettingsContent(
    state: SettingsUiState,
    onValueChange: (Float) -> Unit,
    onToggleChange: (Boolean) -> Unit,
    onSelectionChange: (Int) -> Unit,
    onNavigateToDebugPressed: () -> Unit,
    onActionPressed: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // remember keeps the selected index and the interaction source across recompositions, so
    // SettingsBody sees the same objects each time.
    val selectedIndex = remember { mutableIntStateOf(0) }
    val interactionSource = remember { MutableInteractionSource() }
    AppScaffold(
        stringResource(2131886338),
        onActionPressed,
        { _ -> },
        emptyList(),
        onBackPressed = onBackPressed,
    ) {
        SettingsBody(
            interactionSource,
            onNavigateToDebugPressed,
            state,
            onValueChange,
            onToggleChange,
            onSelectionChange,
            selectedIndex,
        )
    }
}

@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel,
    onNavigateToDebugPressed: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // collectAsState makes this composable recompose whenever the view model publishes a new
    // uiState.
    val state = viewModel.uiState.collectAsState().value
    SettingsContent(
        state,
        viewModel::onValueChange,
        viewModel::onToggleChange,
        viewModel::onSelectionChange,
        onNavigateToDebugPressed,
        viewModel::onActionPressed,
        onBackPressed,
    )
}

fun linearToSrgb(component: Float): Float =
    if (component <= 0.0031308f) {
        component * 12.92f
    } else {
        (component.toDouble().pow((1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
    }

// Packs two floats into a single Long: the first in the high 32 bits, the second in the low 32 bits.
fun packFloats(val1: Float, val2: Float): Long {
    // The mask stops sign extension: a negative float such as -1f has raw bits that make a
    // negative Int, and without the mask toLong would fill the high half with ones. Example: 1f
    // and 2f pack to 0x3F800000_40000000.
    return (val1.toRawBits().toLong() shl 32) or
            (val2.toRawBits().toLong() and 0xffffffffL)
}

fun requireSpecified(unitType: Long) {
    // Bits 32 to 39 hold the unit type; the sp properties set bit 32, so packFloatBits(2f,
    // 0x100000000) = 0x1_40000000 passes, while an untagged value fails.
    if ((unitType and 0xff00000000L) == 0L) {
        UnitErrors.fail("Cannot perform operation for Unspecified type.")
    }
}

fun checkElementIndex(index: Int, size: Int) {
    // Valid element indices run from 0 to size - 1; for size 3, index 3 is rejected here.
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

fun checkNotNullReturn(reference: Any?) {
    if (reference == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

fun checkPositionIndex(index: Int, size: Int) {
    // Unlike checkElementIndex, index == size is allowed, so for size 3, positions 0 through 3
    // pass.
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

fun checkRangeBounds(start: Int, end: Int, size: Int) {
    // Bounds are checked before ordering: with size 3, start 5 and end 6 give
    // IndexOutOfBoundsException, while start 2 and end 1 pass this test and then fail with
    // IllegalArgumentException.
    if (start < 0 || end > size) {
        throw IndexOutOfBoundsException("fromIndex: $start, toIndex: $end, size: $size")
    }
    if (start > end) {
        throw IllegalArgumentException("fromIndex: $start > toIndex: $end")
    }
}

/**
 * Check the scroll constraints and provide proper debug message.
 */
fun checkScrollConstraints(
    constraints: Long,
    orientation: Orientation
) {
    // Any orientation other than Vertical is checked against the maximum width instead. A maximum
    // equal to Int.MAX_VALUE counts as infinite.
    if (orientation == Orientation.Vertical) {
        if (ConstraintValues.maxHeight(constraints) == Int.MAX_VALUE) {
            ScrollErrors.fail(
                "Vertically scrollable component was measured with an infinity maximum height " +
                        "constraints, which is disallowed. One of the common reasons is nesting layouts " +
                        "like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a " +
                        "header before the list of items please add a header as a separate item() before " +
                        "the main items() inside the LazyColumn scope. There could be other reasons for " +
                        "this to happen: your ComposeView was added into a LinearLayout with some weight, " +
                        "you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. " +
                        "Please try to remove the source of infinite constraints in the hierarchy above the " +
                        "scrolling container."
            )
        }
    } else {
        if (ConstraintValues.maxWidth(constraints) == Int.MAX_VALUE) {
            ScrollErrors.fail(
                "Horizontally scrollable component was measured with an infinity maximum width " +
                        "constraints, which is disallowed. One of the common reasons is nesting layouts " +
                        "like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a " +
                        "header before the list of items please add a header as a separate item() before " +
                        "the main items() inside the LazyRow scope. There could be other reasons for " +
                        "this to happen: your ComposeView was added into a LinearLayout with some weight, " +
                        "you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. " +
                        "Please try to remove the source of infinite constraints in the hierarchy above the " +
                        "scrolling container."
            )
        }
    }
}

/**
 * Converts [duration] from [sourceUnit] to [targetUnit].
 */
public fun convertSourceToTarget(duration: Long, sourceUnit: TimeScale, targetUnit: TimeScale): Long =
    targetUnit.timeUnit.convert(duration, sourceUnit.timeUnit)

/**
 * Converts given time duration from one time unit to another.
 *
 * @param sourceDuration the time value to be converted, can be negative.
 * @param sourceUnit the time unit of the [sourceDuration] argument
 * @return [sourceDuration] converted to destination unit rounded towards zero.
 */
public fun convertTimeUnit(sourceDuration: Long, sourceUnit: TimeScale, targetUnit: TimeScale): Long =
    targetUnit.timeUnit.convert(sourceDuration, sourceUnit.timeUnit)

/**
 * Interpolates between two ARGB colors. The color channels are interpolated in linear RGB space,
 * the alpha channel directly.
 */
fun lerpColor(ratio: Float, start: Int, stop: Int): Int {
    // Equal colors return at once, which skips the pow calls. Example: halfway from 0xFF000000 to
    // 0xFFFFFFFF, each channel goes from linear 0 and 1 to 0.5, then back to sRGB 0.735 * 255 ≈
    // 187.5, which rounds to 188 (0xBC). Alpha stays 255, giving 0xFFBCBCBC.
    return if (start == stop) {
        start
    } else {
        val startA: Float = (start shr 24 and 0xff) / 255f
        val startR: Float = srgbToLinear((start shr 16 and 0xff) / 255f)
        val startG: Float = srgbToLinear((start shr 8 and 0xff) / 255f)
        val startB: Float = srgbToLinear((start and 0xff) / 255f)
        val stopR: Float = srgbToLinear((stop shr 16 and 0xff) / 255f)
        val stopG: Float = srgbToLinear((stop shr 8 and 0xff) / 255f)
        val stopB: Float = srgbToLinear((stop and 0xff) / 255f)
        // Alpha is interpolated directly, without the sRGB conversion used for the color channels.
        val resultA: Float = ((stop shr 24 and 0xff) / 255f - startA) * ratio + startA
        val linearX: Float = (stopR - startR) * ratio + startR
        val y: Float = (stopG - startG) * ratio + startG
        val z: Float = (stopB - startB) * ratio + startB
        val resultR: Float = linearToSrgb(linearX) * 255f
        val resultG: Float = linearToSrgb(y) * 255f
        val resultB: Float = linearToSrgb(z) * 255f
        (Math.round(resultA * 255f) shl 24) or (Math.round(resultR) shl 16) or
                (Math.round(resultG) shl 8) or Math.round(resultB)
    }
}

// Ids above 0x00FFFFFF are resolved to their resource names.
fun resourceIdToString(context: StringResources, resourceId: Int): String =
    if (resourceId > 0x00FFFFFF) {
        // Only a missing resource falls back to the decimal id. Ids at or below 0x00FFFFFF are
        // never looked up.
        try {
            context.context!!.resources.getResourceName(resourceId)!!
        } catch (e: Resources.NotFoundException) {
            resourceId.toString()
        }
    } else {
        resourceId.toString()
    }

/**
 * Loads a drawable resource as a drawable.
 */
fun loadDrawable(context: Context, resId: Int): Drawable? {
    return DrawableManager.getInstance().getDrawable(context, resId)
}

/**
 * Creates a future that the resolver completes through the attached completer.
 */
fun FutureResolver.executeWithResult(): CompleterFuture {
    val completer = Completer()
    // The completer gets its cancellation future and result future before attachCompleter runs, so
    // the resolver can complete or cancel it during that call.
    completer.cancellationFuture = SettableFuture()
    val future = CompleterFuture(completer)
    completer.future = future
    // The tag defaults to the resolver's class and is replaced only when attachCompleter returns a
    // non-null tag.
    completer.tag = this.javaClass
    try {
        val tag = attachCompleter(completer)
        if (tag != null) {
            completer.tag = tag
            return future
        }
    } catch (e: Exception) {
        // A throwing resolver does not propagate the exception; it is stored in the returned
        // future, which the caller gets either way.
        future.delegate.setException(e)
    }
    return future
}

/**
 * Returns the sequence starting at this node and following each node's parent.
 */
fun NavNode.toSequence(): ItemSequence =
    SequenceFactory.generate({ node: NavNode -> node.parent }, this)

fun getMessagingPreferences(context: Context): SharedPreferences {
    // Falls back to the given context when it has no application context. The preferences file is
    // opened in private mode.
    val directBootContext = context.applicationContext ?: context
    return directBootContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
}

/** Returns the currently-selected text. */
fun EditorValue.getSelectedText(): StyledText {
    // min and max put a reversed selection in order, so the slice is always taken from the lower
    // to the higher offset.
    return text.subSequence(TextRanges.min(selection), TextRanges.max(selection))
}

/** The text before the cursor position in the text field. */
fun EditorValue.getTextBeforeCursor(maxLength: Int): StyledText {
    // The start is clamped at 0. For selection 3..5 and maxLength 10, the slice is 0..3.
    return text.subSequence(
        maxOf(0, TextRanges.min(selection) - maxLength),
        TextRanges.min(selection)
    )
}

/** The text after the cursor position in the text field. */
fun EditorValue.getTextAfterCursor(maxLength: Int): StyledText {
    // The end is clamped to the text length. For text of length 8, selection end 5 and maxLength
    // 10, the slice is 5..8.
    return text.subSequence(
        TextRanges.max(selection),
        minOf(TextRanges.max(selection) + maxLength, text.text.length)
    )
}

/** Creates a text unit of type sp from a [Double] value. */
val Double.sp: Long
    get() = packFloatBits(this.toFloat(), 0x100000000L)

/** Creates a text unit of type sp from an [Int] value. */
val Int.sp: Long
    get() = packFloatBits(this.toFloat(), 0x100000000L)

fun packFloatBits(float: Float, bits: Long): Long {
    // The float's raw bits fill the low 32 bits and the tag fills the high bits; the mask keeps a
    // negative value's sign extension from spreading into the tag.
    return bits or (float.toRawBits().toLong() and 0xFFFF_FFFFL)
}

// Interpolates both floats packed in the given Longs.
fun lerpFloatPair(start: Long, stop: Long, fraction: Float): Long {
    // Reverses packFloats on both inputs: the high half of each Long, shifted down, gives the
    // first float, and the masked low half gives the second. Each pair goes to MathUtils.lerp with
    // the same fraction.
    return packFloats(
        MathUtils.lerp(
            Float.fromBits((start shr 32).toInt()),
            Float.fromBits((stop shr 32).toInt()),
            fraction
        ),
        MathUtils.lerp(
            Float.fromBits((start and 0xffffffffL).toInt()),
            Float.fromBits((stop and 0xffffffffL).toInt()),
            fraction
        )
    )
}
