/*
 * Collects unrelated helpers: TextView padding, spacing and layout-parameter helpers that use the
 * platform call on newer API levels and compute an equivalent on older ones, action mode callback
 * wrapping, Compose pieces for workout sets and plan cards, and Cursor, Future, Handler and thread
 * pool utilities. Most functions are independent and can be called in any order. Shared state
 * lives only in top-level vars. supportsNativeApi is turned off after one failed call.
 * outlinedNotificationsIcon is filled on first use. cachedAppContext and cachedInstantAppFlag
 * together cache the result of isInstantApp2 for one application context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.planner.ui

import android.content.Context
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Typeface
import android.icu.text.DecimalFormatSymbols
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.ripple.RippleContainer
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastAll
import androidx.core.util.Preconditions
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import androidx.compose.material.MaterialTheme as M2MaterialTheme
import androidx.compose.material.OutlinedTextField as M2OutlinedTextField
import androidx.compose.material.Text as M2Text
import androidx.tv.material3.Icon as TvIcon
import androidx.tv.material3.MaterialTheme as TvMaterialTheme
import androidx.tv.material3.Text as TvText
import app.autofill.AutofillIdWrapper
import app.layout.StackMeasurePolicy
import app.platform.PlatformCheck
import app.res.resolveText
import app.session.SetStatusIcon
import app.session.ValueFieldLabel
import app.styleable.StaticLayoutParams
import app.theme.AppDimens
import app.theme.AppFonts
import app.ui.AppColors
import app.viewmodel.Dispatchers
import app.widget.WrappedCallback
import app.work.ThreadFactoryCompat
import app.workout.ExerciseSession
import app.workout.SessionType
import app.workout.TrainingPlan
import app.workout.ui.WeekPlanContent
import app.workout.ui.WorkoutWeekContent

/**
 * The application context for which cachedInstantAppFlag was computed; isInstantApp2 recomputes
 * the flag whenever it is handed a different one.
 */
var cachedAppContext: Context? = null

/**
 * Null means no result yet; isInstantApp2 also clears it before each recomputation.
 */
var cachedInstantAppFlag: Boolean? = null

const val reservedIntC: Int = 0

const val reservedIntD: Int = 0

const val reservedIntE: Int = 0

const val reservedIntF: Int = 0

const val reservedIntG: Int = 0

const val reservedIntH: Int = 0

/**
 * Starts true and is set false for the rest of the process once suppressLayout throws
 * NoSuchMethodError below API 29, so later calls skip the attempt.
 */
var supportsNativeApi: Boolean = true

var cachedImageVector: ImageVector? = null

/**
 * Filled by the first read of Icons.Outlined.Notifications and returned by every later read.
 */
var outlinedNotificationsIcon: ImageVector? = null

/**
 * Places the first baseline lineHeight px below the view's top. On API 28+ the platform property
 * does this; below that, top padding is derived from the negative font metric above the baseline.
 * Example: lineHeight 20 and ascent -15 give a top padding of 20 + (-15) = 5, so 5 + 15 = 20 px.
 */
fun applyFirstBaselineTopPadding(view: TextView, lineHeight: Int) {
    // Negative heights are rejected with an exception before any change is made.
    Preconditions.checkArgumentNonnegative(lineHeight)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        view.firstBaselineToTopHeight = lineHeight
        return
    }

    val paint = view.paint
    val fontMetricsInt = paint.fontMetricsInt

    // With font padding included, the view reserves the larger top metric above the baseline;
    // without it, only the ascent, so the matching metric must be subtracted.
    val trimmed = if (view.includeFontPadding) {
        fontMetricsInt.top
    } else {
        fontMetricsInt.ascent
    }

    // When lineHeight is not larger than the metric, the padding would be zero or negative, so the
    // existing top padding is left untouched.
    if (lineHeight > abs(trimmed)) {
        view.setPadding(
            view.paddingLeft,
            lineHeight + trimmed,
            view.paddingRight,
            view.paddingBottom
        )
    }
}

/**
 * Mirror of the top variant for the last baseline, with no API shortcut. The below-baseline metric
 * is positive, so padding = lineHeight - descent. Example: lineHeight 20 and descent 5 give a
 * bottom padding of 15.
 */
