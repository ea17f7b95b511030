/*
 * Builds several app screens as composables written straight against the Composer, plus small
 * helpers that pack floats, copy arrays, map Kotlin classes to Java classes and register
 * navigation routes. The file-level suppressions and opt-in let it call Compose runtime and layout
 * members that are internal. Each composable opens a restart group and turns the composer's change
 * checks for its arguments into bit flags. It skips to the group's end when those flags say
 * nothing changed and the composer is skipping; otherwise it emits its content, and on closing it
 * registers a lambda that calls it again with bit 0 of changed set. ConfigureScreen remembers one
 * callback per editor action and hands them to TimerEditContent, which resolves defaults and wraps
 * the editor in a Surface. ColorPickerSection sends a fixed page list through ColorList into a
 * pager whose pages OnboardingPageContent builds node by node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.ui.helpers

import android.view.DragEvent
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import app.compose.util.call
import app.compose.util.value
import app.habit.model.ActivitiesFeed
import app.report.ActivityCalendar
import java.util.Date
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope

/**
 * Base type for a screen that renders and refreshes itself; subclasses supply render and refresh
 * and may override isDismissible, which is false by default, and onStop, which does nothing. The
 * companion holds the static composables and helpers, exposed to Java through JvmStatic and
 * JvmField.
 */
abstract class WorkoutScreenUi {
    abstract fun render()
    abstract fun refresh()

