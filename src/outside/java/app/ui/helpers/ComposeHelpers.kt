/*
 * Collects stateless helpers for the Compose UI layer. They convert text sizes and pack pairs of
 * floats or ints into one Long, with the first value in the high 32 bits and the second in the low
 * 32 bits. They attach color, size and locale spans to Spannable text, await Task results from
 * coroutines, read a whole stream into one byte array, measure views and set tooltips. A few
 * composables handle back presses, restoring a navigation controller, date ranges and icon
 * picking. readStreamToBytes hands its chunk queue to joinBuffers, which needs the exact number of
 * bytes read.
 */
package app.ui.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.text.Spannable
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.common.AppUiHelpers
import app.util.AppUtils
import autofill.AutofillType
import autofill.AutofillTypeHolder
import backhandler.BackEventCallback
import com.google.android.gms.tasks.Task
import components.CardContainer
import dates.DateRangeSummary
import executor.ImmediateExecutor
import geometry.Bounds
import icons.AppIcon
import intl.LocaleProvider
import intl.TextLocales
import model.DateRangeData
import navigation.NavigationController
import navigation.RouteNavigator
import picker.IconOptionItem
import stream.SourceInputStream
import tooltip.TooltipHandler
import units.DisplayDensity
import units.TextUnitTypes
import units.TextUnits
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.suspendCancellableCoroutine

object ComposeHelpers {
    const val DEFAULT_VALUE = 0

    /**
     * Returns a pixel size for floatValue, scaled by the unit in packedValue. For the first type
     * tested, a font scale at or below 1.05 (or NaN) converts packedValue directly. Above that
     * scale, floatValue is multiplied by the ratio of packedValue's number to floatValue's own
     * converted size. For the second type, the number is a plain multiplier, so value 1.5 with
     * floatValue 20 gives 30. Any other type yields NaN.
     */
    fun convertToPx(packedValue: Long, floatValue: Float, density: DisplayDensity): Float {
        val type = TextUnits.type(packedValue)
        val scale: Float
        if (TextUnitTypes.isSame(type, 4294967296L)) {
            if (!(density.fontScale > 1.05)) {
                return density.toPx(packedValue)
            }
            val scaledSize = density.toSp(floatValue)
            scale = TextUnits.value(packedValue) / TextUnits.value(scaledSize)
        } else {
            if (!TextUnitTypes.isSame(type, 8589934592L)) {
                return Float.NaN
            }
            scale = TextUnits.value(packedValue)
        }
        return scale * floatValue
    }

    /**
     * Subtracts floatValue from both float halves and clamps each at zero, so halves (10, 3) minus
     * 4 give (6, 0). Raw bits are stored so the result reads back with Float.fromBits.
     */
    fun subtractFromPacked(floatValue: Float, packedValue: Long): Long {
        val w = max(0.0f, Float.fromBits((packedValue shr 32).toInt()) - floatValue)
        val h = max(0.0f, Float.fromBits((packedValue and 0xFFFFFFFFL).toInt()) - floatValue)
        return (java.lang.Float.floatToRawIntBits(w).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(h).toLong() and 0xFFFFFFFFL)
    }

    // Adds the integer halves of packed2 to the float halves of packed1
    fun addPackedFloats(packed1: Long, packed2: Long): Long {
        // Each half of packed2 is read as a signed Int, so (1.5, 2.0) plus (3, -1) gives (4.5,
        // 1.0).
        val sum1 = Float.fromBits((packed1 shr 32).toInt()) + (packed2 shr 32).toInt()
        val sum2 = Float.fromBits((packed1 and 0xFFFFFFFFL).toInt()) + (packed2 and 0xFFFFFFFFL).toInt()
        return (java.lang.Float.floatToRawIntBits(sum1).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(sum2).toLong() and 0xFFFFFFFFL)
    }

    /**
     * Rounds each float half to the nearest Int and packs the Ints themselves, not float bits.
     * Math.round rounds halves upward, so (2.5, -1.5) becomes (3, -1).
     */
    fun roundPackedFloats(packedValue: Long): Long {
        val w = (packedValue shr 32).toInt()
        val h = (packedValue and 0xFFFFFFFFL).toInt()
        return (Math.round(Float.fromBits(h)).toLong() and 0xFFFFFFFFL) or (Math.round(Float.fromBits(w)).toLong() shl 32)
    }