fun applyLastBaselineBottomPadding(view: TextView, lineHeight: Int) {
    Preconditions.checkArgumentNonnegative(lineHeight)

    val paint = view.paint
    val fontMetricsInt = paint.fontMetricsInt

    val trimmed = if (view.includeFontPadding) {
        fontMetricsInt.bottom
    } else {
        fontMetricsInt.descent
    }

    if (lineHeight > abs(trimmed)) {
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            lineHeight - trimmed
        )
    }
}

/**
 * The single-argument getFontMetricsInt returns the font's recommended line spacing in px. The
 * difference is added as extra spacing with multiplier 1, so each line advances by exactly
 * lineHeight. Example: lineHeight 24 and font spacing 19 give extra 5; a smaller lineHeight gives
 * a negative extra that tightens lines.
 */
fun applyLineSpacingToBaseline(view: TextView, lineHeight: Int) {
    Preconditions.checkArgumentNonnegative(lineHeight)

    val paint = view.paint
    val fontMetricsInt = paint.getFontMetricsInt(null)

    val lineSpacingDiff = lineHeight - fontMetricsInt
    // Equal values leave the view's current spacing as it is.
    if (lineHeight != fontMetricsInt) {
        view.setLineSpacing(lineSpacingDiff.toFloat(), 1f)
    }
}

/**
 * suppressLayout is public from API 29, so there it is called directly. Below that it is attempted
 * only while supportsNativeApi is still true; the first NoSuchMethodError turns the flag off for
 * every view group.
 */
fun ViewGroup.setViewGroupFlagCompat(suppress: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        suppressLayout(suppress)
        return
    }
    if (supportsNativeApi) {
        try {
            suppressLayout(suppress)
        } catch (e: NoSuchMethodError) {
            // The hidden method is missing on this platform, stop trying it
            supportsNativeApi = false
        }
    }
}

/**
 * Inverse of wrapActionModeCallback: returns the inner delegate only for a WrappedCallback on API
 * 26+. Any other callback, including null, is returned unchanged.
 */
fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
    return if (callback is WrappedCallback && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        callback.delegate
    } else {
        callback
    }
}

/**
 * An already wrapped callback is never wrapped again, and null passes through as null, so repeated
 * calls are idempotent.
 */
fun wrapActionModeCallback(
    callback: ActionMode.Callback?,
    textView: TextView
): ActionMode.Callback? {
    // Callbacks are only wrapped on API 26 and 27
    return if (
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
        Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 &&
        callback !is WrappedCallback &&
        callback != null
    ) {
        WrappedCallback(callback, textView)
    } else {
        callback
    }
}

/**
 * Shows the session title, then one of four layouts chosen by sessionType.ordinal. sets holds the
 * indices of completed sets and is never changed here. Each status button only reports a toggle
 * through onSetCompleted or onSetUncompleted, so the caller must pass an updated set for the icon
 * to change.
 */
