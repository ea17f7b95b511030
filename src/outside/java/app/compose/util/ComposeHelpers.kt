/*
 * Groups static helpers of three kinds: composable UI functions that take an explicit Composer
 * plus changed and defaults bit masks, small value utilities such as float packing, radix checks
 * and character tests, and data glue that maps records, names navigators and drains due
 * notifications from the database. The composables that open a restart group share one protocol.
 * Each folds per-argument comparisons into a dirty mask and runs or skips its body from that mask.
 * It then closes the group and stores a restart block built from its arguments, so the same call
 * can be replayed later. LoginScreen feeds LoginContent, which hosts ScreenFrame, and each of the
 * two shifts its dirty bits so the callee sees the flags in its own slot positions. packFloats and
 * halve share one long layout, with the first float in the high 32 bits.
 */
package app.compose.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.view.View

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import animspec.AnimationSpecs

import browser.TabIntentBuilder

import callbacks.IndexedLambda

import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl

import composables.ComposableLambdas
import composables.ContentLambda

import containers.ViewContainer

import content.ContentRestarter
import content.MessageContent

import cursors.Cursors

import dbutil.DbQueries

import drawing.DrawStyle

import graphics.Color
import graphics.Colors
import graphics.DrawCanvas
import graphics.PaintBrush
import graphics.ShadowStyle

import app.ui.common.AppUiHelpers

import icons.SettingsIconContent

import image.ImageMeasurePolicy
import image.ImageRestart

import insets.InsetsContainer

import java.io.File
import java.util.Calendar
import java.util.Date

import app.ui.layout.Arrangements
import layout.Layouts
import app.ui.layout.RowMeasurePolicy

import legal.LegalTextRestart

import login.AnimatedMessageRestart
import login.InitialFlagEffect
import login.LinkOpener
import login.LoginState
import login.LoginSuccessEffect
import app.login.LoginViewModel
import login.MessageTimerEffect

import loginui.LoginActionLambda
import loginui.LoginBodyLambda
import loginui.LoginRestartLambda

import model.WorkoutEntity

import navigation.NavigatorName
import navigation.NavigatorNames

import nodes.NodeUpdaters

import notifications.LocalNotification
import notifications.LocalNotificationDao

import offsets.SlideOffset

import outcome.Outcome
import outcome.SuccessOutcome

import painting.ImagePainter

import palette.Palette

import remote.WorkoutTimer

import resources.Strings

import restarts.HeaderRestart

import room.QueryStatement
import room.RoomDb
import room.SharedStatement

import runtime.Composer
import runtime.ComposerConstants
import runtime.MutableState
import runtime.RuntimeFunctions

import saveable.RegistryLocals
import saveable.SaveableHolder
import saveable.SaveableHolderInit
import saveable.SaveableRegistry

import saveablestate.RememberSaveable

import scaffold.EmptyActions
import scaffold.ScaffoldContent
import scaffold.ScaffoldRestart

import scaling.ScaleMode
import scaling.ScaleModes

import screens.ScreenFrame

import semantics.Semantics

import statements.DeleteDueNotificationsStatement

import support.SupportFunctions

import text.LinkStyling
import text.MultiParagraph
import text.ParagraphInfo
import text.SpanStyling
import text.StyledTextBuilder

import textutil.Decoration
import textutil.StringUtil

import textwidgets.AppText
import textwidgets.AppTypography
import textwidgets.LocalAppTypography

import transitions.EnterAnimation
import transitions.SlideSpec
import transitions.TransitionParts
import transitions.Transitions

import ui.AlignmentValue
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierFactory
import ui.UiModifier

import units.PixelOffset

import viewmodels.ViewModelCallback

import widgets.AppColors
import widgets.ColorLocals
import widgets.CornerShape
import widgets.DescriptionLambda
import widgets.IconButtons
import widgets.ShapeDefaultsProvider
import widgets.TextComponents
import widgets.TypeScale
import widgets.TypeScaleLocals

import work.WorkKey
import work.WorkRecord

abstract class ComposeHelpers : ViewContainer {

    abstract fun findViewById(id: Int): View?

    abstract fun hasView(): Boolean

    companion object {

        const val DEFAULT_VALUE = 0

        /**
         * Launches url in a custom tab from a TabIntentBuilder, with a title-visibility extra put
         * on the intent and a toolbar colour set in the colour scheme params before build().
         */
        @JvmStatic
        fun openCustomTab(context: Context, url: String) {
            val intentBuilder = TabIntentBuilder()
            (intentBuilder.intent as Intent).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)

            // ORing with -16777216, which is 0xFF000000, sets the top byte of the ARGB int, so the
            // toolbar colour is fully opaque whatever alpha toolbarColor carries; a
            // half-transparent 0x80112233 becomes 0xFF112233.
            val colorInt = -16777216 or Color.toArgb(Colors.toolbarColor)
            val colorSchemeParams: BaseBundle = Bundle()
            colorSchemeParams.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt)
            intentBuilder.colorSchemeParams = colorSchemeParams