    /**
     * Adds a foreground color span unless color equals 16, in which case the text is left
     * untouched.
     */
    fun applyColorSpan(spannableString: Spannable, color: Long, start: Int, end: Int) {
        if (color != 16L) {
            spannableString.setSpan(
                ForegroundColorSpan(AppUiHelpers.colorToInt(color)),
                start,
                end,
                33
            )
        }
    }

    /**
     * For the first unit type, the size is converted to whole pixels and set as an absolute span.
     * For the second, its number becomes a relative multiplier. Any other type adds no span.
     */
    fun applySizeSpan(spannableString: Spannable, fontSize: Long, density: DisplayDensity, start: Int, end: Int) {
        val type = TextUnits.type(fontSize)
        if (TextUnitTypes.isSame(type, 4294967296L)) {
            spannableString.setSpan(AbsoluteSizeSpan(density.toPx(fontSize).roundToInt(), false), start, end, 33)
            return
        }
        if (TextUnitTypes.isSame(type, 8589934592L)) {
            spannableString.setSpan(RelativeSizeSpan(TextUnits.value(fontSize)), start, end, 33)
        }
    }

    /**
     * A null list adds nothing. On API 24 and above, every locale in the list goes into one span.
     * Older releases take a single locale: the list's primary, or the current provider's primary
     * when the list is empty.
     */
    fun applyLocaleSpan(spannableString: Spannable, localeList: TextLocales?, start: Int, end: Int) {
        val localeSpan: LocaleSpan
        if (localeList != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                val parsedJavaLocales = localeList.locales.map { it.javaLocale }
                localeSpan = LocaleSpan(LocaleList(*parsedJavaLocales.toTypedArray()))
            } else {
                val localeAtFirstIndex = if (localeList.locales.isEmpty()) LocaleProvider.current().primary() else localeList.primary()
                localeSpan = LocaleSpan(localeAtFirstIndex.javaLocale)
            }
            spannableString.setSpan(localeSpan, start, end, 33)
        }
    }

    /**
     * Builds a FontResolver from a context-backed loader and a weight interceptor. The weight
     * adjustment is read from the context only on API 31 and above and is 0 otherwise.
     */
    fun createWindowInfo(context: Context): FontResolver {
        val loader = ContextFontLoader(context, 0)
        val adjustment = if (Build.VERSION.SDK_INT >= 31) FontWeightAdjustment.fromContext(context) else 0
        val interceptor = FontWeightInterceptor(adjustment)
        return FontResolver(loader, interceptor)
    }

    /**
     * All four edges count as inside.
     */
    fun rectContains(rect: Bounds, x: Float, y: Float): Boolean {
        return x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y
    }

    /**
     * Maps a status code to its constant name. Codes not listed, such as 1, 9, 11 and 12, produce
     * a readable fallback string instead of throwing.
     */
    fun getStatusCodeName(code: Int): String {
        val p = when (code) {
            -1 -> "SUCCESS_CACHE"
            0 -> "SUCCESS"
            2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
            3 -> "SERVICE_DISABLED"
            4 -> "SIGN_IN_REQUIRED"
            5 -> "INVALID_ACCOUNT"
            6 -> "RESOLUTION_REQUIRED"
            7 -> "NETWORK_ERROR"
            8 -> "INTERNAL_ERROR"
            10 -> "DEVELOPER_ERROR"
            13 -> "ERROR"
            14 -> "INTERRUPTED"
            15 -> "TIMEOUT"
            16 -> "CANCELED"
            17 -> "API_NOT_CONNECTED"
            18 -> "DEAD_CLIENT"
            19 -> "REMOTE_EXCEPTION"
            20 -> "CONNECTION_SUSPENDED_DURING_CALL"
            21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
            22 -> "RECONNECTION_TIMED_OUT"
            else -> "unknown status code: $code"
        }
        return p
    }

    /**
     * Bridges a Task into a suspend call. An already complete task is resolved at once; otherwise
     * the coroutine suspends until the completion listener fires. Both paths check a stored
     * exception before the cancelled flag, so a failed task is reported as its error and a
     * cancelled one surfaces as coroutine cancellation.
     */
    suspend fun <T> awaitTask(task: Task<T>): T {
        if (task.isComplete) {
            val error = task.exception
            if (error != null) {
                throw error
            } else if (task.isCanceled) {
                throw CancellationException("Task $task was cancelled normally.")
            } else {
                return task.result
            }
        } else {
            // The listener is registered on ImmediateExecutor, and each outcome maps to one
            // continuation call: resume with the error, cancel, or resume with the result.
            return suspendCancellableCoroutine { cont ->
                task.addOnCompleteListener(ImmediateExecutor) { completedTask ->
                    val taskError = completedTask.exception
                    if (taskError != null) {
                        cont.resumeWithException(taskError)
                    } else if (completedTask.isCanceled) {
                        cont.cancel()
                    } else {
                        cont.resume(completedTask.result)
                    }
                }
            }
        }
    }

    /**
     * Reads the stream to its end into one array of at most 2147483639 bytes, using larger chunks
     * as it goes. Throws OutOfMemoryError when data remains past that cap.
     */
    @Throws(IOException::class)
    fun readStreamToBytes(stream: SourceInputStream): ByteArray {
        val chunks = ArrayDeque<ByteArray>(20)
        // highestOneBit(0) is 0, so the first chunk is always 128 bytes.
        var bufferSize = min(8192, max(128, Integer.highestOneBit(0) * 2))
        var totalRead = 0

        while (totalRead < 2147483639) {
            // The last chunk is trimmed so totalRead never passes the cap.
            val remaining = minOf(bufferSize, 2147483639 - totalRead)
            val buffer = ByteArray(remaining)
            chunks.add(buffer)

            var localOffset = 0
            while (localOffset < remaining) {
                val readResult = stream.read(buffer, localOffset, remaining - localOffset)
                // At end of stream the last chunk may be only partly filled. joinBuffers copies
                // just totalRead bytes, so unused tails are dropped.
                if (readResult == -1) {
                    return joinBuffers(chunks, totalRead)
                }
                localOffset += readResult
                totalRead += readResult
            }

            // Chunks grow fourfold below 4096 bytes and double after that: 128, 512, 2048, 8192,
            // 16384 and so on. The Long product avoids Int overflow before clamping.
            val nextBufferSize = bufferSize.toLong() * if (bufferSize < 4096) 4 else 2
            bufferSize = when {
                nextBufferSize > Int.MAX_VALUE -> Int.MAX_VALUE
                nextBufferSize < Int.MIN_VALUE -> Int.MIN_VALUE
                else -> nextBufferSize.toInt()
            }
        }

        // The cap was reached exactly, so reading one more byte tells a stream that ended there
        // from one that is too large.
        if (stream.read() == -1) {
            return joinBuffers(chunks, 2147483639)
        }

        throw OutOfMemoryError("input is too large to fit in a byte array")
    }

    /**
     * Concatenates chunks in queue order into an array of exactly totalCapacity bytes, consuming
     * the queue. The queue must hold at least totalCapacity bytes, or remove() throws. An empty
     * stream arrives with one unused 128-byte chunk and capacity 0, and Arrays.copyOf truncates it
     * to an empty array.
     */
    fun joinBuffers(queue: ArrayDeque<ByteArray>, totalCapacity: Int): ByteArray {
        if (queue.isEmpty()) {
            return ByteArray(0)
        }

        val firstBuffer = queue.remove()
        // When everything fit in the first chunk, it is returned without copying.
        if (firstBuffer.size == totalCapacity) {
            return firstBuffer
        }

        var remaining = totalCapacity - firstBuffer.size
        val resultArray = Arrays.copyOf(firstBuffer, totalCapacity)

        while (remaining > 0) {
            val nextBuffer = queue.remove()
            val copyLength = minOf(remaining, nextBuffer.size)
            System.arraycopy(nextBuffer, 0, resultArray, totalCapacity - remaining, copyLength)
            remaining -= copyLength
        }

        return resultArray
    }

    fun createAutofillType(type: String): AutofillTypeHolder {
        return AutofillTypeHolder(setOf(type))
    }

    fun toAutofillTypeArray(types: AutofillType): Array<String> {
        return (types as AutofillTypeHolder).hints.toTypedArray()
    }

    /**
     * Packs x into the high 32 bits and y into the low 32. Masking y keeps a negative value from
     * filling the high half with sign bits.
     */
    fun packIntPair(x: Int, y: Int): Long {
        return (y.toLong() and 0xFFFFFFFFL) or (x.toLong() shl 32)
    }

    /**
     * Blends linearly: fraction 0 gives start, 1 gives end and 0.5 gives their midpoint. Fractions
     * outside 0..1 extrapolate.
     */
    fun cubicInterp(start: Float, end: Float, fraction: Float): Float {
        return fraction * end + (1 - fraction) * start
    }

    /**
     * Rounds the scaled difference before adding it, so start 10, end 20 and fraction 0.25 give 10
     * + round(2.5) = 13.
     */
    fun interpInt(fraction: Float, start: Int, end: Int): Int {
        return start + Math.round((end - start).toDouble() * fraction).toInt()
    }

    // Bit-level cube root estimate refined by two Newton steps
    fun approximateCbrt(value: Float): Float {
        val intBits = java.lang.Float.floatToRawIntBits(value).toLong()
        // Makes an initial guess by integer arithmetic on the float's bits.
        var cbrt = Float.fromBits(((intBits and 8589934591L) / 3 + 709952852L).toInt())
        val factor = 0.33333334f
        // Each step computes c - (c - value / c²) / 3, which equals Newton's update (2c + value /
        // c²) / 3 for c³ = value.
        cbrt -= factor * (cbrt - value / (cbrt * cbrt))
        return cbrt - factor * (cbrt - value / (cbrt * cbrt))
    }

    /**
     * rememberSaveable keys the controller on the navigators, so passing a different set creates a
     * fresh controller. Its state is saved to a Bundle and restored into a new controller built
     * with the current context.
     */
    @Composable
    fun rememberSharedLoader(vararg navigators: RouteNavigator): NavigationController {
        val context = LocalContext.current
        val controller = rememberSaveable(
            *navigators,
            saver = Saver<NavigationController, Bundle>(
                save = { it.saveState() },
                restore = { NavigationController(context).apply { restoreState(it) } }
            )
        ) { NavigationController(context) }
        // Registration runs on every composition, not only when the controller is created.
        for (navigator in navigators) {
            controller.delegate.navigatorProvider.addNavigator(navigator)
        }
        return controller
    }

    fun isSameKey(key1: Long, key2: Long): Boolean {
        return key1 == key2
    }

    /**
     * Shows the summary inside a rounded card only when data has items; otherwise nothing is
     * emitted.
     */
    @Composable
    fun DateRangeSection(modifier: Modifier, data: DateRangeData, startDate: Date?, index: Int, endDate: Date?) {
        if (data.items.isNotEmpty()) {
            CardContainer(
                modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)),
                shape = RoundedCornerShape(16.dp)
            ) {
                DateRangeSummary(data, startDate, index, endDate)
            }
        }
    }

    /**
     * Equal halves print as one circular radius; otherwise both print as elliptical. NaN halves
     * never compare equal, so they always print as elliptical.
     */
    fun cornerRadiusToString(packedValue: Long): String {
        val w = (packedValue shr 32).toInt()
        val h = (packedValue and 0xFFFFFFFFL).toInt()
        val floatW = Float.fromBits(w)
        val floatH = Float.fromBits(h)

        return if (floatW == floatH) {
            "CornerRadius.circular(${FloatFormatting.formatDecimal(Float.fromBits(w))})"
        } else {
            "CornerRadius.elliptical(${FloatFormatting.formatDecimal(Float.fromBits(w))}, ${FloatFormatting.formatDecimal(Float.fromBits(h))})"
        }
    }

    /**
     * Measures the view with the given sizes and MeasureSpec modes and logs its measured size
     * before and after.
     */
    fun measureView(view: View, desiredWidth: Int, desiredHeight: Int, widthMode: Int, heightMode: Int) {
        AppUtils.logSize("\tdesired (w,h)", view.measuredWidth, view.measuredHeight)

        var widthTarget = desiredWidth
        var heightTarget = desiredHeight

        // A GONE view is measured at size 0 in both directions, whatever sizes were requested.
        if (view.visibility == View.GONE) {
            widthTarget = 0
            heightTarget = 0
        }

        view.measure(
            View.MeasureSpec.makeMeasureSpec(widthTarget, widthMode),
            View.MeasureSpec.makeMeasureSpec(heightTarget, heightMode)
        )

        AppUtils.logSize("\tactual (w,h)", view.measuredWidth, view.measuredHeight)
    }

    /**
     * Both directions use AT_MOST, so the view may come out smaller than the desired size.
     */
    fun measureViewDefault(view: View, desiredWidth: Int, desiredHeight: Int) {
        measureView(view, desiredWidth, desiredHeight, View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST)
    }

    /**
     * On API 26 and above, the platform tooltip attribute is set; older releases go through
     * TooltipHandler.
     */
    @SuppressLint("NewApi")
    fun setTooltipText(view: View, text: CharSequence?) {
        if (Build.VERSION.SDK_INT >= 26) {
            view.tooltipText = text
        } else {
            // A tooltip pending for this same view is dropped first.
            val internalTip = TooltipHandler.pending
            if (internalTip != null && internalTip.anchor === view) {
                TooltipHandler.setPending(null)
            }
            // Null or empty text hides an active tooltip anchored to this view and removes the
            // long-click and hover listeners, leaving the view not long-clickable.
            if (TextUtils.isEmpty(text)) {
                val tipToRemove = TooltipHandler.active
                if (tipToRemove != null && tipToRemove.anchor === view) {
                    tipToRemove.hide()
                }
                view.setOnLongClickListener(null)
                view.isLongClickable = false
                view.setOnHoverListener(null)
            } else {
                // Non-empty text creates a handler for the view; the result is not kept here.
                TooltipHandler(view, text)
            }
        }
    }

    /**
     * Registers a back callback with the current lifecycle owner while this composable is present,
     * always invoking the latest onBack in the latest scope.
     */
    @Composable
    fun BackHandlerEffect(isEnabled: Boolean, onBack: suspend (Any) -> Unit) {
        // rememberUpdatedState lets a new lambda reach the callback without recreating it.
        val currentOnBack by rememberUpdatedState(onBack)
        val scope = rememberCoroutineScope()
        val callback = remember {
            BackEventCallback(isEnabled).also {
                it.scope = scope
                it.onBack = currentOnBack
            }
        }
        // This remember block reruns its body whenever the lambda or scope changes, pushing the
        // new values into the long-lived callback during composition.
        remember(currentOnBack, scope) {
            callback.onBack = currentOnBack
            callback.scope = scope
        }
        // The enabled flag is synced in an effect, so it changes only after composition applies.
        LaunchedEffect(isEnabled) {
            callback.isEnabled = isEnabled
        }
        // Throws when no dispatcher owner is provided, since there is nothing to register with.
        val owner = LocalOnBackPressedDispatcherOwner.current
            ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
        val dispatcher = owner.onBackPressedDispatcher
        val lifecycleOwner = LocalLifecycleOwner.current
        // Registers again whenever the lifecycle owner or dispatcher changes, after disposing the
        // old registration. Removes the callback when leaving composition.
        DisposableEffect(lifecycleOwner, dispatcher) {
            dispatcher.addCallback(lifecycleOwner, callback)
            onDispose { callback.remove() }
        }
    }

    /**
     * Shows a title and a grid of icons with as many columns as fit at a 90 dp minimum width. Each
     * item receives the selected icon and the selection callback.
     */
    @Composable
    fun IconPickerSection(
        modifier: Modifier = Modifier,
        selectedIcon: AppIcon?,
        icons: List<AppIcon>,
        onIconSelected: (AppIcon) -> Unit
    ) {
        Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp)) {
            Text(
                text = stringResource(2131886230),
                modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                color = MaterialTheme.colorScheme.d(),
                style = MaterialTheme.typography.f
            )
            LazyVerticalGrid(columns = GridCells.Adaptive(90.dp)) {
                items(icons) { icon ->
                    IconOptionItem(icon, selectedIcon, onIconSelected)
                }
            }
        }
    }
}