@Composable
fun SetCompletionSection(
    modifier: Modifier,
    session: ExerciseSession,
    sets: Set<Int>,
    onSetCompleted: (Int) -> Unit,
    onSetUncompleted: (Int) -> Unit,
    sessionType: SessionType,
    onSetChanged: ((ExerciseSession, String) -> Unit)? = null,
) {
    // Value typed in for the free input session type
    val enteredValue = remember { mutableStateOf("") }
    Column(modifier = modifier) {
        Text(text = resolveText(session.title), style = MaterialTheme.typography.titleSmall)
        Spacer(Modifier.height(8.dp))
        // Ordinals 0, 1 and 3 draw one row per set with a 1-based number (index + 1), reps and
        // weight. Ordinal 1 adds a target line above. Ordinal 2 is a single free-entry value whose
        // completion is tracked under index 0.
        when (sessionType.ordinal) {
            0 -> session.sets.forEachIndexed { index, set ->
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(
                            if (set.isWarmup) 2131886717 else 2131886716,
                            index + 1,
                            set.reps,
                            set.weight
                        ),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // A tap calls onSetUncompleted when the index is already in sets, and
                    // onSetCompleted otherwise.
                    IconButton(onClick = {
                        if (sets.contains(index)) onSetUncompleted(index) else onSetCompleted(index)
                    }) {
                        SetStatusIcon(sets, index)
                    }
                }
            }

            1 -> Column {
                Text(
                    text = stringResource(2131886725, session.target),
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(Modifier.height(4.dp))
                session.sets.forEachIndexed { index, set ->
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(2131886724, index + 1, set.reps, set.weight),
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.bodyMedium
                        )
                        IconButton(onClick = {
                            if (sets.contains(index)) onSetUncompleted(index) else onSetCompleted(index)
                        }) {
                            SetStatusIcon(sets, index)
                        }
                    }
                }
            }

            // Only index 0 counts here. The text field is disabled once index 0 is complete, so
            // the submitted value cannot be edited without first undoing completion.
            2 -> Column(modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(2131886719), style = MaterialTheme.typography.bodyMedium)
                Spacer(Modifier.height(8.dp))
                OutlinedTextField(
                    value = enteredValue.value,
                    onValueChange = { enteredValue.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !sets.contains(0),
                    label = { ValueFieldLabel() }
                )
                Spacer(Modifier.height(8.dp))
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Spacer(Modifier.weight(1f))
                    IconButton(
                        onClick = {
                            if (sets.contains(0)) {
                                onSetUncompleted(0)
                            } else {
                                // The value is reported before the completion call, so the caller
                                // sees it first. With a null onSetChanged the value is dropped but
                                // completion still fires.
                                onSetChanged?.invoke(session, enteredValue.value)
                                onSetCompleted(0)
                            }
                        },
                        enabled = enteredValue.value.isNotEmpty() || sets.contains(0)
                    ) {
                        SetStatusIcon(sets, 0)
                    }
                }
            }

            3 -> session.sets.forEachIndexed { index, set ->
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(2131886712, index + 1, set.reps, set.weight),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    IconButton(onClick = {
                        if (sets.contains(index)) onSetUncompleted(index) else onSetCompleted(index)
                    }) {
                        SetStatusIcon(sets, index)
                    }
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}

@Composable
fun ThemedContainer(
    content: @Composable () -> Unit,
) {
    content()
}

fun createDelegatingFocusNode(layoutNode: LayoutNode, mergingEnabled: Boolean): SemanticsNode {
    // The layout node must carry a semantics modifier node; the non-null assertion throws when
    // none is found.
    val semanticsModifierNode = layoutNode.nodes.head(Nodes.Semantics)!!
    return SemanticsNode(
        semanticsModifierNode.node,
        mergingEnabled,
        layoutNode,
        layoutNode.collapsedSemantics ?: SemanticsConfiguration()
    )
}

@Composable
fun SmallIconContent(
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // Measurement and placement of the children are fully delegated to StackMeasurePolicy.
    Layout(content = content, modifier = modifier, measurePolicy = StackMeasurePolicy)
}

@Composable
fun TitleSubtitleText(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween pins the title to the start edge and the primary-colored subtitle to the end
    // edge of the full-width row.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, style = MaterialTheme.typography.bodyMedium)
        Text(
            text = subtitle,
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun PlayCircleLabel(
    modifier: Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        TvIcon(
            imageVector = Icons.Filled.PlayCircle,
            contentDescription = null,
            modifier = Modifier.padding(end = 4.dp).size(AppDimens.playIconSize)
        )
        TvText(
            text = stringResource(2131886146).uppercase(Locale.ROOT),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.main,
            style = TvMaterialTheme.typography.titleSmall
        )
    }
}

@Composable
fun CircularProgressSpinner(
    modifier: Modifier,
    color: Color,
    strokeWidth: Dp = 2.dp,
) {
    CircularProgressIndicator(
        modifier = modifier.size(24.dp),
        color = color,
        strokeWidth = strokeWidth
    )
}

@Composable
fun WeekPlanCard(
    plan: TrainingPlan,
    onStartNextWeek: () -> Unit,
    modifier: Modifier,
) {
    // The surface spans the full width; what it shows is decided by WeekPlanContent with the plan
    // and the next-week callback.
    Surface(modifier = modifier.fillMaxWidth()) {
        WeekPlanContent(plan, onStartNextWeek)
    }
}

@Composable
fun PlanSummaryRow(
    plan: TrainingPlan,
    modifier: Modifier = Modifier,
) {
    // A medium shape and 1dp tonal elevation set this summary apart from its background.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        tonalElevation = 1.dp
    ) {
        WorkoutWeekContent(plan)
    }
}

