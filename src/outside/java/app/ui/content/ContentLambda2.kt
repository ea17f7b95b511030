/*
 * Draws one of four Compose screens, chosen by the variant field, each time it is invoked with a
 * receiver, a composer and a change mask. Variant 0 is a centered column with an image, a title, a
 * message and two buttons. Variant 1 is a padded habit list, variant 2 is the three-step workout
 * onboarding form, and any other value shows a date picker for the timers sheet. Every constructor
 * stores its arguments into the same six untyped fields, and invoke casts them back to the types
 * the chosen branch expects, so a field's meaning depends on which constructor filled it. Click
 * and change handlers are wrapped in ActionLambda, ExerciseValueChange, StateUpdateAction or
 * ContentLambda objects, stored with composer.f0 and reused on later calls unless the composer
 * checks on their inputs return true or the read slot holds the b0.k.a marker.
 */
package app.ui.content

import F.j_2
import F.l0_2
import F.q0_2
import F.u_2
import S.Z2_2
import S.a3_2
import S.b0_2
import S.b3_2
import S.d0_2
import S.y1_2
import X.M2_2
import X.N2_2
import X.P_2
import X.Z0_2
import X.f1_2
import X.l2
import analytics.AnalyticsLogger
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.datastore.preferences.protobuf.k0_2
import app.habit.HabitListUiState
import app.home.ContentLambda
import app.settings2.StateUpdateAction
import app.settings3.TimersUiState
import app.settings3.TimersViewModel
import app.ui.buttons.AppButtons
import app.ui.onboarding.OnboardingStateContent
import app.ui.strings.StringResources
import app.workout.Exercise
import app.workout.fields.ExerciseLabel
import app.workout.fields.ExerciseValueChange
import app.workout.fields.MaxRepsHint
import app.workout.fields.OnboardingButtonContent
import app.workout.onboarding.WorkoutOnboardingUiState
import b0.X_2
import b0.o_2
import n0.p_2
import java.util.Date

/**
 * Implements Function3 so it can be passed where a three-argument lambda is expected. The receiver
 * is cast to l0_2 and used as padding only in variants 1 and 2; the other branches ignore it.
 */
