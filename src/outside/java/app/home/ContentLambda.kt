/*
 * Bundles several unrelated callbacks into one Function2 class. The constructor stores four
 * untyped slots plus a kind, and invoke casts the slots back according to that kind. Kinds 0, 2,
 * 4, 5 and the default branch forward a Composer to a screen or section composable. Kind 1 draws a
 * bar label on a canvas, and kind 3 handles an activity update by logging it, hiding the sheet and
 * refreshing the home state. The slots carry no type, so a caller must put each object into the
 * slot its kind's branch reads, or the cast there fails.
 */
package app.home

import analytics.AnalyticsLogger
import android.graphics.Canvas
import android.graphics.Paint
import androidx.datastore.preferences.protobuf.ScreenComposables
import app.habit.model.ActivityState
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKey
import app.analytics.AnalyticsValue
import app.chart.BarData
import app.errors.BranchException
import app.labels.LabelConfig
import app.picker.PickerState
import app.pickers.PickerViews
import app.positions.LabelPosition
import app.reminders2.RemindersViewModel
import app.sheet.HideSheetTask
import app.slots.SlotLayouts
import app.util.LoadingState
import app.viewmodel.HomeUiState
import app.viewmodel.HomeViewModel
import app.viewmodel.UpdateActivityTask
import coroutines.CoroutineScope
import coroutines.Coroutines
import drawing.DrawScope
import geometry.Rect
import graphics.AndroidCanvas
import graphics.DrawCanvas
import lambdas.ComposableLambda
import lifecycle.ViewModelScopes
import material.SheetState
import app.ui.helpers.ComposeHelpers
import runtime.Composer
import ui.Modifier
import ui.ModifierCompanion
import unit.Density
import java.util.Date