    companion object {
        // Static and mutable, null until something assigns it; as a JvmField, Java reads and
        // writes it as a plain static field.
        @JvmField
        var thread: Thread? = null

        // Mode codes numbered 0 to 3, with MODE_NONE as the zero value.
        const val MODE_NONE = 0
        const val MODE_READY = 1
        const val MODE_GO = 2
        const val MODE_REST = 3

        @JvmStatic
        fun SetsSection(
            firstDayOfWeek: Int,
            changed: Int,
            activitiesFeed: ActivitiesFeed,
            composer: Composer,
            today: Date,
            userCreated: Date,
            modifier: Modifier
        ) {
            // Each argument has a three-bit slot, and the composer's check picks the larger value
            // when it reports a change: modifier 2 or 4, activitiesFeed 16 or 32, today 128 or
            // 256, firstDayOfWeek 1024 or 2048, and userCreated 8192 or 16384.
            composer.startRestartGroup(-203655124)
            // The mask 0x2493 covers the low bit of each two-bit slot plus bit 0. 9362 (0x2492)
            // requires every low bit (2, 16, 128, 1024, 8192) to be set and bit 0 to be clear
            // before composer.skipping is even consulted.
            if ((((if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changedInstance(activitiesFeed)) 32 else 16)
                        or (if (composer.changedInstance(today)) 256 else 128) or (if (composer.changed(firstDayOfWeek)) 2048 else 1024)
                        or (if (composer.changedInstance(userCreated)) 16384 else 8192)) and 0x2493) == 9362 && composer.skipping
            ) {
                // Example: with all five arguments unchanged and changed 0, the flags are
                // 2+16+128+1024+8192 = 9362, so the group skips when the composer allows it. A
                // changed argument drops its low bit unless changed itself supplies that bit. A
                // restart call adds bit 0, so in both cases the body runs.
                composer.skipToGroupEnd()
            } else if (activitiesFeed.activities.isNotEmpty()) {
                val filledModifier = modifier.fillMaxWidth(1.0f)
                // One radius feeds both the clip and the card's own shape, so the content and the
                // card outline share 16 dp corners.
                val radius = 16f
                // The card holds the feed's days as a calendar whose weeks start on firstDayOfWeek.
                composer.call {
                    Card(filledModifier.clip(RoundedCornerShape(radius.dp)), RoundedCornerShape(radius.dp)) {
                        ActivityCalendar(activitiesFeed.activities, firstDayOfWeek, Modifier.padding(16.dp))
                    }
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // endRestartGroup returns null when there is no scope to restart. Otherwise the
                // scope calls this method again with the same arguments and bit 0 set, and that
                // bit makes the skip check above fail.
                scope.updateScope { c, _ -> SetsSection(firstDayOfWeek, changed or 1, activitiesFeed, c, today, userCreated, modifier) }
            }
        }

        // Timer editing screen. It collects the view model's UI state, seeds a default name once,
        // remembers one callback per action and passes them all to TimerEditContent. The view
        // model feeds every field callback, while analyticsManager, the coroutine scope and the
        // sheet state feed the icon callbacks.
        @JvmStatic
        fun ConfigureScreen(
            viewModel: create.ui.CreateViewModel,
            analyticsManager: analytics.AnalyticsLogger,
            onBackClick: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(434812593)
            // Slots: viewModel 2 or 4, analyticsManager 16 or 32, onBackClick 128 or 256. The mask
            // 0x93 checks bit 0 and the low bit of each slot, so 146 (2+16+128) means all three
            // are unchanged and this is no restart.
            val dirty = changed or (if (composer.changedInstance(viewModel)) 4 else 2) or
                    (if (composer.changedInstance(analyticsManager)) 32 else 16) or (if (composer.changedInstance(onBackClick)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The collected holder is typed State<*> and cast to CreateUiState at each read; a
                // value of any other type throws ClassCastException there.
                val uiStateHolder: State<*> = composer.value { viewModel.uiState.collectAsState() }
                ModalBottomSheetValue.Hidden
                val sheetState: ModalBottomSheetState = composer.value { rememberModalBottomSheetState(ModalBottomSheetValue.Hidden) }
                val scopeHolder = composer.value { rememberCoroutineScope() }
                val empty: Any? = Composer.Empty
                // The remembered scope is cast so that the icon callbacks can capture it and the
                // changedInstance checks below can compare it.
                val coroutineScope = scopeHolder as CoroutineScope
                // initName runs only while name is null. It sits in its own replace group so that
                // the conditional call does not shift the slots of the groups after it; once the
                // state carries a name, the branch stops running.
                composer.startReplaceGroup(-613065902)
                if ((uiStateHolder.value as create.ui.CreateUiState).name == null) {
                    viewModel.initName(composer.value { stringResource(2131886234) })
                }
                composer.endReplaceGroup()
                // The state is read again after the name check, and this later value is the one
                // passed on to the editor.
                val uiState = uiStateHolder.value as create.ui.CreateUiState

                // Each replace group below remembers one callback. It reads the stored value and
                // builds a new one only when a captured input is a different instance or nothing
                // is stored yet (Composer.Empty). Unchanged inputs therefore give TimerEditContent
                // the same callback objects, and its changedInstance checks see no change.
                composer.startReplaceGroup(-613055377)
                val nameChanged = composer.changedInstance(viewModel)
                var nameHolder = composer.rememberedValue()
                if (nameChanged || nameHolder == empty) {
                    // FieldUpdater is built here with index 0 and below with indices 1 to 5; the
                    // index is the only thing that differs between those holders.
                    nameHolder = app.editor.FieldUpdater(viewModel, 0)
                    composer.updateRememberedValue(nameHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val onNameValueChange = nameHolder as (String) -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(-613052940)
                val readyTimeChanged = composer.changedInstance(viewModel)
                var readyTimeHolder = composer.rememberedValue()
                if (readyTimeChanged || readyTimeHolder == empty) {
                    readyTimeHolder = app.editor.FieldUpdater(viewModel, 1)
                    composer.updateRememberedValue(readyTimeHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val onReadyTimeValueChange = readyTimeHolder as (String) -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(-613050447)
                val goTimeChanged = composer.changedInstance(viewModel)
                var goTimeHolder = composer.rememberedValue()
                if (goTimeChanged || goTimeHolder == empty) {
                    goTimeHolder = app.editor.FieldUpdater(viewModel, 2)
                    composer.updateRememberedValue(goTimeHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val onGoTimeValueChange = goTimeHolder as (String) -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(-613047981)
                val restTimeChanged = composer.changedInstance(viewModel)
                var restTimeHolder = composer.rememberedValue()
                if (restTimeChanged || restTimeHolder == empty) {
                    restTimeHolder = app.editor.FieldUpdater(viewModel, 3)
                    composer.updateRememberedValue(restTimeHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val onRestTimeValueChange = restTimeHolder as (String) -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(-613045321)
                val setsChanged = composer.changedInstance(viewModel)
                var setsHolder = composer.rememberedValue()
                if (setsChanged || setsHolder == empty) {
                    setsHolder = app.editor.FieldUpdater(viewModel, 4)
                    composer.updateRememberedValue(setsHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val onNumberOfSetsValueChange = setsHolder as (String) -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(-613042865)
                // This callback captures analyticsManager, coroutineScope and sheetState, so a new
                // instance of any one of the three rebuilds it.
                val iconClickChanged =
                    composer.changedInstance(analyticsManager) or composer.changedInstance(coroutineScope) or composer.changedInstance(sheetState)
                var iconClickHolder = composer.rememberedValue()
                if (iconClickChanged || iconClickHolder == empty) {
                    iconClickHolder = app.settings2.SettingsActionHandler(analyticsManager, coroutineScope, sheetState, 2)
                    composer.updateRememberedValue(iconClickHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val onIconClick = iconClickHolder as () -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(-613036476)
                // Four inputs here: viewModel joins the three captured by the icon click callback
                // above.
                val iconUpdatedChanged = composer.changedInstance(analyticsManager) or composer.changedInstance(coroutineScope) or
                        composer.changedInstance(sheetState) or composer.changedInstance(viewModel)
                var iconUpdatedHolder = composer.rememberedValue()
                if (iconUpdatedChanged || iconUpdatedHolder == empty) {
                    iconUpdatedHolder =
                        app.navigation2.ActionHandler(analyticsManager, coroutineScope, viewModel, sheetState, 3)
                    composer.updateRememberedValue(iconUpdatedHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val onIconUpdated = iconUpdatedHolder as (Int) -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(-613025706)
                // Rebuilt when either analyticsManager or viewModel is a new instance.
                val saveChanged = composer.changedInstance(analyticsManager) or composer.changedInstance(viewModel)
                var saveHolder = composer.rememberedValue()
                if (saveChanged || saveHolder == empty) {
                    saveHolder = app.task.UiCallback(11, analyticsManager, viewModel)
                    composer.updateRememberedValue(saveHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val onSaveClick = saveHolder as () -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(-613020344)
                val errorChanged = composer.changedInstance(viewModel)
                var errorHolder = composer.rememberedValue()
                if (errorChanged || errorHolder == empty) {
                    errorHolder = app.editor.FieldUpdater(viewModel, 5)
                    composer.updateRememberedValue(errorHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val onErrorDismiss = errorHolder as (Boolean) -> Unit
                composer.endReplaceGroup()

                // changed 512 sets bit 9, which makes TimerEditContent compare the sheet state
                // with changedInstance. (dirty shl 3) and 0x1c00 moves the onBackClick slot from
                // bits 7 to 9 up to bits 10 to 12 of changed1; for example, 128 becomes 1024, so
                // onBackClick is not checked again there. Every other bit of dirty falls outside
                // the mask. defaults 3 leaves bit 2 clear, so the sheet state passed here is used.
                TimerEditContent(
                    null, null, sheetState, uiState,
                    onNameValueChange,
                    onReadyTimeValueChange,
                    onGoTimeValueChange,
                    onRestTimeValueChange,
                    onNumberOfSetsValueChange,
                    onIconClick,
                    onIconUpdated,
                    onSaveClick,
                    onErrorDismiss,
                    onBackClick,
                    composer, 512, (dirty shl 3) and 0x1c00, 3
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Recomposing this scope repeats the call with the original changed plus bit 0.
                scope.updateScope { c, _ -> ConfigureScreen(viewModel, analyticsManager, onBackClick, c, changed or 1) }
            }
        }

        // Resolves the default scaffold and sheet states, then shows the body from ListContent in
        // a Surface padded by the safe drawing insets. changed carries three-bit slots for the
        // first ten parameters and changed1 for the next four; bit 0 of changed marks a restart,
        // and bit 2 of defaults asks for a newly remembered sheet state.
        @JvmStatic
        fun TimerEditContent(
            modifier: Modifier?,
            bottomSheetScaffoldState: ScaffoldState?,
            colorBottomSheetState: ModalBottomSheetState?,
            uiState: create.ui.CreateUiState,
            onNameValueChange: (String) -> Unit,
            onReadyTimeValueChange: (String) -> Unit,
            onGoTimeValueChange: (String) -> Unit,
            onRestTimeValueChange: (String) -> Unit,
            onNumberOfSetsValueChange: (String) -> Unit,
            onIconClick: () -> Unit,
            onIconUpdated: (Int) -> Unit,
            onSaveClick: () -> Unit,
            onErrorDismiss: (Boolean) -> Unit,
            onBackClick: () -> Unit,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(70377232)
            // 0x16 presets the modifier and scaffold slots, so those two always count as unchanged
            // in the skip check and are never compared.
            val base = changed or 0x16
            // The sheet state is compared only when bit 2 of defaults is clear: with changed when
            // the caller left bit 9 clear, and with changedInstance when bit 9 is set. With bit 2
            // set the slot is 128 (unchanged), because a remembered state replaces the argument.
            val sheetStateBits = if ((defaults and 4) == 0 &&
                (if ((changed and 0x200) == 0) composer.changed(colorBottomSheetState) else composer.changedInstance(colorBottomSheetState))
            ) 256 else 128
            var dirty = base or sheetStateBits or (if (composer.changedInstance(uiState)) 2048 else 1024)
            // For each callback, a nonzero slot in changed is taken as it is, and only a zero slot
            // triggers a changedInstance check. For example, changed with 0x6000 clear makes
            // onNameValueChange contribute 8192 or 16384.
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onNameValueChange)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onReadyTimeValueChange)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onGoTimeValueChange)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRestTimeValueChange)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onNumberOfSetsValueChange)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onIconClick)) 536870912 else 268435456)
            }
            // changed1 follows the same rule for the last four callbacks, with onIconUpdated in
            // the first slot (mask 6).
            var dirty1 = if ((changed1 and 6) == 0) {
                (if (composer.changedInstance(onIconUpdated)) 4 else 2) or changed1
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onSaveClick)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onErrorDismiss)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onBackClick)) 2048 else 1024)
            }
            // These hold the values the restart lambda receives: the arguments when the call skips
            // or keeps its defaults, and the fresh defaults otherwise.
            val modifierOut: Modifier?
            val scaffoldStateOut: ScaffoldState?
            val sheetStateOut: ModalBottomSheetState?
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x493) == 1170 && composer.skipping) {
                // Reached only when 0x12492493, which picks out bit 0 and each slot's low bit,
                // leaves exactly 306783378 in dirty, and dirty1 under 0x493 equals 1170
                // (2+16+128+1024).
                composer.skipToGroupEnd()
                modifierOut = modifier
                scaffoldStateOut = bottomSheetScaffoldState
                sheetStateOut = colorBottomSheetState
            } else {
                // The defaults group lets a restart skip the default computation with
                // skipToGroupEnd and keep the values resolved on the earlier run.
                composer.startDefaults()
                val companion = Modifier
                val modifierUsed: Modifier?
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    // On a restart with valid defaults, the passed modifier and states are those
                    // resolved earlier, so they are reused as they are.
                    composer.skipToGroupEnd()
                    modifierUsed = modifier
                    sheetStateOut = colorBottomSheetState
                    scaffoldStateOut = bottomSheetScaffoldState
                } else {
                    // Outside that case the scaffold state is always a remembered one and the
                    // modifier is the bare Modifier; the modifier and bottomSheetScaffoldState
                    // arguments are not read on this path.
                    scaffoldStateOut = composer.value { rememberScaffoldState() }
                    if ((defaults and 4) != 0) {
                        ModalBottomSheetValue.Hidden
                        sheetStateOut = composer.value { rememberModalBottomSheetState(ModalBottomSheetValue.Hidden) }
                    } else {
                        sheetStateOut = colorBottomSheetState
                    }
                    modifierUsed = companion
                }
                composer.endDefaults()
                // Read after endDefaults; the focus manager goes to the body together with every
                // callback.
                val focusManager = composer.consume(LocalFocusManager)
                modifierOut = modifierUsed
                // ListContent takes the resolved values and callbacks in its own argument order
                // and is cast to a composable lambda of composer and changed.
                @Suppress("UNCHECKED_CAST")
                val body =
                        app.editor.ListContent(
                            modifierUsed, scaffoldStateOut, onBackClick, uiState, onErrorDismiss, sheetStateOut,
                            onIconUpdated, onIconClick, focusManager, onNameValueChange, onSaveClick,
                            onReadyTimeValueChange, onNumberOfSetsValueChange, onGoTimeValueChange,
                            onRestTimeValueChange
                        ) as (Composer, Int) -> Unit
                // Material's surface over the screen's insets, holding the scaffold body.
                composer.call { Surface(Modifier.safeDrawingPadding()) { body(currentComposer, 0) } }
            }
            // The restart lambda is built from modifierOut, scaffoldStateOut and sheetStateOut, so
            // the next run starts from the resolved values rather than the raw arguments.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(app.editor.EditorContent(
                    modifierOut, scaffoldStateOut, sheetStateOut, uiState, onNameValueChange,
                    onReadyTimeValueChange, onGoTimeValueChange, onRestTimeValueChange, onNumberOfSetsValueChange,
                    onIconClick, onIconUpdated, onSaveClick, onErrorDismiss, onBackClick, changed, changed1, defaults
                ) as (Composer, Int) -> Unit)
            }
        }

        // Packs two floats into one long, the first in the high 32 bits.
        @JvmStatic
        fun packOffset(x: Float, y: Float): Long {
            // toLong sign-extends, so a negative y such as -1f (raw bits 0xBF800000) would fill
            // the high word with ones; the 0xffffffffL mask prevents that, and shl 32 pushes x's
            // own extension out. Example: 1f and 2f give 0x3F80000040000000.
            val high = x.toRawBits().toLong()
            return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        // Packs two floats into one long, the first in the high 32 bits.
        @JvmStatic
        fun packSize(width: Float, height: Float): Long {
            // Same layout as packOffset: width 3f (0x40400000) and height 0.5f (0x3F000000) give
            // 0x404000003F000000.
            val high = width.toRawBits().toLong()
            return (height.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        // One onboarding page: a column holding a weighted box with the page image, and the page
        // text below it. The layout nodes are created or reused directly.
        @JvmStatic
        fun OnboardingPageContent(modifier: Modifier, page: OnboardingPage, composer: Composer, changed: Int) {
            composer.startRestartGroup(629592014)
            // Only page is compared (16 or 32); the modifier slot comes from changed alone. A
            // caller passing 0, as OnboardingPages does, leaves bit 1 clear, so the body runs on
            // every call.
            if (((changed or (if (composer.changed(page)) 32 else 16)) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val companion = Modifier
                val columnPolicy = composer.value { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(modifier)
                val constructor = ComposeUiNode.Constructor
                // On first composition a node is built from ComposeUiNode.Constructor; after that
                // the existing node is reused, and the setters below apply only values that
                // differ.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                updater(composer, setMeasurePolicy, columnPolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                updater(composer, setLocals, columnLocals)
                val setCompositeHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only when inserting or when the remembered hash differs,
                // and setKeyHash stores the new hash for the next comparison.
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    setKeyHash(columnHash, composer, columnHash, setCompositeHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                updater(composer, setModifier, columnModifier)
                // The weight literal must stay positive: 1.0 passes, and zero or a negative value
                // would throw here.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // Weight 1 with fill true gives the box all the column height left over after the
                // text, and fillMaxWidth spans it across the column.
                val weightModifier =
                    Modifier.then(LayoutWeightElement(1.0f, true)).fillMaxWidth(1.0f)
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(weightModifier)
                // Second node, nested in the column and set up in the same order: measure policy,
                // locals, key hash, modifier.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                updater(composer, setMeasurePolicy, boxPolicy)
                updater(composer, setLocals, boxLocals)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    setKeyHash(boxHash, composer, boxHash, setCompositeHash)
                }
                updater(composer, setModifier, boxModifier)
                val outerPadding = 32f
                val imageModifier = companion.padding(start = outerPadding.dp, top = 48f.dp, end = outerPadding.dp).fillMaxWidth(1.0f)
                // The image is fitted inside 32 dp of padding at each side and 48 dp at the top.
                composer.call { Image(painterResource(page.imageRes), null, imageModifier, contentScale = ContentScale.Fit) }
                // Closes the box, so the text below becomes the column's second child.
                composer.endNode()
                val innerPadding = 24f
                val textModifier = companion.padding(start = innerPadding.dp, top = outerPadding.dp, end = innerPadding.dp)
                // White, centred text with 24 dp at each side and 32 dp above it, which separates
                // it from the image box.
                composer.call {
                    Text(stringResource(page.textRes), textModifier, Color.White, textAlign = TextAlign.Center, style = MaterialTheme.typography.h5)
                }
                // Closes the column opened first.
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> OnboardingPageContent(modifier, page, c, changed or 1) }
            }
        }

        // Builds three fixed onboarding pages, each with a text resource, an image resource and a
        // background colour, and passes them to ColorList with a remembered start callback.
        @JvmStatic
        fun ColorPickerSection(onStartClick: () -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1719957297)
            val dirty = (if (composer.changedInstance(onStartClick)) 4 else 2) or changed
            // Only onStartClick is compared. (dirty and 3) == 2 needs the unchanged value 2 from
            // that check, or bit 1 from changed, and no restart bit.
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The list is built anew on every run of the body, and its order sets the pager
                // order.
                val colorPairs: List<OnboardingPage> = listOf(
                    *arrayOf(
                        OnboardingPage(2131886581, 2131230985, Color(4278565782L)),
                        OnboardingPage(2131886582, 2131230986, Color(4280979615L)),
                        OnboardingPage(2131886583, 2131230987, Color(4294290176L))
                    )
                )
                composer.startReplaceGroup(1746768739)
                // (dirty and 0xe) == 4 holds only when composer.changedInstance(onStartClick) returned true and
                // changed added no conflicting bits in that slot.
                val callbackChanged = (dirty and 0xe) == 4
                var callbackHolder = composer.rememberedValue()
                if (callbackChanged || callbackHolder == Composer.Empty) {
                    // Wrapping onStartClick in a remembered lambda gives ColorList one callback
                    // object until onStartClick itself changes.
                    callbackHolder = { onStartClick() }
                    composer.updateRememberedValue(callbackHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = callbackHolder as () -> Unit
                composer.endReplaceGroup()
                // changed 0 leaves ColorList to compare both arguments itself.
                ColorList(colorPairs, onClick, composer, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> ColorPickerSection(onStartClick, c, changed or 1) }
            }
        }

        // Shows the pages in a pager inside a Surface padded by the safe drawing insets. It skips
        // only when colorPairs and onStartClick are the same instances as before and the call is
        // not a restart.
        @JvmStatic
        fun ColorList(colorPairs: List<OnboardingPage>, onStartClick: () -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(1719602481)
            if ((((if (composer.changedInstance(colorPairs)) 4 else 2) or changed or (if (composer.changedInstance(onStartClick)) 32 else 16))
                        and 0x13) == 18 && composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                composer.call { Surface(Modifier.safeDrawingPadding()) { OnboardingPages(colorPairs, onStartClick) } }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> ColorList(colorPairs, onStartClick, c, changed or 1) }
            }
        }

        // Returns a copy with the key and value inserted at the given index.
        @JvmStatic
        fun insertPair(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            // The copy is two elements longer. Example: [a, b] with index 1, key k and value v
            // gives [a, k, v, b]. index must lie in 0..size, or copyInto throws.
            val result = arrayOfNulls<Any?>(array.size + 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index + 2, index, array.size)
            result[index] = key
            result[index + 1] = value
            return result
        }

        // Returns a copy without the two entries starting at the given index.
        @JvmStatic
        fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
            // Example: [a, b, c, d] with index 1 gives [a, d]. index + 2 must not exceed size, and
            // an array shorter than two fails at arrayOfNulls with a negative size.
            val result = arrayOfNulls<Any?>(array.size - 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 2, array.size)
            return result
        }

        // Returns a copy without the entry at the given index.
        @JvmStatic
        fun removeElement(index: Int, array: Array<Any?>): Array<Any?> {
            // Example: [a, b, c] with index 0 gives [b, c]. index must be below size, and an empty
            // array fails at arrayOfNulls with a negative size.
            val result = arrayOfNulls<Any?>(array.size - 1)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 1, array.size)
            return result
        }

        // Throws NullPointerException carrying message, which may itself be null, when value is
        // null; otherwise it returns without effect.
        @JvmStatic
        fun requireNonNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        // Registers a composable destination for route. The ComposeNavigator is taken from the
        // builder's provider, and the destination is built around the content lambda and added to
        // the graph.
        @JvmStatic
        fun addTask(builder: NavGraphBuilder, route: String, content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) {
            val provider = builder.provider
            val navigator = provider.getNavigator(ComposeNavigator::class.java)
            val destination = ComposeNavigatorDestinationBuilder(navigator, route, content)
            builder.addDestination(destination.build())
        }

        // Maps a font weight and style to bold (1), italic (2), bold italic (3) or normal (0).
        @JvmStatic
        fun typefaceStyle(fontWeight: FontWeight, fontStyle: Int): Int {
            // W600 and heavier count as bold, and only style 1 counts as italic. So W500 with
            // style 1 gives 2, W700 with style 1 gives 3, and W700 with style 0 gives 1.
            val isBold = fontWeight.compareTo(FontWeight.W600) >= 0
            val isItalic = fontStyle == 1
            if (isItalic && isBold) {
                return 3
            }
            if (isBold) {
                return 1
            }
            if (isItalic) {
                return 2
            }
            return 0
        }

        // Casts to ClassBasedDeclarationContainer to reach the Java class; Int::class yields the
        // primitive int class. A KClass of any other implementation throws ClassCastException.
        @JvmStatic
        fun KClass<*>.toJavaClass(): Class<*> {
            return (this as ClassBasedDeclarationContainer).jClass as Class<*>
        }

        // Like toJavaClass, but a primitive Java class is swapped for its boxed class, so
        // Int::class gives Integer rather than int and void gives Void. Classes that are not
        // primitive come back unchanged.
        @JvmStatic
        fun KClass<*>.toJavaObjectType(): Class<*> {
            val jClass = (this as ClassBasedDeclarationContainer).jClass
            if (jClass.isPrimitive) {
                when (jClass.name) {
                    "double" -> return Double::class.javaObjectType
                    "int" -> return Int::class.javaObjectType
                    "byte" -> return Byte::class.javaObjectType
                    "char" -> return Char::class.javaObjectType
                    "long" -> return Long::class.javaObjectType
                    "void" -> return Void::class.javaObjectType
                    "boolean" -> return Boolean::class.javaObjectType
                    "float" -> return Float::class.javaObjectType
                    "short" -> return Short::class.javaObjectType
                    else -> {}
                }
            }
            return jClass
        }

        // Packs the drag position into one long, x in the high 32 bits.
        @JvmStatic
        fun dragPosition(event: DragAndDropEvent): Long {
            // The Compose event wraps a platform DragEvent, and its x and y are packed as in
            // packOffset. Example: x 10f and y 20f give 0x4120000041A00000.
            val dragEvent = event.toAndroidDragEvent() as DragEvent
            val x = dragEvent.x
            val y = dragEvent.y
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        // Five-bit index of the hash at the given shift.
        @JvmStatic
        fun indexSegment(hash: Int, shift: Int): Int {
            // Example: hash 1000 with shift 5 gives 1000 shr 5 = 31, and 31 and 0x1f = 31. shr
            // copies the sign bit in, so hash -1 with shift 30 gives 31.
            return (hash shr shift) and 0x1f
        }

        // Walks up the view's parents when the editor has no hint text.
        @JvmStatic
        fun checkHintText(connection: InputConnection?, info: EditorInfo, view: TextView) {
            // Runs only with a connection and no hint text. The loop climbs while the parent is a
            // View and stops at the first parent that is not one, or at null; nothing is returned
            // or stored.
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    parent = parent.getParent()
                }
            }
        }

        // Copies five WorkoutTimer properties into a LinkedHashMap, so iteration order is
        // readyTime, goTime, restTime, numberOfSets, name. Each value, null included, is stored as
        // it is.
        @JvmStatic
        fun workoutToMap(workout: timer.WorkoutTimer): LinkedHashMap<String, Any?> = with(workout) {
            val map = LinkedHashMap<String, Any?>()
            map["readyTime"] = readyTime
            map["goTime"] = goTime
            map["restTime"] = restTime
            map["numberOfSets"] = numberOfSets
            map["name"] = name
            map
        }
    }