            // Uri.parse does no validation, so whatever string is passed reaches launchUrl as it
            // is.
            intentBuilder.build().launchUrl(context, Uri.parse(url))
        }

        /**
         * Builds the path of a preferences file without creating it: for name "settings" it is
         * <filesDir>/datastore/settings.preferences_pb. The application context is used, so any
         * Context of the app maps to the same directory.
         */
        @JvmStatic
        fun dataStoreFile(context: Context, name: String): File {
            val fileName = name + ".preferences_pb"
            return File(context.applicationContext.filesDir, "datastore/" + fileName)
        }

        /**
         * Remembers a SaveableHolder across recomposition and saved state through
         * SaveableHolder.SAVER, creating it with SaveableHolderInit on first use. The parent
         * registry is read from the composition local and assigned on every call, not only at
         * creation, so the holder points at the registry of the current composition. The replace
         * group opened first is closed by endGroup before returning.
         */
        @JvmStatic
        fun rememberSaveableState(composer: Composer): SaveableHolder {
            composer.startReplaceGroup(-796079677)
            val holder = RememberSaveable.rememberSaveable(
                arrayOf<Any>(),
                SaveableHolder.SAVER,
                SaveableHolderInit.INSTANCE,
                composer,
                3072,
                4
            ) as SaveableHolder
            holder.parentRegistry = composer.consume(RegistryLocals.localRegistry) as SaveableRegistry?
            composer.endGroup(false)
            return holder
        }

        /**
         * Yields the wrapped value only for a SuccessOutcome, and any other Outcome gives null. A
         * success that wraps null also gives null, so callers cannot tell those two cases apart
         * from the result alone.
         */
        @JvmStatic
        fun Outcome.getSuccessValue(): Any? {
            return (this as? SuccessOutcome)?.value
        }

        /**
         * Rethrows [e] if it is a [VirtualMachineError], [ThreadDeath] or [LinkageError].
         */
        @JvmStatic
        fun rethrowIfFatal(e: Throwable) {
            // A throwable not matched here returns normally, leaving the caller to handle it; the
            // matched kinds propagate unchanged.
            when (e) {
                is VirtualMachineError,
                is ThreadDeath,
                is LinkageError -> {
                    throw e
                }
            }
        }

        /**
         * Maps a timer onto the entity field by field in constructor order; a null timerId becomes
         * 0, and every other field passes through as it is, nulls included.
         */
        @JvmStatic
        fun WorkoutTimer.toUiModel(): WorkoutEntity {
            return WorkoutEntity(
                this.timerId?.toInt() ?: 0,
                this.timerDate,
                this.duration,
                this.description,
                this.price,
                this.timerTypeId,
                this.usuId,
                this.stateId,
                this.timerState
            )
        }

        /**
         * Shows a title and text that enter with a fade plus a spring slide and leave with a fade,
         * with visibility held in a remembered MutableState that starts false. That state is
         * handed to MessageTimerEffect together with durationMillis and defaultClosed, and it is
         * the only holder of the state shown here. So the message appears only when that effect
         * sets the state to true.
         */
        @JvmStatic
        fun AnimatedMessage(
            title: String,
            text: String,
            defaultClosed: Boolean,
            durationMillis: Long,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-44350145)
            // Slot flags: title sets 4 when changed or 2 when not, text 32 or 16, defaultClosed
            // 256 or 128; durationMillis is not compared here, so its slot bits come only from
            // changed.
            val dirty = changed or (if (composer.changed(title)) 4 else 2) or
                (if (composer.changed(text)) 32 else 16) or
                (if (composer.changedBoolean(defaultClosed)) 256 else 128)
            // 0x493 keeps bit values 1, 2, 16, 128 and 1024, and matching 1170 needs the four
            // unchanged bits set and bit value 1 clear. Three unchanged arguments give 2|16|128 =
            // 146, so the body is skipped only if changed also carries 1024.
            if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // State to control animation lifecycle
                composer.startReplaceGroup(1461984466)
                // On first composition rememberedValue returns the EMPTY sentinel, so the state is
                // created and stored once; later passes reuse the same MutableState object.
                var visibilityValue = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (visibilityValue === empty) {
                    visibilityValue = RuntimeFunctions.mutableStateOf(false) // Start as closed
                    composer.updateRememberedValue(visibilityValue)
                }
                val visibilityState = visibilityValue as MutableState
                composer.endGroup(false)
                val effectKey: Boolean = defaultClosed
                composer.startReplaceGroup(1461987689)
                // (dirty & 0x380) == 256 holds only when defaultClosed was reported changed, which
                // forces a new MessageTimerEffect even though one is already remembered.
                val invalid = (dirty and 0x380) == 256
                var effectValue = composer.rememberedValue()
                if (invalid || effectValue === empty) {
                    val timerEffect = MessageTimerEffect(durationMillis, defaultClosed, visibilityState, null)
                    composer.updateRememberedValue(timerEffect)
                    effectValue = timerEffect
                }
                val effect = effectValue as (Any?, Any?) -> Any?
                composer.endGroup(false)
                // The effect is launched with defaultClosed as its key. The lambda passed is the
                // remembered one, rebuilt only under the condition above.
                RuntimeFunctions.launchedEffect(composer, effect, effectKey)
                val visible = visibilityState.value as Boolean
                val enterAnimation = Transitions.fadeIn(null, 3)
                composer.startReplaceGroup(1461993050)
                var offsetValue = composer.rememberedValue()
                // The offset lambda depends on no argument, so it is created once and never
                // invalidated.
                if (offsetValue === empty) {
                    offsetValue = IndexedLambda(25)
                    composer.updateRememberedValue(offsetValue)
                }
                val initialOffset = offsetValue as (Any?) -> Any?
                composer.endGroup(false)
                // Both 32-bit halves of the PixelOffset hold the integer 1: (1 shl 32) or 1 equals
                // 4294967297.
                val one = 1L
                val animationSpec = AnimationSpecs.spring(
                    400.0f,
                    PixelOffset((one shl 32) or (one and 0xffffffffL)),
                    1
                )
                val slideOffset = SlideOffset(initialOffset, 3)
                // Animated visibility control
                androidx.compose.animation.b_2.c(
                    visible,
                    null,
                    enterAnimation.plus(
                        EnterAnimation(TransitionParts(null, SlideSpec(slideOffset, animationSpec), null, null, null, 61))
                    ),
                    Transitions.fadeOut(null, 3),
                    null,
                    ComposableLambdas.composableLambda(-793961961, MessageContent(title, text), composer),
                    composer,
                    200064,
                    18
                )
            }
            // A non-null scope gets a block that replays this call with the original arguments and
            // changed mask, so the message can be recomposed on its own.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = AnimatedMessageRestart(title, text, defaultClosed, durationMillis, changed)
            }
        }

        /**
         * Wraps column content in an insets container and a scaffold built from the resolved
         * arguments. The defaults mask marks which arguments the caller omitted: bit 1 is the
         * modifier, 2 the title, 8 the shape, 0x10 the insets and 0x40 onBack. An omitted argument
         * gets a fixed slot flag and is replaced by its default before the content lambda is
         * built.
         */
        @JvmStatic
        fun ScreenScaffold(
            modifier: UiModifier?,
            title: String?,
            containerColor: Long,
            shape: CornerShape?,
            contentWindowInsets: ((Any?, Any?, Any?) -> Any?)?,
            columnContent: ContentLambda,
            onBack: (() -> Unit)?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(2056759724)
            var modifierArg = modifier
            var titleArg = title
            var colorArg = containerColor
            var shapeArg = shape
            var insetsArg = contentWindowInsets
            var onBackArg = onBack
            val modifierDefault = defaults and 1
            var dirty: Int
            if (modifierDefault != 0) {
                // A default bit gives the slot 6, both flag bits, so the omitted argument counts
                // as static. When changed already carries a flag for the slot, the comparison is
                // skipped and the caller's flag is kept.
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // Title, insets and onBack follow the same three-way rule as the modifier: a default
            // gives fixed bits, a caller flag skips the comparison, and otherwise equality or
            // instance comparison decides.
            val titleDefault = defaults and 2
            if (titleDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(title)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or 0x80
            }
            if ((changed and 0xc00) == 0) {
                val shapeBits = if ((defaults and 8) == 0) {
                    if (composer.changed(shape)) 2048 else 1024
                } else {
                    1024
                }
                dirty = dirty or shapeBits
            }
            val insetsDefault = defaults and 0x10
            if (insetsDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(contentWindowInsets)) 16384 else 8192)
            }
            // columnContent has no default bit, so it is compared by instance unless the caller
            // flagged its slot.
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(columnContent)) 131072 else 65536)
            }
            val onBackDefault = defaults and 0x40
            if (onBackDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onBack)) 1048576 else 524288)
            }
            // 0x492493 keeps bit value 1 and the unchanged bit of each of eight slots, and the OR
            // with 0xc00000 fills the eighth slot, which no argument uses. Skipping needs the
            // result to equal 4793490: every slot unchanged and bit value 1 clear.
            if (((dirty or 0xc00000) and 0x492493) == 4793490 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                // Bit value 1 of changed together with valid defaults means the defaults of the
                // last pass still hold, so evaluation is skipped and the arguments are used as
                // passed; otherwise each omitted argument is replaced below.
                if ((changed and 1) != 0 && !composer.areDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                } else {
                    modifierArg = if (modifierDefault != 0) EmptyModifier.INSTANCE else modifierArg
                    if (titleDefault != 0) {
                        titleArg = ""
                    }
                    colorArg = (composer.consume(ColorLocals.localColors) as AppColors).containerColor()
                    if ((defaults and 8) != 0) {
                        shapeArg = ShapeDefaultsProvider.defaultShape(composer)
                    }
                    if (insetsDefault != 0) {
                        insetsArg = EmptyActions.INSTANCE
                    }
                    onBackArg = if (onBackDefault != 0) null else onBackArg
                }
                composer.endDefaults()
                // The content lambda captures the resolved values, not the raw arguments, so
                // defaults are applied before the scaffold sees them.
                InsetsContainer.content(
                    false,
                    false,
                    ComposableLambdas.composableLambda(
                        714384774,
                        ScaffoldContent(modifierArg, shapeArg, insetsArg, colorArg, titleArg, onBackArg, columnContent),
                        composer
                    ),
                    composer,
                    384
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block keeps the resolved values along with the original changed and
                // defaults masks, so a replay repeats the same default handling.
                scope.block = ScaffoldRestart(
                    modifierArg, titleArg, colorArg, shapeArg, insetsArg, columnContent, onBackArg, changed, defaults
                )
            }
        }

        /**
         * Lays out a row holding a column with the formatted date and the weekday name, then a
         * settings icon button wired to onNavigateToSettingsClick. calendarState is compared on
         * every call. The callback is compared only when changed has no flag for its slot.
         */
        @JvmStatic
        fun DateHeader(
            modifier: UiModifier?,
            onNavigateToSettingsClick: () -> Unit,
            calendarState: Date?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(1283563864)
            var modifierArg = modifier
            val modifierDefault = defaults and 1
            val dirtyBase = if (modifierDefault != 0) {
                changed or 6
            } else {
                changed or (if (composer.changed(modifier)) 4 else 2)
            }
            val dirty = (if ((changed and 0x30) == 0) {
                dirtyBase or (if (composer.changedInstance(onNavigateToSettingsClick)) 32 else 16)
            } else {
                dirtyBase
            }) or (if (composer.changedInstance(calendarState)) 256 else 128)
            // 0x93 keeps bit value 1 and the unchanged bits 2, 16 and 128; 146 means all three
            // arguments unchanged and bit value 1 clear.
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val emptyModifier = EmptyModifier.INSTANCE
                if (modifierDefault != 0) {
                    modifierArg = emptyModifier
                }
                // Row node holding the date column and the settings button
                val rowPolicy = RowMeasurePolicy.rowPolicy(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 6)
                // Each node emission follows one order. It reads the key hash, the locals and the
                // materialized modifier, then starts a reusable node. The node is created when
                // inserting and reused otherwise, and it receives the measure policy, locals,
                // composite key and modifier. It stays open until its endGroup(true).
                val rowKey = composer.compoundKeyHash
                val rowLocals = composer.currentLocals()
                val rowModifier = ModifierFactory.materialize(composer, modifierArg)
                val nodeConstructor = NodeUpdaters.nodeConstructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
                RuntimeFunctions.updateNode(composer, setMeasurePolicy, rowPolicy)
                val setLocals = NodeUpdaters.setLocals
                RuntimeFunctions.updateNode(composer, setLocals, rowLocals)
                val setCompositeKey = NodeUpdaters.setCompositeKey
                // The composite key is written only on insertion or when the remembered key
                // differs, so stable passes do no redundant update.
                if (composer.inserting || composer.rememberedValue() != rowKey) {
                    SupportFunctions.applyCompositeKey(rowKey, composer, rowKey, setCompositeKey)
                }
                val setModifier = NodeUpdaters.setModifier
                RuntimeFunctions.updateNode(composer, setModifier, rowModifier)
                // Column node with the date and the day of week
                val columnPolicy = Layouts.columnPolicy(Arrangements.columnArrangement, Alignments.columnAlignment, composer, 0)
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentLocals()
                // The inner column uses the empty modifier; the caller's modifier applies only to
                // the outer row.
                val columnModifier = ModifierFactory.materialize(composer, emptyModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.updateNode(composer, setMeasurePolicy, columnPolicy)
                RuntimeFunctions.updateNode(composer, setLocals, columnLocals)
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    SupportFunctions.applyCompositeKey(columnKey, composer, columnKey, setCompositeKey)
                }
                RuntimeFunctions.updateNode(composer, setModifier, columnModifier)
                val dateColor = Palette.dateColor
                val dateText = AppUiHelpers.formatDate(calendarState)
                val typeScaleLocal = TypeScaleLocals.localTypeScale
                TextComponents.text(
                    dateText, null, dateColor, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                    (composer.consume(typeScaleLocal) as TypeScale).headerStyle, composer, 384, 0, 65530
                )
                // Calendar.getInstance uses the default time zone and locale, so the weekday
                // follows the device settings at the moment of composition; a new Calendar is made
                // on each pass.
                val localCalendar = Calendar.getInstance()
                localCalendar.time = calendarState
                val dayText = Strings.stringResource(AppUiHelpers.dayOfWeekRes(localCalendar), composer)
                val subtitleStyle = (composer.consume(typeScaleLocal) as TypeScale).subtitleStyle
                TextComponents.text(
                    dayText, null, (composer.consume(ColorLocals.localColors) as AppColors).secondaryTextColor(),
                    0L, 0L, null, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 65530
                )
                // Closing the column node here makes the icon button below the row's second child,
                // beside the column.
                composer.endGroup(true)
                IconButtons.iconButton(
                    onNavigateToSettingsClick, null, false, SettingsIconContent.INSTANCE, composer,
                    ((dirty shr 3) and 0xe) or 0x6000, 14
                )
                // Closes the row node opened at the start of the body.
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = HeaderRestart(modifierArg, onNavigateToSettingsClick, calendarState, changed, defaults, 2)
            }
        }

        /**
         * Emits a leaf layout node that draws painter, adding a semantics description only when
         * contentDescription is non-null. An omitted modifier (defaults bit 4) becomes the empty
         * modifier, and an omitted scale (bit 0x10) becomes ScaleModes.defaultMode.
         */
        @JvmStatic
        fun PainterImage(
            painter: ImagePainter,
            contentDescription: String?,
            modifier: UiModifier?,
            alignment: AlignmentValue?,
            contentScale: ScaleMode?,
            alpha: Float,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(1142754848)
            var modifierArg = modifier
            var scaleArg = contentScale
            var alphaArg = alpha
            // painter is compared by instance on every call, whatever changed says;
            // contentDescription and the modifier are compared only when changed leaves their slot
            // empty.
            var dirtyBase = (if (composer.changedInstance(painter)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirtyBase = dirtyBase or (if (composer.changed(contentDescription)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            if (modifierDefault != 0) {
                dirtyBase = dirtyBase or 0x180
            } else if ((changed and 0x180) == 0) {
                dirtyBase = dirtyBase or (if (composer.changed(modifier)) 256 else 128)
            }
            var dirtyWithScale = dirtyBase or 0xc00
            val scaleDefault = defaults and 0x10
            if (scaleDefault != 0) {
                dirtyWithScale = dirtyBase or 0x6c00
            } else if ((changed and 0x6000) == 0) {
                dirtyWithScale = dirtyWithScale or (if (composer.changed(contentScale)) 16384 else 8192)
            }
            val dirty = dirtyWithScale or 0x1b0000
            val alignmentArg: AlignmentValue?
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                var semanticsModifier: UiModifier = EmptyModifier.INSTANCE
                if (modifierDefault != 0) {
                    modifierArg = semanticsModifier
                }
                alignmentArg = Alignments.imageAlignment
                if (scaleDefault != 0) {
                    scaleArg = ScaleModes.defaultMode
                }
                // Both branches open and close a replace group, so the group structure stays
                // balanced when the description switches between null and non-null.
                if (contentDescription != null) {
                    composer.startReplaceGroup(1040425059)
                    // (dirty & 0x70) == 32 holds only when contentDescription was reported
                    // changed, so a new description rebuilds the remembered lambda.
                    val invalid = (dirty and 0x70) == 32
                    var describe = composer.rememberedValue()
                    if (invalid || describe === ComposerConstants.EMPTY) {
                        describe = DescriptionLambda(contentDescription, 10)
                        composer.updateRememberedValue(describe)
                    }
                    semanticsModifier = Semantics.semantics(semanticsModifier, false, describe as (Any?) -> Any?)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1040583841)
                    composer.endGroup(false)
                }
                // modifierArg must be non-null here: an omitted modifier was replaced above, but a
                // null passed without defaults bit 4 throws. The caller's modifier comes first in
                // the chain, then the semantics modifier.
                val painted = androidx.compose.ui.draw.a_2.d(
                    androidx.datastore.preferences.protobuf.d_2.n(modifierArg!!.then(semanticsModifier)),
                    painter,
                    scaleArg,
                    1.0f,
                    null,
                    2
                )
                val measurePolicy = ImageMeasurePolicy.INSTANCE
                val compositeKey = composer.compoundKeyHash
                val materialized = ModifierFactory.materialize(composer, painted)
                val locals = composer.currentLocals()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeUpdaters.nodeConstructor)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.updateNode(composer, NodeUpdaters.setMeasurePolicy, measurePolicy)
                RuntimeFunctions.updateNode(composer, NodeUpdaters.setLocals, locals)
                RuntimeFunctions.updateNode(composer, NodeUpdaters.setModifier, materialized)
                val setCompositeKey = NodeUpdaters.setCompositeKey
                if (composer.inserting || composer.rememberedValue() != compositeKey) {
                    SupportFunctions.applyCompositeKey(compositeKey, composer, compositeKey, setCompositeKey)
                }
                // Closes the image node, which has no children.
                composer.endGroup(true)
                alphaArg = 1.0f
            } else {
                composer.skipToGroupEnd()
                alignmentArg = alignment
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ImageRestart(
                    painter, contentDescription, modifierArg, alignmentArg, scaleArg, alphaArg, changed, defaults
                )
            }
        }

        /**
         * Renders the login screen through ScreenFrame, passing state.message, onEvent and
         * onBackPressed straight through and building the body from state, onLoginClick and a
         * remembered flag. The flag starts false and is handed to InitialFlagEffect, which is
         * launched with Unit as its key.
         */
        @JvmStatic
        fun LoginContent(
            state: LoginState,
            onLoginClick: () -> Unit,
            onEvent: (Any?) -> Unit,
            onBackPressed: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1066983217)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onLoginClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onEvent)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onBackPressed)) 2048 else 1024)
            }
            // 0x493 keeps bit value 1 and the unchanged bit of each of the four slots; 1170 =
            // 2+16+128+1024 means all four arguments unchanged.
            if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(10892279)
                // The flag state has no inputs, so it is created once per composition and kept
                // across recompositions.
                var flagValue = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (flagValue === empty) {
                    flagValue = RuntimeFunctions.mutableStateOf(false)
                    composer.updateRememberedValue(flagValue)
                }
                val flagState = flagValue as MutableState
                composer.endGroup(false)
                val effectKey = Unit
                composer.startReplaceGroup(10894195)
                var effectValue = composer.rememberedValue()
                if (effectValue === empty) {
                    effectValue = InitialFlagEffect(flagState, null)
                    composer.updateRememberedValue(effectValue)
                }
                val effect = effectValue as (Any?, Any?) -> Any?
                composer.endGroup(false)
                RuntimeFunctions.launchedEffect(composer, effect, effectKey)
                // The ScreenFrame flags reuse this mask. onEvent's bits 0x380 stay in the same
                // third slot there. onBackPressed's bits 0x1c00 shifted left by 6 land in the
                // sixth slot 0x70000, so 1024 becomes 65536. 0x180000 sets both bits of the
                // seventh slot, the content lambda.
                ScreenFrame.frame(
                    null,
                    null,
                    onEvent,
                    state.message,
                    null,
                    onBackPressed,
                    ComposableLambdas.composableLambda(75744370, LoginBodyLambda(state, onLoginClick, flagState, 7), composer),
                    composer,
                    (dirty and 0x380) or 0x180000 or ((dirty shl 6) and 0x70000),
                    19
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ContentRestarter(state, onLoginClick, onEvent, onBackPressed, changed, 4)
            }
        }

        /**
         * Connects LoginViewModel to LoginContent. It collects uiState, launches
         * LoginSuccessEffect with loggedIn and account as keys, and builds the login and event
         * callbacks. Each remembered lambda is rebuilt only when its inputs change, so
         * LoginContent receives the same instances across passes where nothing changed.
         */
        @JvmStatic
        fun LoginScreen(
            viewModel: LoginViewModel,
            onLoginSuccess: () -> Unit,
            onBackPressed: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(739140585)
            val dirty = changed or (if (composer.changedInstance(viewModel)) 4 else 2) or
                (if (composer.changedInstance(onLoginSuccess)) 32 else 16) or
                (if (composer.changedInstance(onBackPressed)) 256 else 128)
            // 0x93 keeps bit value 1 and three unchanged bits; 146 = 2+16+128 means viewModel,
            // onLoginSuccess and onBackPressed all unchanged.
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val state = RuntimeFunctions.collectAsState(viewModel.uiState, composer)
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                val loggedIn = (state.value as LoginState).loggedIn
                val account = (state.value as LoginState).account
                composer.startReplaceGroup(10874683)
                // The effect is rebuilt when onLoginSuccess was reported changed ((dirty & 0x70)
                // == 32) or the State object itself changes, so it does not hold an outdated
                // callback.
                val successInvalid = ((dirty and 0x70) == 32) or composer.changed(state)
                var successValue = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (successInvalid || successValue === empty) {
                    successValue = LoginSuccessEffect(onLoginSuccess, state, null)
                    composer.updateRememberedValue(successValue)
                }
                val successEffect = successValue as (Any?, Any?) -> Any?
                composer.endGroup(false)
                // loggedIn and account are read from the current value and passed as the effect
                // keys.
                RuntimeFunctions.launchedEffectWithKeys(loggedIn, account, successEffect, composer)
                val currentState = state.value as LoginState
                composer.startReplaceGroup(10880382)
                // The login lambda needs both the view model and the consumed Context, so a new
                // instance of either rebuilds it; onEvent below depends on the view model alone.
                val loginInvalid = composer.changedInstance(viewModel) or composer.changedInstance(context)
                var loginValue = composer.rememberedValue()
                if (loginInvalid || loginValue === empty) {
                    loginValue = LoginActionLambda(14, viewModel, context)
                    composer.updateRememberedValue(loginValue)
                }
                val onLoginClick = loginValue as () -> Unit
                composer.endGroup(false)
                composer.startReplaceGroup(10882545)
                val eventInvalid = composer.changedInstance(viewModel)
                var eventValue = composer.rememberedValue()
                if (eventInvalid || eventValue === empty) {
                    eventValue = ViewModelCallback(viewModel, 19)
                    composer.updateRememberedValue(eventValue)
                }
                val onEvent = eventValue as (Any?) -> Unit
                composer.endGroup(false)
                // (dirty shl 3) and 0x1c00 moves onBackPressed's flags from the third slot (128 or
                // 256) to LoginContent's fourth slot (1024 or 2048). The other slots are left at
                // zero, so LoginContent compares them itself.
                LoginContent(currentState, onLoginClick, onEvent, onBackPressed, composer, (dirty shl 3) and 0x1c00)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = LoginRestartLambda(changed, 11, viewModel, onLoginSuccess, onBackPressed)
            }
        }

        /**
         * Packs two floats into one long, [first] in the high 32 bits.
         */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            // The low word must be masked: a negative second float such as -1f has raw bits
            // 0xBF800000, which as an Int is negative and would sign-extend over the high half
            // without 0xffffffffL.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Builds body text from string resources: a prefix and a space, a first link, a separator
         * in spaces, and a second link. Both links use linkColor and linkDecoration and open
         * through a LinkOpener remembered per context. The modifier is the only argument, so it
         * alone decides skipping.
         */
        @JvmStatic
        fun LinkedText(modifier: UiModifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(513151901)
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2)
            // (dirty & 3) == 2 means the modifier was unchanged and bit value 1 is clear.
            if ((dirty and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                composer.startReplaceGroup(-2098604487)
                val textBuilder = StyledTextBuilder()
                val prefix = StringUtil.concat(Strings.stringResource(2131886681, composer), " ")
                val builder = textBuilder.text.append(prefix)
                composer.startReplaceGroup(-2098601571)
                val firstLink = Strings.stringResource(2131886683, composer)
                val linkColor = Colors.linkColor
                val decoration = Decoration.linkDecoration
                val firstStyles = LinkStyling(
                    SpanStyling(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61438),
                    null,
                    null,
                    null
                )
                composer.startReplaceGroup(-579802484)
                val firstInvalid = composer.changedInstance(context)
                var firstListener = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // The opener is rebuilt when the Context instance changes; the second constructor
                // argument, 0 here and 1 below, is the only difference between the two openers.
                if (firstInvalid || firstListener === empty) {
                    firstListener = LinkOpener(context, 0)
                    composer.updateRememberedValue(firstListener)
                }
                val firstOpener = firstListener as LinkOpener
                composer.endGroup(false)
                val firstIndex = textBuilder.pushLink(text.UrlAnnotation(firstLink, firstStyles, firstOpener))
                val afterFirst = try {
                    builder.append(Strings.stringResource(2131886682, composer))
                } finally {
                    // pop in finally closes the link pushed just before, even when the append
                    // throws, so pushes and pops stay paired.
                    textBuilder.pop(firstIndex)
                }
                composer.endGroup(false)
                val afterSeparator = afterFirst.append(" " + Strings.stringResource(2131886140, composer) + " ")
                composer.startReplaceGroup(-2098580871)
                val secondLink = Strings.stringResource(2131886592, composer)
                val secondStyles = LinkStyling(
                    SpanStyling(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61438),
                    null,
                    null,
                    null
                )
                composer.startReplaceGroup(-579781844)
                val secondInvalid = composer.changedInstance(context)
                var secondListener = composer.rememberedValue()
                if (secondInvalid || secondListener === empty) {
                    secondListener = LinkOpener(context, 1)
                    composer.updateRememberedValue(secondListener)
                }
                val secondOpener = secondListener as LinkOpener
                composer.endGroup(false)
                val secondIndex = textBuilder.pushLink(text.UrlAnnotation(secondLink, secondStyles, secondOpener))
                try {
                    afterSeparator.append(Strings.stringResource(2131886591, composer))
                } finally {
                    textBuilder.pop(secondIndex)
                }
                composer.endGroup(false)
                val styledText = textBuilder.build()
                composer.endGroup(false)
                // (dirty shl 3) and 0x70 moves the modifier flags (2 or 4) into the second slot
                // (16 or 32), which is the modifier's position in annotatedText.
                AppText.annotatedText(
                    styledText, modifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null,
                    (composer.consume(LocalAppTypography.current) as AppTypography).body,
                    composer,
                    (dirty shl 3) and 0x70
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = LegalTextRestart(modifier, changed, 5)
            }
        }

        @JvmStatic
        fun UiModifier.applyAlpha(alpha: Float): UiModifier {
            // Alpha exactly 1f returns the receiver with nothing added. Any other value, including
            // values above 1 and NaN (NaN never equals 1f), goes to the call below as its third
            // argument.
            return if (alpha == 1f) this else androidx.compose.ui.graphics.a_2.b(
                this,
                0f,
                0f,
                alpha,
                0f,
                0f,
                null,
                true,
                126971
            )
        }

        /**
         * Throws if [radix] is outside 2..36.
         */
        @JvmStatic
        fun checkRadix(radix: Int) {
            // For example 36 passes while 37 and 1 throw; the message joins the radix with
            // IntRange(2, 36).
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException(
                    SupportFunctions.builderOf("radix ", radix, " was not in valid range ")
                        .append(IntRange(2, 36)).toString()
                )
            }
        }

        /**
         * Draws each paragraph in list order and translates the canvas down by its height after
         * it, so a paragraph starts at the sum of the heights before it. With heights 20 and 30,
         * the second draws at 20. The translations are not undone, so the canvas is left shifted
         * by the total, 50 here.
         */
        @JvmStatic
        fun paint(
            multiParagraph: MultiParagraph,
            canvas: DrawCanvas,
            brush: PaintBrush,
            alpha: Float,
            shadow: ShadowStyle?,
            decoration: Decoration?,
            drawStyle: DrawStyle?
        ) {
            val children = multiParagraph.paragraphInfos
            val size = children.size
            for (i in 0 until size) {
                val child = children.get(i) as ParagraphInfo
                child.paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle)
                canvas.translate(0.0f, child.paragraph.height())
            }
        }

        @JvmStatic
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            // With ignoreCase, 'a' and 'A' match through the uppercase step. The lowercase
            // comparison of the uppercased values catches pairs whose uppercase forms differ yet
            // share a lowercase form. Without ignoreCase, only identical chars match.
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        @JvmStatic
        fun WorkRecord.toWorkKey(): WorkKey {
            // Keeps only id and generation from the record.
            return WorkKey(this.id, this.generation)
        }

        /**
         * Reads the notifications scheduled at or before [time], then deletes them.
         */
        @JvmStatic
        fun takeDueNotifications(dao: LocalNotificationDao, time: String): ArrayList<LocalNotification> {
            // Acquired with one bind slot, which receives time as a string for the scheduledTime
            // comparison.
            val statement = QueryStatement.acquire(1, "SELECT * FROM local_notification WHERE scheduledTime <= ?")
            statement.bindString(1, time)
            val database: RoomDb = dao.database as WorkoutsDatabase_Impl
            // The thread check runs before each of the two database phases, the query here and the
            // delete below.
            database.assertNotMainThread()
            val cursor = DbQueries.query(database, statement, false)
            val list = try {
                // Column indexes are resolved by name once before the loop, so each row reads by
                // integer position.
                val idIndex = Cursors.columnIndex(cursor, "_id")
                val typeIndex = Cursors.columnIndex(cursor, "type")
                val subtypeIndex = Cursors.columnIndex(cursor, "subtype")
                val scheduledTimeIndex = Cursors.columnIndex(cursor, "scheduledTime")
                val iterationIndex = Cursors.columnIndex(cursor, "iteration")
                val repeatingSettingsIndex = Cursors.columnIndex(cursor, "repeatingSettings")
                val contentIdIndex = Cursors.columnIndex(cursor, "contentId")
                val data1Index = Cursors.columnIndex(cursor, "data1")
                val data2Index = Cursors.columnIndex(cursor, "data2")
                val data3Index = Cursors.columnIndex(cursor, "data3")
                val data4Index = Cursors.columnIndex(cursor, "data4")
                // cursor.count sizes the list up front. An empty result yields an empty list, and
                // the delete below still runs.
                val result = ArrayList<LocalNotification>(cursor.count)
                while (cursor.moveToNext()) {
                    // Each column is read behind an isNull check, so a SQL NULL becomes a Kotlin
                    // null rather than the 0 or null a typed getter would return.
                    val idNull = cursor.isNull(idIndex)
                    var data4: String? = null
                    val id: Long? = if (idNull) null else cursor.getLong(idIndex)
                    val type: String? = if (cursor.isNull(typeIndex)) null else cursor.getString(typeIndex)
                    val subtype: String? = if (cursor.isNull(subtypeIndex)) null else cursor.getString(subtypeIndex)
                    val scheduledTime: Long? =
                        if (cursor.isNull(scheduledTimeIndex)) null else cursor.getLong(scheduledTimeIndex)
                    val iteration: Int? = if (cursor.isNull(iterationIndex)) null else cursor.getInt(iterationIndex)
                    val repeatingSettings: String? =
                        if (cursor.isNull(repeatingSettingsIndex)) null else cursor.getString(repeatingSettingsIndex)
                    val contentId: String? = if (cursor.isNull(contentIdIndex)) null else cursor.getString(contentIdIndex)
                    val data1: String? = if (cursor.isNull(data1Index)) null else cursor.getString(data1Index)
                    val data2: String? = if (cursor.isNull(data2Index)) null else cursor.getString(data2Index)
                    val data3: String? = if (cursor.isNull(data3Index)) null else cursor.getString(data3Index)
                    if (!cursor.isNull(data4Index)) {
                        data4 = cursor.getString(data4Index)
                    }
                    result.add(
                        LocalNotification(
                            id, type, subtype, scheduledTime, iteration, repeatingSettings, contentId,
                            data1, data2, data3, data4
                        )
                    )
                }
                result
            } finally {
                // The finally closes the cursor and releases the statement even when reading a row
                // throws; in that case the exception leaves before the delete, so nothing is
                // removed.
                cursor.close()
                statement.release()
            }
            database.assertNotMainThread()
            // The shared delete statement is bound with the same cutoff as its first argument.
            // setTransactionSuccessful is reached only after executeUpdateDelete returns, so a
            // failing delete ends the transaction without marking it successful.
            val deleteStatement: SharedStatement = dao.deleteStatement as DeleteDueNotificationsStatement
            val delete = deleteStatement.acquire()
            delete.bindString(1, time)
            try {
                database.beginTransaction()
                try {
                    delete.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                // The outer finally releases the shared statement even when beginTransaction
                // itself throws.
                deleteStatement.release(delete)
            }
            return list
        }

        /**
         * Halves both floats packed in [packed].
         */
        @JvmStatic
        fun halve(packed: Long): Long {
            // Unpacks with packFloats' layout: high 32 bits as the first float, low 32 bits as the
            // second. For example, packFloats(4f, 3f) becomes packFloats(2f, 1.5f), and NaN or
            // infinities stay as they are.
            val first = Float.fromBits((packed shr 32).toInt()) / 2.0f
            val second = Float.fromBits((packed and 0xffffffffL).toInt()) / 2.0f
            val high = first.toRawBits().toLong()
            // Repacks with the same mask as packFloats, so a negative second value cannot spill
            // into the high half.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Adds size() of each element, and an empty collection gives 0. The cast is unchecked, so
         * an element of another type fails only when the loop reaches it. A total above
         * Int.MAX_VALUE wraps without error.
         */
        @JvmStatic
        fun sumOfSelectorSizes(collection: Collection<*>): Int {
            var total = 0
            for (selector in collection as Collection<Selector>) {
                total += selector.size()
            }
            return total
        }

        /**
         * Looks the class up in the shared NavigatorNames.names map first. On a miss it reads the
         * NavigatorName annotation, rejects a missing or empty value, and stores the result so
         * later calls skip reflection. A rejected class stores nothing and throws again on the
         * next call.
         */
        @JvmStatic
        fun getNavigatorName(c: Class<*>): String {
            val internalNames = NavigatorNames.names
            var name = internalNames[c] as String?
            if (name == null) {
                val annotation = c.getAnnotation(NavigatorName::class.java)
                name = annotation?.value
                if (name == null || name.isEmpty()) {
                    throw IllegalArgumentException("No @Navigator.Name annotation found for " + c.simpleName)
                }
                internalNames[c] = name
            }
            return name
        }

        @JvmStatic
        fun isWhitespace(c: Char): Boolean {
            // Accepts a char if either Java test does. isSpaceChar adds no-break spaces such as
            // U+00A0, which isWhitespace rejects. isWhitespace adds controls such as tab and
            // newline, which isSpaceChar rejects.
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }
    }
}