/** Several small callbacks sharing one class; [kind] selects the one that [invoke] runs. */
class HomeContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch of invoke: 0 to 5 each have a branch, and every other value falls to the
     * item-list branch.
     */
    @JvmField val kind: Int
    @JvmField val value: Any?
    @JvmField val callback: Any?
    @JvmField val extra: Any?
    @JvmField val scope: Any?

    @Suppress("UNUSED_PARAMETER")
    constructor(value: Any?, callback: () -> Unit, extra: Function<*>, scope: Any?, flags: Int, kind: Int) {
        // The overloads differ only in argument order and declared types. Here the flags argument
        // is dropped and each argument goes to the slot of the same name.
        this.kind = kind
        this.value = value
        this.callback = callback
        this.extra = extra
        this.scope = scope
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(callback: Any?, value: Any?, extra: Any?, scope: Function<*>, flags: Int, kind: Int) {
        this.kind = kind
        this.callback = callback
        this.value = value
        this.extra = extra
        this.scope = scope
    }

    constructor(callback: Any?, value: Any?, extra: Any?, scope: Any?, kind: Int) {
        this.kind = kind
        this.callback = callback
        this.value = value
        this.extra = extra
        this.scope = scope
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(
        viewModel: HomeViewModel,
        analytics: AnalyticsLogger,
        onSelect: (Any?) -> Unit,
        onBack: () -> Unit,
        flags: Int
    ) {
        // Fixes kind 5 and maps each argument to the slot the kind-5 branch reads: viewModel to
        // value, analytics to extra, onSelect to scope and onBack to callback.
        this.kind = 5
        this.value = viewModel
        this.extra = analytics
        this.scope = onSelect
        this.callback = onBack
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                p2 as Int
                // p2 is only cast. As in the other composable branches, the flags passed on come
                // from ComposeHelpers.updateChangedFlags with a fixed constant.
                val flags = ComposeHelpers.updateChangedFlags(3073)
                val content = scope as ComposableLambda
                SlotLayouts.slotLayout(callback as () -> Unit, value as Modifier, extra as ComposableLambda, content, composer, flags)
            }
            1 -> {
                // Draws a bar's label at the position chosen in the label config
                val barArea = p1 as Rect
                val bar = p2 as BarData
                val config = callback as LabelConfig
                val density: Density = value as DrawScope
                val drawCanvas = extra as DrawCanvas
                val label = bar.label
                scope as Rect
                val right = barArea.right
                val left = barArea.left
                val half = 2f
                // x is the horizontal midpoint of the bar, so left 10 and right 50 give 30.
                val x = (right - left) / half + left
                val ordinal = (config.position as LabelPosition).ordinal
                val textSize = config.textSize
                val top = barArea.top
                val bottom = barArea.bottom
                val y: Float
                // Label position ordinal 0 centres the text vertically, 1 puts it above the top by
                // half the text size, and 2 puts it below the bottom by one and a half text sizes.
                // Any other ordinal throws BranchException. With top 100, bottom 200 and a text
                // size of 20 px, y is 150, 90 or 230.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw BranchException(4)
                        }
                        y = density.toPx(textSize) * 1.5f + bottom
                    } else {
                        y = top - density.toPx(textSize) / half
                    }
                } else {
                    y = (top + bottom) / half
                }
                // Drawing goes through the native canvas with the config's Paint, whose textSize
                // is overwritten with the same pixel size used to compute y.
                val canvas: Canvas = AndroidCanvas.nativeCanvas(drawCanvas)
                val paint = config.paint as Paint
                paint.textSize = density.toPx(textSize)
                canvas.drawText(label, x, y, paint)
            }
            2 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = ComposeHelpers.updateChangedFlags(1)
                val state = value as PickerState
                val list = extra as List<*>
                val onChange = scope as (Any?) -> Unit
                PickerViews.IconPickerSection(callback as ModifierCompanion, state, list, onChange, composer, flags)
            }
            3 -> {
                val date = p1 as Date
                val state = p2 as ActivityState
                // The update is logged with the activity date and the state's name before any
                // state change.
                val event = AnalyticsEvent.HOME_UPDATE_ACTIVITY
                val params: Array<AnalyticsValue> = arrayOf(
                    AnalyticsKey.ACTIVITY_DATE.dateValue(date),
                    AnalyticsKey.ACTIVITY_STATE.stringValue(state.name)
                )
                (callback as AnalyticsLogger).logEvent(event, params)
                // Hiding the sheet runs in the caller's scope held in value, not in the view
                // model's scope.
                val hideSheet = HideSheetTask(scope as SheetState, null)
                Coroutines.launch(value as CoroutineScope, null, null, hideSheet, 3)
                val viewModel = extra as HomeViewModel
                // Switch the screen state to refreshing before the update runs
                do {
                    // Re-reads the state on each pass and retries until compareAndSet succeeds, so
                    // a value written elsewhere between the read and the write is not replaced by
                    // a copy of a stale one.
                    val flow = viewModel.state
                    val current = flow.value
                } while (!flow.compareAndSet(
                        current,
                        HomeUiState.copy(
                            current as HomeUiState, null, 0, null, null, null, null, LoadingState.REFRESH, null, false,
                            false, 1919
                        )
                    )
                )
                // The update task is launched only after the state holds LoadingState.REFRESH.
                Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null, UpdateActivityTask(state, viewModel, date, null), 3)
            }
            4 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = ComposeHelpers.updateChangedFlags(1)
                val onFirst = extra as () -> Unit
                val onSecond = scope as () -> Unit
                ScreenComposables.RemindersScreen(value as RemindersViewModel, callback as () -> Unit, onFirst, onSecond, composer, flags)
            }
            5 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = ComposeHelpers.updateChangedFlags(1)
                ScreenComposables.HomeScreen(
                    value as HomeViewModel, extra as AnalyticsLogger, scope as (Any?) -> Unit, callback as () -> Unit,
                    composer, flags
                )
            }
            else -> {
                val composer = p1 as Composer
                p2 as Int
                // Any kind other than 0 to 5 renders ItemList from the list held in value.
                val flags = ComposeHelpers.updateChangedFlags(49)
                val onSelect = extra as (Any?) -> Unit
                val modifier = scope as ModifierCompanion
                ScreenComposables.ItemList(value as List<*>, callback as () -> Unit, onSelect, modifier, composer, flags)
            }
        }
        // Every branch, including the drawing one, returns Unit.
        return Unit
    }
}
