package app.ui.helpers

import N0.t0_2
import S.X1_2
import S.Z1_2
import S.Z2_2
import S.a3_2
import S.b3_2
import S.y1_2
import S.z1_2
import X0.N_2
import android.view.DragEvent
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.foundation.layout.LayoutWeightElement
import b0.S_2
import b0.V0_2
import b0.i0_2
import b0.o0_2
import java.util.Date

abstract class WorkoutScreenUi {
    abstract fun render()
    abstract fun refresh()

    companion object {
        @JvmField
        var thread: Thread? = null

        const val MODE_NONE = 0
        const val MODE_READY = 0
        const val MODE_GO = 0
        const val MODE_REST = 0

        @JvmStatic
        fun SetsSection(
            currentSet: Int,
            changed: Int,
            repNumbers: L8.ActivitiesFeed,
            composer: Composer,
            repProgress: Date,
            elapsedWriteTime: Date,
            modifier: Modifier
        ) {
            composer.startRestartGroup(-203655124)
            // The mask 0x2493 covers the low bit of each two-bit slot plus bit 0. 9362 (0x2492)
            // requires every low bit (2, 16, 128, 1024, 8192) to be set and bit 0 to be clear
            // before composer.skipping is even consulted.
            if ((((if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changedInstance(repNumbers)) 32 else 16)
                        or (if (composer.changedInstance(repProgress)) 256 else 128) or (if (composer.changed(currentSet)) 2048 else 1024)
                        or (if (composer.changedInstance(elapsedWriteTime)) 16384 else 8192)) and 0x2493) == 9362 && composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else if (repNumbers.items.isNotEmpty()) {
                val filledModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val radius = 16f
                fc.a_2.b(
                    androidx.datastore.preferences.protobuf.d_2.m(filledModifier, M.f_2.b(radius)), M.f_2.b(radius),
                    0L, null, 0.0f,
                    j0.d_2.e(
                        934978926,
                        m9.SetsContentLambda(currentSet, 0, repNumbers, repProgress, elapsedWriteTime),
                        composer
                    ),
                    composer, 1572864, 60
                )
            }
            // This is registered in both branches, so a later restart calls SetsSection again with
            // the same arguments and changed flags.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(P9.RestartLambda(modifier, repNumbers, repProgress, currentSet, elapsedWriteTime, changed, 1))
            }
        }