// Waits for a secondary button press where every pointer has just gone down
suspend fun AwaitPointerEventScope.awaitAllSuccessful(): PointerInputChange {
    // Runs until a matching event arrives; events that do not match are consumed by the loop and
    // ignored. Only the first change of the matching event is returned.
    while (true) {
        val event = awaitPointerEvent()
        if (event.buttons.isSecondaryPressed && event.changes.fastAll { it.changedToDown() }) {
            return event.changes[0]
        }
    }
}

/**
 * Reuses an existing RippleContainer among the direct children, so repeated calls on one group
 * share a single container. Only when none exists is a new one created and appended as the last
 * child.
 */
fun findOrAddOverlayView(group: ViewGroup): RippleContainer {
    repeat(group.childCount) { index ->
        val child = group.getChildAt(index)
        if (child is RippleContainer) return child
    }

    val newView = RippleContainer(group.context)
    group.addView(newView)
    return newView
}

fun newPriorityThreadPool(daemon: Boolean): ExecutorService {
    val maxThreads = Runtime.getRuntime().availableProcessors()
    // One thread fewer than the core count, capped at 4 and at least 2. Example: 8 cores give
    // min(7, 4) = 4; 2 cores give min(1, 4) = 1, raised to 2; a single core gives 0, also raised
    // to 2.
    val threadCount = max(2, min(maxThreads - 1, 4))

    // The daemon flag is handed to ThreadFactoryCompat, which builds every pool thread.
    val factory = ThreadFactoryCompat(daemon)
    val executor = Executors.newFixedThreadPool(threadCount, factory)

    return executor
}

/**
 * Returns the view itself if it is a ViewGroup, otherwise the nearest ViewGroup ancestor. tailrec
 * turns the recursion into a loop. The walk fails once the parent is null or a ViewParent that is
 * not a View, as at the root of a window.
 */
tailrec fun findViewGroupAncestor(view: View): ViewGroup {
    return when (view) {
        is ViewGroup -> view
        else -> {
            val parent = view.parent
            if (parent is View) {
                findViewGroupAncestor(parent)
            } else {
                throw IllegalArgumentException("Couldn't find a valid parent for $view. Are you overriding LocalView and providing a View that is not attached to the view hierarchy?")
            }
        }
    }
}

/**
 * toIndex equal to size is accepted, as for an exclusive end bound; negative values are not
 * checked here.
 */
fun checkToIndexInRange(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * Returns null whenever no adjusted typeface is needed: below API 31, when the adjustment is
 * undefined (Int.MAX_VALUE) or zero, or when there is no typeface. Otherwise the weight is shifted
 * and clamped to 1..1000. Example: 400 + 300 gives 700; 900 + 300 = 1200 clamps to 1000.
 */
fun adjustedTypeface(configuration: Configuration, typeface: Typeface?): Typeface? {
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        configuration.fontWeightAdjustment == Int.MAX_VALUE ||
        configuration.fontWeightAdjustment == 0 || typeface == null
    ) {
        // Adjustment isn't set or there's no typeface
        null
    } else {
        val newWeight = typeface.weight + configuration.fontWeightAdjustment
        val newWeightClamped = newWeight.coerceIn(1, 1000)
        Typeface.create(typeface, newWeightClamped, typeface.isItalic)
    }
}

/**
 * Builds a Handler whose messages are asynchronous. API 28+ has a public factory; older levels use
 * the hidden three-argument constructor by reflection with async = true. If the constructor cannot
 * be found or used, a warning is logged and an ordinary synchronous Handler(looper) is returned.
 */