    /**
     * Whether the screen may be dismissed; false unless a subclass overrides it.
     */
    open val isDismissible: Boolean
        get() = false

    open fun onStop() {
        // Override if needed
    }
}

/** The onboarding pages side by side, each on its colour; the start button calls [onStartClick]. */
@Composable
private fun OnboardingPages(pages: List<OnboardingPage>, onStartClick: () -> Unit) {
    // The page count is read through the lambda, so pages.size bounds the indices the pager passes
    // to its content.
    val pagerState = rememberPagerState(pageCount = { pages.size })
    Column(Modifier.fillMaxSize()) {
        // Weight 1 gives the pager all the height left over after the button.
        HorizontalPager(pagerState, Modifier.weight(1f)) { index ->
            val page = pages[index]
            // changed 0 passes no slot bits, so OnboardingPageContent checks page itself. The
            // modifier fills the page and paints page.color behind it.
            WorkoutScreenUi.OnboardingPageContent(Modifier.fillMaxSize().background(page.color), page, currentComposer, 0)
        }
        // The button label is a literal string rather than a string resource.
        Button(onStartClick, Modifier.fillMaxWidth().padding(16.dp)) { Text("Start") }
    }
}

/** Updater.set on the node being built (the compiled form of a layout's node setters). */
private fun <T> updater(composer: Composer, setter: ComposeUiNode.(T) -> Unit, value: T) =
    Updater<ComposeUiNode>(composer).set(value, setter)

/** Writes the composite key hash to a new node or one whose stored hash differs. */
private fun setKeyHash(hash: Int, composer: Composer, value: Int, setter: ComposeUiNode.(Int) -> Unit) {
    // Order matters: the hash is remembered first so the next pass compares against it, then the
    // setter is applied to the current node.
    composer.updateRememberedValue(hash)
    composer.apply(value, setter)
}