        @JvmStatic
        fun ConfigureScreen(
            viewModel: create.ui.CreateViewModel,
            analyticsManager: analytics.AnalyticsLogger,
            onBackClick: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(434812593)
            val dirty = changed or (if (composer.changedInstance(viewModel)) 4 else 2) or
                    (if (composer.changedInstance(analyticsManager)) 32 else 16) or (if (composer.changedInstance(onBackClick)) 256 else 128)
            // 0x93 checks bits 0, 1, 4 and 7. The test matches only when bits 2, 16 and 128 are
            // all set and bit 0 is clear. Those three bits come from the false results of
            // composer.i unless changed already carries them.
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val uiStateHolder: State<*> = composer.value { viewModel.uiState.collectAsState() }
                ModalBottomSheetValue.Hidden
                val sheetState: ModalBottomSheetState = composer.value { rememberModalBottomSheetState(ModalBottomSheetValue.Hidden) }
                // The coroutine scope is created once and stored in the slot. It is reused on
                // every later pass, so jobs launched from the callbacks outlive a single
                // recomposition.
                val scopeHolder = composer.value { rememberCoroutineScope() }
                val empty: Any? = Composer.Empty
                val coroutineScope = scopeHolder as CoroutineScope
                composer.startReplaceGroup(-613065902)
                // initName runs on every composition while the name is still null, not only on the
                // first one. It seeds the name from a string resource.
                if ((uiStateHolder.value as create.ui.CreateUiState).name == null) {
                    viewModel.initName(composer.value { stringResource(2131886234) })
                }
                composer.endReplaceGroup()
                val uiState = uiStateHolder.value as create.ui.CreateUiState

                composer.startReplaceGroup(-613055377)
                val nameChanged = composer.changedInstance(viewModel)
                // The lambda is rebuilt only when viewModel changed or the slot is still empty. In
                // all other cases the stored instance is passed again, so the child sees an
                // identical callback.
                var nameHolder = composer.rememberedValue()
                if (nameChanged || nameHolder == empty) {
                    // The trailing integer picks which field the shared lambda class writes: 0
                    // name, 1 ready time, 2 go time, 3 rest time, 4 sets and 5 error dismiss,
                    // matching the parameters it is passed to.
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
                // Any of the three captured values changing forces a new lambda. Omitting one
                // would leave a stale capture in the stored callback.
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
                // This lambda captures viewModel as well as the sheet objects, so viewModel is
                // part of its change check.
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
                scope.updateScope { c, _ -> ConfigureScreen(viewModel, analyticsManager, onBackClick, c, changed or 1) }
            }
        }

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
            val base = changed or 0x16
            // The 0x200 bit of changed selects composer.i over composer.g for the sheet state.
            // Default bit 4 forces the lower value 128, because a state created below replaces the
            // argument.
            val sheetStateBits = if ((defaults and 4) == 0 &&
                (if ((changed and 0x200) == 0) composer.changed(colorBottomSheetState) else composer.changedInstance(colorBottomSheetState))
            ) 256 else 128
            var dirty = base or sheetStateBits or (if (composer.changedInstance(uiState)) 2048 else 1024)
            // Each callback is checked only when its slot in changed is still zero. A caller that
            // already supplied the slot's bits skips the composer.i call.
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
            // changed1 holds the four trailing callbacks in two-bit slots: 6 for onIconUpdated,
            // 0x30 for onSaveClick, 0x180 for onErrorDismiss and 0xc00 for onBackClick.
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
            val modifierOut: Modifier?
            val scaffoldStateOut: ScaffoldState?
            val sheetStateOut: ModalBottomSheetState?
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
                // In this branch the out values must equal the inputs, so the restart lambda
                // re-invokes the function with the same arguments.
                modifierOut = modifier
                scaffoldStateOut = bottomSheetScaffoldState
                sheetStateOut = colorBottomSheetState
            } else {
                composer.startDefaults()
                val companion = Modifier
                val modifierUsed: Modifier?
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    modifierUsed = modifier
                    sheetStateOut = colorBottomSheetState
                    scaffoldStateOut = bottomSheetScaffoldState
                } else {
                    scaffoldStateOut = composer.value { rememberScaffoldState() }
                    // Default bit 4 means colorBottomSheetState was omitted, so a new one is
                    // created in its place.
                    if ((defaults and 4) != 0) {
                        ModalBottomSheetValue.Hidden
                        sheetStateOut = composer.value { rememberModalBottomSheetState(ModalBottomSheetValue.Hidden) }
                    } else {
                        sheetStateOut = colorBottomSheetState
                    }
                    modifierUsed = companion
                }
                composer.endDefaults()
                val focusManager = composer.consume(LocalFocusManager)
                modifierOut = modifierUsed
                val body =
                        app.editor.ListContent(
                            modifierUsed, scaffoldStateOut, onBackClick, uiState, onErrorDismiss, sheetStateOut,
                            onIconUpdated, onIconClick, focusManager, onNameValueChange, onSaveClick,
                            onReadyTimeValueChange, onNumberOfSetsValueChange, onGoTimeValueChange,
                            onRestTimeValueChange
                        )
                // Material's surface over the screen's insets, holding the scaffold body.
                composer.call { Surface(Modifier.safeDrawingPadding()) { body(currentComposer, 0) } }
            }
            // The restart lambda receives the resolved modifier and states rather than the raw
            // arguments. Default values created on the first pass are therefore reused on later
            // restarts.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(app.editor.EditorContent(
                    modifierOut, scaffoldStateOut, sheetStateOut, uiState, onNameValueChange,
                    onReadyTimeValueChange, onGoTimeValueChange, onRestTimeValueChange, onNumberOfSetsValueChange,
                    onIconClick, onIconUpdated, onSaveClick, onErrorDismiss, onBackClick, changed, changed1, defaults
                ))
            }
        }

        // Packs two floats into one long, the first in the high 32 bits.
        @JvmStatic
        fun packOffset(x: Float, y: Float): Long {
            val high = x.toRawBits().toLong()
            // Masking y to its low 32 bits is needed because toLong sign-extends: -1.0f has raw
            // bits 0xBF800000 and would become 0xFFFFFFFFBF800000, overwriting the high half that
            // holds x.
            return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        // Packs two floats into one long, the first in the high 32 bits.
        @JvmStatic
        fun packSize(width: Float, height: Float): Long {
            val high = width.toRawBits().toLong()
            return (height.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun OnboardingPageContent(modifier: Modifier, page: t9.OnboardingPage, composer: Composer, changed: Int) {
            composer.startRestartGroup(629592014)
            // Only page is checked. modifier contributes nothing to the test unless changed
            // carries its bits.
            if (((changed or (if (composer.changed(page)) 32 else 16)) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val companion = Modifier
                val columnPolicy = F.u_2.a(F.j_2.c, n0.c_2.x, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals: i0_2 = composer.currentCompositionLocalMap
                val columnModifier = n0.a_2.c(composer, modifier)
                val constructor = M0.j_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = M0.j_2.g
                b0.b_2.z(composer, setMeasurePolicy, columnPolicy)
                val setLocals = M0.j_2.f
                b0.b_2.z(composer, setLocals, columnLocals)
                val setCompositeHash = M0.j_2.i
                // The composite hash is written when the node is new or when the stored value
                // differs from columnHash. Otherwise the existing value stands.
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    s1.e_2.A(columnHash, composer, columnHash, setCompositeHash)
                }
                val setModifier = M0.j_2.d
                b0.b_2.z(composer, setModifier, columnModifier)
                if (!(1.0f > 0.0)) {
                    G.a_2.a("invalid weight; must be greater than zero")
                }
                val weightModifier =
                    androidx.compose.foundation.layout.c_2.c(LayoutWeightElement(1.0f, true), 1.0f)
                val boxPolicy = F.q_2.d(n0.c_2.e, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals: i0_2 = composer.currentCompositionLocalMap
                val boxModifier = n0.a_2.c(composer, weightModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                b0.b_2.z(composer, setMeasurePolicy, boxPolicy)
                b0.b_2.z(composer, setLocals, boxLocals)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    s1.e_2.A(boxHash, composer, boxHash, setCompositeHash)
                }
                b0.b_2.z(composer, setModifier, boxModifier)
                val outerPadding = 32f
                val imageModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.a_2.p(companion, outerPadding, 48f, outerPadding, 0.0f, 8),
                    1.0f
                )
                ab.d_2.j(
                    android.support.v4.media.session.a_2.S(page.imageRes, composer), null, imageModifier, null,
                    K0.i_2.b, 0.0f, composer, 24624, 104
                )
                // This closes the box opened above. The second q(true) further down closes the
                // column, so the two must stay paired with the two Y() calls.
                composer.endNode()
                val innerPadding = 24f
                val textModifier =
                    androidx.compose.foundation.layout.a_2.p(companion, innerPadding, outerPadding, innerPadding, 0.0f, 8)
                val text = h8.l_2.U(page.textRes, composer)
                val textColor = u0.p_2.d
                val textStyle: N_2 = (composer.consume(b3_2.b) as a3_2).e
                Z2_2.b(
                    text, textModifier, textColor, 0L, 0L, null, i1.k(3), 0L, 0, false, 0, 0, textStyle,
                    composer, 384, 0, 65016
                )
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(D9.PageRestartLambda(modifier, changed, 11, page))
            }
        }

        @JvmStatic
        fun ColorPickerSection(onStartClick: () -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1719957297)
            val dirty = (if (composer.changedInstance(onStartClick)) 4 else 2) or changed
            // Here bit 1 set with bit 0 clear marks onStartClick as unchanged, since composer.i
            // returned false or changed already had 2.
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The page list is rebuilt on every run of the else branch and is not stored in a
                // slot.
                val colorPairs: List<*> = Rb.n_2.U(
                    arrayOf(
                        t9.OnboardingPage(2131886581, 2131230985, u0.G_2.e(4278565782L)),
                        t9.OnboardingPage(2131886582, 2131230986, u0.G_2.e(4280979615L)),
                        t9.OnboardingPage(2131886583, 2131230987, u0.G_2.e(4294290176L))
                    )
                )
                composer.startReplaceGroup(1746768739)
                // (dirty and 0xe) == 4 holds only when composer.changedInstance(onStartClick) returned true and
                // changed added no conflicting bits in that slot.
                val callbackChanged = (dirty and 0xe) == 4
                var callbackHolder = composer.rememberedValue()
                if (callbackChanged || callbackHolder == Composer.Empty) {
                    callbackHolder = A9.CallbackLambda(onStartClick, 27)
                    composer.updateRememberedValue(callbackHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = callbackHolder as () -> Unit
                composer.endReplaceGroup()
                ColorList(colorPairs, onClick, composer, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(O8.StartRestartLambda(changed, 1, onStartClick))
            }
        }

        @JvmStatic
        fun ColorList(colorPairs: List<*>, onStartClick: () -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(1719602481)
            // The 0x13 mask with 18 needs both parameters' lower bits (2 and 16) set and bit 0
            // clear.
            if ((((if (composer.changedInstance(colorPairs)) 4 else 2) or changed or (if (composer.changedInstance(onStartClick)) 32 else 16))
                        and 0x13) == 18 && composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                Z2.C.f(
                    a3.w_2.a0(Modifier), null, 0L, 0L, null, 0.0f,
                    j0.d_2.e(1941452917, C9.PagesContentLambda(12, colorPairs, onStartClick), composer),
                    composer, 1572864, 62
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(D9.PageRestartLambda(colorPairs, changed, 10, onStartClick))
            }
        }

        // Returns a copy with the key and value inserted at the given index.
        @JvmStatic
        fun insertPair(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size + 2)
            Rb.k.P(array, 0, result, index, 6)
            Rb.k.N(array, index + 2, result, index, array.size)
            result[index] = key
            result[index + 1] = value
            return result
        }

        // Returns a copy without the two entries starting at the given index.
        @JvmStatic
        fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size - 2)
            Rb.k.P(array, 0, result, index, 6)
            Rb.k.N(array, index, result, index + 2, array.size)
            return result
        }

        // Returns a copy without the entry at the given index.
        @JvmStatic
        fun removeElement(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size - 1)
            Rb.k.P(array, 0, result, index, 6)
            Rb.k.N(array, index, result, index + 1, array.size)
            return result
        }

        @JvmStatic
        fun requireNonNull(value: Any?, message: String?) {
            // A null message is allowed; the exception is then thrown with no detail text.
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun composable(builder: y2.p_2, route: String, content: j0.c_2) {
            val provider = builder.f
            // The navigator is looked up by class from the builder's provider. The new destination
            // is appended to builder.h in call order.
            val navigator = provider.b(ab.d_2.w(z2.i_2::class.java)) as z2.i_2
            val destination = z2.j_2(navigator, route, content)
            builder.h.add(destination.a())
        }

        // Maps a font weight and style to bold (1), italic (2), bold italic (3) or normal (0).
        @JvmStatic
        fun typefaceStyle(fontWeight: y_2, fontStyle: Int): Int {
            // A weight comparing equal to or above y_2.d counts as bold. Only fontStyle 1 counts
            // as italic, and every other value is treated as upright.
            val isBold = fontWeight.a(y_2.d) >= 0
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

        @JvmStatic
        fun jc.c_2.toJavaClass(): Class<*> {
            // The receiver must be a kotlin.jvm.internal.d_2, otherwise the cast throws
            // ClassCastException.
            return (this as kotlin.jvm.internal.d_2).a() as Class<*>
        }

        @JvmStatic
        fun jc.c_2.toJavaObjectType(): Class<*> {
            val jClass = (this as kotlin.jvm.internal.d_2).a()
            // Primitive classes are swapped for their boxed types, for example int becomes
            // java.lang.Integer. A non-primitive class, or a primitive name not listed, is
            // returned unchanged.
            if (jClass.isPrimitive) {
                when (jClass.name) {
                    "double" -> return java.lang.Double::class.java
                    "int" -> return java.lang.Integer::class.java
                    "byte" -> return java.lang.Byte::class.java
                    "char" -> return java.lang.Character::class.java
                    "long" -> return java.lang.Long::class.java
                    "void" -> return java.lang.Void::class.java
                    "boolean" -> return java.lang.Boolean::class.java
                    "float" -> return java.lang.Float::class.java
                    "short" -> return java.lang.Short::class.java
                    else -> {}
                }
            }
            return jClass
        }

        // Packs the drag position into one long, x in the high 32 bits.
        @JvmStatic
        fun dragPosition(event: j.l_2): Long {
            val dragEvent = event.b as DragEvent
            val x = dragEvent.x
            val y = dragEvent.y
            // The same sign-extension rule applies as in packOffset. y is masked so that a
            // negative coordinate cannot spill into x's high 32 bits.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        // Five-bit index of the hash at the given shift.
        @JvmStatic
        fun indexSegment(hash: Int, shift: Int): Int {
            // The result is always in 0..31 even for a negative hash, because the mask drops the
            // sign bits that shr copies in. For example, hash 0x12345678 with shift 5 gives 0x2B3
            // and 0x1F, which is 19.
            return (hash shr shift) and 0x1f
        }

        // Walks up the view's parents when the editor has no hint text.
        @JvmStatic
        fun checkHintText(connection: InputConnection?, info: EditorInfo, view: TextView) {
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    parent = parent.getParent()
                }
            }
        }

        @JvmStatic
        fun workoutToMap(workout: timer.WorkoutTimer): LinkedHashMap<String, Any?> = with(workout) {
            // LinkedHashMap keeps insertion order, so keys always iterate as readyTime, goTime,
            // restTime, numberOfSets, name. A null name is stored as a null value, not left out.
            val map = LinkedHashMap<String, Any?>()
            map["readyTime"] = readyTime
            map["goTime"] = goTime
            map["restTime"] = restTime
            map["numberOfSets"] = numberOfSets
            map["name"] = name
            map
        }
    }

    open val isDismissible: Boolean
        get() = false

    open fun onStop() {
        // Override if needed
    }
}