class ContentLambda2 : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own branches, and every other value
     * falls through to the date picker.
     */
    @JvmField val variant: Int
    /**
     * Holds the title string in variant 0, a HabitListUiState in variant 1, a
     * WorkoutOnboardingUiState in variant 2 and an X_2 whose value is the selected Date in the
     * date picker branch.
     */
    @JvmField val content: Any?
    @JvmField val onAction: Any?
    @JvmField val onRetry: Any?
    @JvmField val extra: Any?
    @JvmField val subtitle: Any?
    @JvmField val footer: Any?

    constructor(state: WorkoutOnboardingUiState, onNext: Function0<*>, onFinish: Function0<*>, onToggleExercise: Function2<*, *, *>, onMaxRepsChange: Function2<*, *, *>, onGoalChange: Function2<*, *, *>) {
        // Fixes variant 2. onNext and onFinish go to onAction and onRetry, and the toggle, max
        // reps and goal callbacks go to extra, subtitle and footer, which are the fields the three
        // step branches read back.
        this.variant = 2
        this.content = state
        this.onAction = onNext
        this.onRetry = onFinish
        this.extra = onToggleExercise
        this.subtitle = onMaxRepsChange
        this.footer = onGoalChange
    }
    /**
     * The only constructor that takes a variant, so it is the only way to build variant 1 or the
     * date picker branch. Each value must match the cast its branch applies, or invoke throws
     * ClassCastException.
     */
    constructor(content: Any?, extra: Any?, subtitle: Any?, footer: Any?, onAction: Any?, onRetry: Any?, variant: Int) {
        this.variant = variant
        this.content = content
        this.extra = extra
        this.subtitle = subtitle
        this.footer = footer
        this.onAction = onAction
        this.onRetry = onRetry
    }
    /**
     * Fixes variant 0 with a crossed field mapping: message goes to extra, primaryLabel to
     * subtitle, onPrimary to onAction, secondaryLabel to footer and onSecondary to onRetry. Branch
     * 0 reads exactly these fields for those roles.
     */
    constructor(title: String, message: String, primaryLabel: String, onPrimary: Function0<*>, secondaryLabel: String, onSecondary: Function0<*>) {
        this.variant = 0
        this.content = title
        this.extra = message
        this.subtitle = primaryLabel
        this.onAction = onPrimary
        this.footer = secondaryLabel
        this.onRetry = onSecondary
    }

    /**
     * Every branch casts composerArg to o_2 and changedArg to Number, so a non-numeric change mask
     * throws before anything is drawn. The code pairs each composer.U call with a later
     * composer.q(false), and each composer.Y call with a later composer.q(true). An edit that
     * drops one side of a pair leaves them unmatched.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        when (this.variant) {
            // Image, title, message and two buttons in a centered column
            0 -> {
                val composer = composerArg as o_2
                val changed = (changedArg as Number).toInt()
                // Takes the else path unless the masked bits equal 16 and composer.y() returns
                // true. For example, changed = 16 gives 16 and 0x11 = 16, so composer.y() is
                // consulted. Changed = 17 gives 17, which always goes on to emit the column.
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    val modifier = p_2.a
                    val paddedModifier = androidx.compose.foundation.layout.a_2.l(modifier, 16f)
                    val horizontalAlignment = n0.c_2.y
                    val measurePolicy = u_2.a(j_2.c, horizontalAlignment, composer, 48)
                    // Emits the column layout node
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = n0.a_2.c(composer, paddedModifier)
                    val factory = M0.j_2.b
                    composer.Y()
                    // composer.O here is a property read, distinct from the composer.O() method
                    // called in the skip branch above. It picks between composer.l(factory) and
                    // composer.i0().
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    // The measure policy, the local map and, last, the materialized modifier are
                    // written with b0.b_2.z under three different M0.j_2 keys. The key hash is
                    // written in between only when needed.
                    b0.b_2.z(composer, M0.j_2.g, measurePolicy)
                    b0.b_2.z(composer, M0.j_2.f, localMap)
                    val setCompositeKeyHash = M0.j_2.i
                    // The hash read from composer.P at the start of the block is passed to
                    // s1.e_2.A only when composer.O is true or composer.I() returns a different
                    // value.
                    if (composer.O || composer.I() != compositeKeyHash) {
                        s1.e_2.A(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    b0.b_2.z(composer, M0.j_2.d, materialized)
                    if (!(1.0f > 0.0)) {
                        G.a_2.a("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0f, true) gives the image weight 1 with fill, so it
                    // takes the column space the texts and buttons leave over.
                    val imageModifier = LayoutWeightElement(1.0f, true).a(androidx.compose.foundation.layout.c_2.c)
                    ab.d_2.j(android.support.v4.media.session.a_2.S(2131230984, composer), null, imageModifier, null, null, 0.0f,
                            composer, 48, 120)
                    val titleModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 48f, 0.0f, 0.0f, 13)
                    val colorSchemeLocal = d0_2.a
                    val titleColor = (composer.k(colorSchemeLocal) as b0_2).e()
                    val typographyLocal = b3_2.b
                    val titleStyle = (composer.k(typographyLocal) as a3_2).d
                    val titleAlign = i1.k(3)
                    // content is the title string from the variant-0 constructor. A different type
                    // there makes this cast throw.
                    Z2_2.b(this.content as String, titleModifier, titleColor, 0L, 0L, null, titleAlign, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65016)
                    val messageModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 24f, 0.0f, 0.0f, 13)
                    val messageColor = (composer.k(colorSchemeLocal) as b0_2).e()
                    val messageStyle = (composer.k(typographyLocal) as a3_2).i
                    val messageAlign = i1.k(3)
                    Z2_2.b(this.extra as String, messageModifier, messageColor, 0L, 0L, null, messageAlign, 0L, 0, false, 0, 0, messageStyle, composer, 48, 0, 65016)
                    val primaryModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.c_2.c(modifier,
                            1.0f), 0.0f, 56f, 0.0f, 0.0f, 13)
                    composer.U(-1052159224)
                    val primaryAction = this.onAction as Function0<*>
                    // The primary handler is rebuilt only when composer.g(primaryAction) returns
                    // true or composer.I() yields the b0.k.a marker. Otherwise the stored
                    // ActionLambda is reused.
                    val primaryChanged = composer.g(primaryAction)
                    var primaryClick = composer.I()
                    val empty = b0.k.a
                    if (primaryChanged || primaryClick === empty) {
                        primaryClick = ActionLambda(primaryAction, 0)
                        composer.f0(primaryClick)
                    }
                    val onPrimaryClick = primaryClick as () -> Unit
                    composer.q(false)
                    // subtitle holds primaryLabel here, and footer, used for the secondary button
                    // below, holds secondaryLabel.
                    AppButtons.PrimaryButton(primaryModifier, this.subtitle as String, false, false, onPrimaryClick, composer, 6, 12)
                    val secondaryModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.c_2.c(modifier,
                            1.0f), 0.0f, 8f, 0.0f, 0.0f, 13)
                    composer.U(-1052149560)
                    val secondaryAction = this.onRetry as Function0<*>
                    val secondaryChanged = composer.g(secondaryAction)
                    var secondaryClick = composer.I()
                    // Reuses the same marker value read for the primary button; the secondary
                    // handler follows the same rebuild rule, keyed on onRetry.
                    if (secondaryChanged || secondaryClick === empty) {
                        secondaryClick = ActionLambda(secondaryAction, 1)
                        composer.f0(secondaryClick)
                    }
                    val onSecondaryClick = secondaryClick as () -> Unit
                    composer.q(false)
                    AppButtons.SecondaryButton(secondaryModifier, this.footer as String, false, onSecondaryClick, composer, 6)
                    composer.q(true)
                }
            }
            // Habit list inside the scaffold padding
            1 -> {
                val padding = receiver as l0_2
                val composer = composerArg as o_2
                val changed = (changedArg as Number).toInt()
                var dirty = changed
                // Adds a bit only when the caller left bits 1 and 2 clear: 4 if
                // composer.g(padding) returns true, otherwise 2.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.g(padding)) 4 else 2)
                }
                // Worked case: changed = 16 with composer.g false gives dirty = 18, and 18 and
                // 0x13 = 18, so composer.y() decides. With composer.g true, dirty = 20, and 20 and
                // 0x13 = 16, so the list is always emitted.
                if ((dirty and 0x13) == 18 && composer.y()) {
                    composer.O()
                } else {
                    val modifier = p_2.a
                    val paddedModifier = androidx.compose.foundation.layout.a_2.k(modifier, padding)
                    val measurePolicy = u_2.a(j_2.c, n0.c_2.x, composer, 0)
                    // Emits the column layout node
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = n0.a_2.c(composer, paddedModifier)
                    val factory = M0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    b0.b_2.z(composer, M0.j_2.g, measurePolicy)
                    b0.b_2.z(composer, M0.j_2.f, localMap)
                    val setCompositeKeyHash = M0.j_2.i
                    if (composer.O || composer.I() != compositeKeyHash) {
                        s1.e_2.A(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    b0.b_2.z(composer, M0.j_2.d, materialized)
                    val listModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 8f, 0.0f, 0.0f, 13)
                    // Only firstDayOfWeek is taken from the HabitListUiState. The list, the map
                    // and the selected filter set come separately through extra, subtitle and
                    // footer.
                    val firstDayOfWeek = (this.content as HabitListUiState).firstDayOfWeek
                    val selectedFilters = this.footer as Set<*>
                    // onAction must be a Function3 and onRetry a Function1 for this call. Both are
                    // passed straight through without being wrapped or stored.
                    StringResources.HabitList(listModifier, this.extra as List<*>, this.subtitle as Map<*, *>, selectedFilters, firstDayOfWeek,
                            this.onAction as Function3<*, *, *, *>, this.onRetry as Function1<*, *>, composer, 6)
                    composer.q(true)
                }
            }
            // Workout onboarding steps: select exercises, record max reps, set goals
            2 -> {
                val padding = receiver as l0_2
                val composer = composerArg as o_2
                val changed = (changedArg as Number).toInt()
                var dirty = changed
                // Same dirty-bit derivation as in the habit list branch: padding decides between 4
                // and 2 when the caller left bits 1 and 2 clear.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.g(padding)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && composer.y()) {
                    composer.O()
                } else {
                    val modifier = p_2.a
                    val scrollModifier = androidx.datastore.preferences.protobuf.d_2.A(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c,
                            padding), androidx.datastore.preferences.protobuf.d_2.z(composer), true)
                    // This 16 is used three times: as the outer padding via a_2.l, as the gap in
                    // j_2.g(spacing) between column children, and as the start inset of each
                    // exercise name in the selection rows.
                    val spacing = 16f
                    val contentModifier = androidx.compose.foundation.layout.a_2.l(scrollModifier, spacing)
                    val horizontalAlignment = n0.c_2.y
                    val measurePolicy = u_2.a(j_2.g(spacing), horizontalAlignment, composer, 54)
                    // Emits the column layout node
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = n0.a_2.c(composer, contentModifier)
                    val factory = M0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    b0.b_2.z(composer, M0.j_2.g, measurePolicy)
                    b0.b_2.z(composer, M0.j_2.f, localMap)
                    val setCompositeKeyHash = M0.j_2.i
                    if (composer.O || composer.I() != compositeKeyHash) {
                        s1.e_2.A(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    b0.b_2.z(composer, M0.j_2.d, materialized)
                    val titleText = StringResources.stringResource(2131886709, composer)
                    val typographyLocal = N2_2.a
                    val titleStyle = (composer.k(typographyLocal) as M2_2).e
                    l2.b(titleText, null, 0L, 0L, null, 0L, i1.k(3), 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65022)
                    val onboardingState = this.content as WorkoutOnboardingUiState
                    // Branches on the step's ordinal: 0 selects exercises, 1 records max reps and
                    // 2 sets goals. Any other ordinal throws.
                    val ordinal = onboardingState.step.ordinal
                    val empty = b0.k.a
                    // onNext, from onAction, drives the buttons of the first two steps. The last
                    // step calls onRetry, which holds onFinish.
                    val onNext = this.onAction as () -> Unit
                    val selected = onboardingState.selectedExercises
                    when (ordinal) {
                        0 -> {
                            composer.U(-767121195)
                            val selectExercisesText = StringResources.stringResource(2131886707, composer)
                            val selectExercisesStyle = (composer.k(typographyLocal) as M2_2).j
                            l2.b(selectExercisesText, null, 0L, 0L, null, 0L, i1.k(3), 0L, 0, false, 0, 0, selectExercisesStyle, composer, 0, 0, 65022)
                            composer.U(-2102946339)
                            // Iterates every Exercise entry, not only the selected ones, so each
                            // can be toggled on or off.
                            for (exercise in Exercise.entries) {
                                val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                                val isSelected = selected.contains(exercise)
                                val role = U0.g_2(1)
                                composer.U(-2067677079)
                                val onToggleExercise = this.extra as Function2<*, *, *>
                                // Kotlin's Boolean or does not short-circuit, so composer.g runs
                                // for both the callback and the exercise on every pass.
                                val toggleChanged = composer.g(onToggleExercise) or composer.g(exercise)
                                var toggleLambda = composer.I()
                                if (toggleChanged || toggleLambda === empty) {
                                    toggleLambda = ExerciseValueChange(onToggleExercise, exercise, 0)
                                    composer.f0(toggleLambda)
                                }
                                // The stored ExerciseValueChange for this exercise is cast to a
                                // Boolean handler and given to the selection modifier, so tapping
                                // anywhere in the padded row toggles it.
                                val onCheckedChange = toggleLambda as (Boolean) -> Unit
                                composer.q(false)
                                val toggleModifier = androidx.compose.foundation.layout.a_2.l(n0.a_2.a(rowModifier,
                                        androidx.compose.foundation.selection.c_2(isSelected, role, onCheckedChange)), 8f)
                                val verticalAlignment = n0.c_2.v
                                val rowPolicy = q0_2.a(j_2.a, verticalAlignment, composer, 48)
                                // Emits the row layout node
                                val rowKeyHash = composer.P
                                val rowLocalMap = composer.m()
                                val rowMaterialized = n0.a_2.c(composer, toggleModifier)
                                val rowFactory = M0.j_2.b
                                composer.Y()
                                if (composer.O) {
                                    composer.l(rowFactory)
                                } else {
                                    composer.i0()
                                }
                                b0.b_2.z(composer, M0.j_2.g, rowPolicy)
                                b0.b_2.z(composer, M0.j_2.f, rowLocalMap)
                                val setRowKeyHash = M0.j_2.i
                                if (composer.O || composer.I() != rowKeyHash) {
                                    s1.e_2.A(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                                }
                                b0.b_2.z(composer, M0.j_2.d, rowMaterialized)
                                P_2.a(selected.contains(exercise), null, false, null, composer, 48)
                                val exerciseName = StringResources.exerciseName(exercise, composer)
                                val nameStyle = (composer.k(N2_2.a) as M2_2).j
                                l2.b(exerciseName, androidx.compose.foundation.layout.a_2.p(modifier, spacing, 0.0f, 0.0f, 0.0f, 14), 0L, 0L,
                                        null, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 48, 0, 65532)
                                composer.q(true)
                            }
                            composer.q(false)
                            // The continue button stays disabled while no exercise is selected. An
                            // empty set gives hasSelection = false.
                            val hasSelection = !selected.isEmpty()
                            f1_2.b(onNext, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), hasSelection, null, null, null, null,
                                    null, OnboardingButtonContent.selectionStepContent, composer, 805306416, 504)
                            composer.q(false)
                        }
                        1 -> {
                            val maxReps = onboardingState.maxReps
                            composer.U(-765161034)
                            val recordRepsText = StringResources.stringResource(2131886699, composer)
                            val recordRepsStyle = (composer.k(typographyLocal) as M2_2).j
                            l2.b(recordRepsText, null, 0L, 0L, null, 0L, i1.k(3), 0L, 0, false, 0, 0, recordRepsStyle, composer, 0, 0, 65022)
                            composer.U(-2102883215)
                            // Only selected exercises get a field, in the iteration order of
                            // selectedExercises.
                            for (exercise in selected) {
                                val maxRepsValue = maxReps[exercise]
                                // A missing entry shows as an empty field rather than as 0. A
                                // stored 12 shows as "12".
                                val maxRepsStr = maxRepsValue?.toString() ?: ""
                                val fieldModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                                composer.U(-2067617598)
                                val onMaxRepsChange = this.subtitle as Function2<*, *, *>
                                val fieldChanged = composer.g(onMaxRepsChange) or composer.g(exercise)
                                var changeLambda = composer.I()
                                if (fieldChanged || changeLambda === empty) {
                                    changeLambda = ExerciseValueChange(onMaxRepsChange, exercise, 1)
                                    composer.f0(changeLambda)
                                }
                                // Typed text reaches the onMaxRepsChange callback through an
                                // ExerciseValueChange built with tag 1; this branch does no
                                // parsing of its own.
                                val onValueChange = changeLambda as (String) -> Unit
                                composer.q(false)
                                Z0_2.a(maxRepsStr, onValueChange, fieldModifier, false, null, j0.d_2.e(706434376, ExerciseLabel(exercise, 0), composer), null,
                                        null, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536)
                            }
                            composer.q(false)
                            // Every selected exercise needs a positive max reps value
                            val allFilled = selected.all { (maxReps[it] ?: 0) > 0 }
                            // Worked case: maxReps {A: 5, B: 0} disables the button because B
                            // fails the check, and a missing entry counts as 0. With no selected
                            // exercises, all returns true and the button is enabled.
                            f1_2.b(onNext, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), allFilled, null, null,
                                    null, null, null, OnboardingButtonContent.maxRepsStepContent, composer, 805306416, 504)
                            composer.q(false)
                        }
                        2 -> {
                            val maxReps = onboardingState.maxReps
                            composer.U(-763390407)
                            val setGoalsText = StringResources.stringResource(2131886705, composer)
                            val setGoalsStyle = (composer.k(typographyLocal) as M2_2).j
                            l2.b(setGoalsText, null, 0L, 0L, null, 0L, i1.k(3), 0L, 0, false, 0, 0, setGoalsStyle, composer, 0, 0, 65022)
                            composer.U(-2102826634)
                            val goals = onboardingState.goals
                            for (exercise in selected) {
                                // A missing max reps value becomes 0 here, so the hint passed to
                                // MaxRepsHint shows 0 for that exercise.
                                val maxRepsValue = maxReps[exercise] ?: 0
                                // Goals are read from a separate map. An exercise without a goal
                                // gets an empty field, as in the max reps step.
                                val goalStr = goals[exercise]?.toString() ?: ""
                                val fieldModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                                composer.U(-2067558811)
                                val onGoalChange = this.footer as Function2<*, *, *>
                                val fieldChanged = composer.g(onGoalChange) or composer.g(exercise)
                                var changeLambda = composer.I()
                                if (fieldChanged || changeLambda === empty) {
                                    changeLambda = ExerciseValueChange(onGoalChange, exercise, 2)
                                    composer.f0(changeLambda)
                                }
                                val onValueChange = changeLambda as (String) -> Unit
                                composer.q(false)
                                // Unlike the max reps field, this one also receives a MaxRepsHint
                                // built from the exercise's recorded max, next to its
                                // ExerciseLabel.
                                Z0_2.a(goalStr, onValueChange, fieldModifier, false, null, j0.d_2.e(699054055, ExerciseLabel(exercise, 1), composer), null,
                                        j0.d_2.e(-1372188550, MaxRepsHint(maxRepsValue), composer), null, null, null, false, 0, 0,
                                        null, null, composer, 1573248, 384, 8384440)
                            }
                            composer.q(false)
                            // Each goal has to exceed the recorded max reps
                            val canFinish = !onboardingState.isSubmitting && selected.all { (goals[it] ?: 0) > (maxReps[it] ?: 0) }
                            val buttonModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                            // The button content is built from the whole onboarding state through
                            // OnboardingStateContent, not from a fixed label like the earlier
                            // steps.
                            val buttonContent = j0.d_2.e(-1769530816, OnboardingStateContent(onboardingState, 2), composer)
                            // Worked case: max reps 10 with goal 12 enables the button; a goal of
                            // 10 does not. When both values are missing, 0 > 0 fails. The button
                            // stays disabled while isSubmitting is true, whatever the values.
                            f1_2.b(this.onRetry as () -> Unit, buttonModifier, canFinish, null, null, null, null, null, buttonContent, composer, 805306416, 504)
                            composer.q(false)
                        }
                        else -> {
                            composer.U(-2102954009)
                            composer.q(false)
                            // Reached only for an ordinal above 2. The U/q pair just before it is
                            // closed so that it stays matched when this throws.
                            throw L5.j_2(4)
                        }
                    }
                    composer.q(true)
                }
            }
            // Date picker inside the modal bottom sheet
            else -> {
                val composer = composerArg as o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    val sheetElement = k9.n_2.b
                    val pickerModifier = n0.m_2(sheetElement)
                    // In this branch onRetry holds the timers state and content holds the
                    // selected-date state, unlike the callback roles these fields have in variants
                    // 0 and 2.
                    val timersState = this.onRetry as X_2
                    val today = (timersState.value as TimersUiState).today
                    val user = (timersState.value as TimersUiState).user
                    val userData = user?.data
                    // Falls back to a new Date(), the current time, when there is no user or the
                    // user has no data. Otherwise the user's created date bounds the picker.
                    val launchedDate = if (userData != null) userData.created else Date()
                    val dateState = this.content as X_2
                    // May be null, meaning no date is selected yet; it is passed on unchanged.
                    val selectedDate = dateState.value as Date?
                    composer.U(-736676634)
                    var dateLambda = composer.I()
                    val empty = b0.k.a
                    // Unlike the other handlers, this one is rebuilt only when the slot holds the
                    // b0.k.a marker. A different dateState alone does not produce a new
                    // StateUpdateAction.
                    if (dateLambda === empty) {
                        dateLambda = StateUpdateAction(9, dateState)
                        composer.f0(dateLambda)
                    }
                    val onDateSelected = dateLambda as Function1<*, *>
                    composer.q(false)
                    composer.U(-736673517)
                    val analytics = this.extra as AnalyticsLogger
                    // Uses composer.i instead of composer.g. The non-short-circuit or chain checks
                    // all four dependencies: analytics, scope, sheet state and view model.
                    val analyticsChanged = composer.i(analytics)
                    val scope = this.subtitle as nc.B_2
                    val scopeChanged = analyticsChanged or composer.i(scope)
                    val sheetState = this.footer as y1_2
                    val sheetChanged = scopeChanged or composer.i(sheetState)
                    val timersViewModel = this.onAction as TimersViewModel
                    val viewModelChanged = sheetChanged or composer.i(timersViewModel)
                    var pickedLambda = composer.I()
                    if (viewModelChanged || pickedLambda === empty) {
                        // ContentLambda takes the view model before the sheet state, the reverse
                        // of the order in which they were checked. Keep this argument order when
                        // editing.
                        pickedLambda = ContentLambda(analytics, scope, timersViewModel, sheetState, 3)
                        composer.f0(pickedLambda)
                    }
                    val onDatePicked = pickedLambda as Function2<*, *, *>
                    composer.q(false)
                    // Receives today, the launch date and the possibly null selected date, with
                    // one handler that writes the selection into dateState and one built from
                    // analytics, scope, view model and sheet state.
                    k0_2.t(pickerModifier, false, today, launchedDate, selectedDate, onDateSelected, onDatePicked, composer, 1572864)
                }
            }
        }
    }
}