fun createHandlerCompat(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Handler.createAsync(looper)
    }

    try {
        val constructor = Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        )
        return constructor.newInstance(looper, null, true)
    } catch (e: IllegalAccessException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
    } catch (e: InstantiationException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
    } catch (e: NoSuchMethodException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
    } catch (e: InvocationTargetException) {
        // Exceptions thrown inside the constructor are unwrapped: unchecked exceptions and Errors
        // are rethrown as they are, and anything else is wrapped in a RuntimeException.
        val cause = e.cause
        if (cause is RuntimeException) {
            throw cause
        }
        if (cause is Error) {
            throw cause
        }
        throw RuntimeException(cause)
    }

    return Handler(looper)
}

/**
 * Autofill ids exist only from API 26, so older levels get null and callers must handle it.
 */
fun View.createAutofillIdWrapper(): AutofillIdWrapper? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        return AutofillIdWrapper(autofillId)
    }

    return null
}

/**
 * Looks up a column in three steps: exact name, then the backtick-quoted name, then on API 25 and
 * below a suffix match. Example: for "id", column "user.id" matches ".id" and "`user.id`" matches
 * ".id`". The first match in column order wins; -1 means no match.
 */
fun findColumnIndex(c: Cursor, name: String): Int {
    var index = c.getColumnIndex(name)
    if (index >= 0) {
        return index
    }
    index = c.getColumnIndex("`$name`")
    if (index >= 0) {
        return index
    }
    // An empty name skips the suffix scan, since ".`" or "." alone would match arbitrary columns.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && name.isNotEmpty()) {
        // Match column names that carry a prefix before the requested name
        val postFix = ".$name"
        val postFix3 = ".$name`"
        c.columnNames.forEachIndexed { columnIndex, columnName ->
            if (columnName.length >= name.length + 2) {
                if (columnName.endsWith(postFix)) {
                    return columnIndex
                } else if (columnName[0] == '`' && columnName.endsWith(postFix3)) {
                    return columnIndex
                }
            }
        }
    }
    return -1
}

/**
 * Same lookup, but a miss throws with a list of the cursor's columns for diagnosis.
 */
fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
    val index = findColumnIndex(c, name)
    if (index >= 0) {
        return index
    }
    // If even listing the columns fails, "unknown" is used so the missing-column error is still
    // thrown.
    val availableColumns = try {
        c.columnNames.joinToString()
    } catch (e: Exception) {
        Log.d(
            "RoomCursorUtil",
            "Cannot collect column names for debug purposes",
            e
        )
        "unknown"
    }
    throw IllegalArgumentException(
        "column '$name' does not exist. Available columns: $availableColumns"
    )
}

@Throws(ExecutionException::class)
fun getUninterruptibly(future: Future<*>) {
    Dispatchers.require(future, "Future was expected to be done: %s", future.isDone)

    var interrupted = false
    try {
        while (true) {
            try {
                future.get()
                break
            } catch (ignored: InterruptedException) {
                interrupted = true
            }
        }
    } finally {
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }
}

/**
 * The vector is built on first read, stored in outlinedNotificationsIcon and reused afterwards. It
 * is a 24dp square on a 24-unit viewport filled solid black, so callers typically tint it.
 */
val Icons.Outlined.Notifications: ImageVector
    get() = outlinedNotificationsIcon ?: ImageVector.Builder(
        name = "Outlined.Notifications", defaultWidth = 24.dp, defaultHeight = 24.dp,
        viewportWidth = 24f, viewportHeight = 24f, autoMirror = false
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(12f, 22f)
            curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
            horizontalLineToRelative(-4f)
            curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
            close()
            moveTo(18f, 16f)
            verticalLineToRelative(-5f)
            curveToRelative(0f, -3.07f, -1.63f, -5.64f, -4.5f, -6.32f)
            lineTo(13.5f, 4f)
            curveToRelative(0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
            reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f)
            verticalLineToRelative(0.68f)
            curveTo(7.64f, 5.36f, 6f, 7.92f, 6f, 11f)
            verticalLineToRelative(5f)
            lineToRelative(-2f, 2f)
            verticalLineToRelative(1f)
            horizontalLineToRelative(16f)
            verticalLineToRelative(-1f)
            lineToRelative(-2f, -2f)
            close()
            moveTo(16f, 17f)
            lineTo(8f, 17f)
            verticalLineToRelative(-6f)
            curveToRelative(0f, -2.48f, 1.51f, -4.5f, 4f, -4.5f)
            reflectiveCurveToRelative(4f, 2.02f, 4f, 4.5f)
            verticalLineToRelative(6f)
            close()
        }
    }.build().also { outlinedNotificationsIcon = it }

// First semantics node from the head of the chain that merges its descendants
fun findFocusTargetNode(layoutNode: LayoutNode): SemanticsModifierNode? {
    // Scans the modifier chain from its head and stops at the first semantics node that merges its
    // descendants, returning null when none does.
    return layoutNode.nodes.firstFromHead(Nodes.Semantics) { it.shouldMergeDescendantSemantics }
}

/**
 * Inserts projectId and appId into a fixed console address; appId follows an android: prefix.
 */
fun buildPerformanceConsoleUrl(projectId: String, appId: String) =
    "https://console.firebase.google.com/project/$projectId/performance/app/android:$appId"

/**
 * API 28+ reads the view's own text metrics parameters. Older levels assemble the same four
 * values, using a copy of the paint so later paint changes on the view do not leak into the
 * parameters.
 */
fun TextView.buildStaticLayoutParams(): StaticLayoutParams {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return StaticLayoutParams(textMetricsParams)
    }
    val textDir = createTextDirectionHeuristicCompat()
    return StaticLayoutParams(
        TextPaint(paint),
        textDir,
        breakStrategy,
        hyphenationFrequency
    )
}

/**
 * Chooses the text direction in order. Password transformation always gives LTR. Phone input on
 * API 28+ goes by the locale's digits. Otherwise the view's textDirection is mapped one to one,
 * and unmatched values fall back to first-strong resolution biased by the layout direction.
 */
private fun TextView.createTextDirectionHeuristicCompat(): TextDirectionHeuristic {
    return if (transformationMethod is PasswordTransformationMethod) {
        TextDirectionHeuristics.LTR
    } else {
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
            (inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE
        ) {
            // digitStrings[0] is the locale's zero digit. Only a strong right-to-left
            // directionality of its first code point yields RTL; every other class yields LTR.
            val digitDirection = Character.getDirectionality(
                DecimalFormatSymbols.getInstance(textLocale).digitStrings[0].codePointAt(0)
            )

            when (digitDirection) {
                Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> TextDirectionHeuristics.RTL

                else -> TextDirectionHeuristics.LTR
            }
        } else {
            val defaultIsRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL

            when (textDirection) {
                View.TEXT_DIRECTION_RTL -> {
                    TextDirectionHeuristics.RTL
                }

                View.TEXT_DIRECTION_LTR -> {
                    TextDirectionHeuristics.LTR
                }

                View.TEXT_DIRECTION_ANY_RTL -> {
                    TextDirectionHeuristics.ANYRTL_LTR
                }

                View.TEXT_DIRECTION_LOCALE -> {
                    TextDirectionHeuristics.LOCALE
                }

                View.TEXT_DIRECTION_FIRST_STRONG_LTR -> {
                    TextDirectionHeuristics.FIRSTSTRONG_LTR
                }

                View.TEXT_DIRECTION_FIRST_STRONG_RTL -> {
                    TextDirectionHeuristics.FIRSTSTRONG_RTL
                }

                else ->
                    // Default depends on the layout direction
                    if (defaultIsRtl) {
                        TextDirectionHeuristics.FIRSTSTRONG_RTL
                    } else {
                        TextDirectionHeuristics.FIRSTSTRONG_LTR
                    }
            }
        }
    }
}

@Synchronized
fun Context.isInstantApp2(): Boolean {
    val appContext = this.applicationContext
    if ((cachedAppContext !== appContext) || (cachedInstantAppFlag == null)) {
        cachedInstantAppFlag = null
        cachedInstantAppFlag = if (PlatformCheck.isAtLeastO()) {
            appContext.packageManager.isInstantApp()
        } else {
            try {
                classLoader
                    .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                true
            } catch (e: ClassNotFoundException) {
                false
            }
        }
        cachedAppContext = appContext
    }

    // Non-null here, because the block above either stored a value or was skipped when one was
    // already cached.
    return cachedInstantAppFlag!!
}
