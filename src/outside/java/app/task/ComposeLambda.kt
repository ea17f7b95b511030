/*
 * Renders one of eleven Compose screen parts (settings, timers and stats scaffolds, timer rows,
 * dropdown and menu items, an icon grid cell, an onboarding screen, a completed-workouts card and
 * a sessions list), chosen once by the constructor's branch value. Each call receives a scope
 * value, the composer and a changed-flags number. It casts the three captured values to the types
 * its branch needs. Branches that emit layout nodes repeat one fixed setup sequence. Click
 * handlers are cached in the composer's slots through a read, compare and rebuild pattern, and
 * every branch returns the same unit value.
 */
package app.task

import F.l0_2
import F.q0_2
import F.q_2
import F.s0_2
import F.w_2
import F.x_2
import I.m_2
import N0.P_2
import S.H_2
import X.M2_2
import X.N2_2
import X.f1_2
import X.g0_2
import X.l2
import X0.N_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.datastore.preferences.protobuf.k0_2
import app.entries.WorkoutEntry
import app.icons.TimerIcon
import app.login.LoginUiState
import app.onboarding.OnboardingComposables
import app.presets.WorkoutTimer
import app.profile.InitialProfileUiState
import app.settings.ItemContentLambda
import app.settings.SettingsUiState
import app.settings2.DropdownMenuItemContent
import app.settings2.MenuItemAction
import app.settings2.ResetStateAction
import app.settings2.StateAction
import app.timers.TimersUiState
import app.timers.ui.TimerClickAction
import app.timers.ui.TimersSingletons
import app.ui.buttons.LoginButtons
import app.ui.menu.MenuLambdas
import app.ui.rows.TimerRows
import app.ui.theme.AppColors
import app.ui.workoutsettings.WorkoutsSettingsSingletons
import ui.workoutsettings.WorkoutsSettingsUiState
import app.workout.CompletedWorkoutSession
import b0.S_2
import b0.V0_2
import b0.W0_2
import b0.X_2
import b0.i0_2
import b0.o_2
import n0.p_2
import n0.s_2
import stats.StatsUiState
import stats.ui.StatsSingletons
import u0.M_2
import z.u_2

/**
 * Composable lambda bodies for several screens, selected by [branch].
 */
class ComposeLambda(
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val branch: Int
) : dc.f_2 {
    /**
     * Dispatches on branch. p1 is a padding, item, menu or card scope that every branch casts but
     * never reads again. p2 is the composer and p3 is the changed-flags number. If branch does not
     * match the types held in captured1 to captured3, the first mismatching cast throws
     * ClassCastException before anything is emitted.
     */
    override fun b(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The same object as p_2.a. Branches 1 and 8 pass p_2.a directly, while the other branches
        // use this name.
        val modifierCompanion = p_2.a
        // Sentinel compared by identity (===) with composer.I() in every cached-action lookup
        // below. A match means the slot holds no action object yet, so one must be built.
        val empty: S_2 = b0.k.a
        // A single unit value, returned after whichever branch ran, including the skip paths.
        val unit = Qb.p_2.a
        // Values 0 to 9 pick the numbered cases. Every other int, negatives included, falls to the
        // else case at the end.
        when (branch) {
            0 -> {
                val paddingValues = p1 as l0_2
                val composer = p2 as o_2
                // Only bits 0 and 4 of changed are tested, since 0x11 is 17. For changed = 0x10 or
                // 0x12 the masked value is 16, so skipping then depends on composer.y(). For 0x11
                // or 0x01 it is 17 or 1, and the body always runs.
                val changed = (p3 as Number).toInt()
                // Skip when the composer reports nothing changed
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    val state = captured1 as SettingsUiState
                    // loading is passed to E0.c_2.f as both the first and third argument, so those
                    // two positions can never disagree.
                    val loading = state.isLoading
                    val header = SettingsSingletons.headerContent
                    // The content lambda is wrapped by j0.d_2.e with a fixed int key and
                    // ContentLambda variant 0, which holds the settings state and captured3 as a
                    // dc.a_2. Each scaffold branch uses its own key.
                    val content = j0.d_2.e(
                        -1343877919, ContentLambda(0, state, captured3 as dc.a_2), composer
                    )
                    // captured2 must be a dc.a_2 and goes in the fourth position; captured3 was
                    // already consumed by the content lambda.
                    E0.c_2.f(loading, header, loading, captured2 as dc.a_2, content, composer, 24624)
                }
            }

            1 -> {
                val itemScope = p1 as H.e_2
                val composer = p2 as o_2
                val changed = (p3 as Number).toInt()
                // The inverted form of the skip test in branch 0. The body runs unless the masked
                // flags equal 16 and composer.y() returns true.
                if ((changed and 0x11) != 16 || !composer.y()) {
                    val horizontal = 24f
                    // The row modifier is built from p_2.a with 24 in the first and third value
                    // positions and 0 in the second and fourth.
                    val modifier: s_2 = androidx.compose.foundation.layout.a_2.p(
                        p_2.a, horizontal, 0.0f, horizontal, 0.0f, 10
                    )
                    val timer = captured2 as WorkoutTimer
                    // Finds the icon whose id equals the timer's id. Each element is cast to
                    // TimerIcon as it is checked, so a non-TimerIcon element ahead of the match
                    // throws. With no match iconRes is null: timer id 7 against icons with ids 1
                    // and 2 gives null.
                    val icon = (captured1 as TimersUiState).workoutTimers
                        .firstOrNull { (it as TimerIcon).id == timer.id } as TimerIcon?
                    val iconRes: Int? = icon?.iconRes
                    val name = timer.name
                    // composer.U with a fixed key here is matched by composer.q(false) after the
                    // lookup. Every cached-action lookup in this method sits inside such a pair,
                    // so an early exit placed between them would leave the pair unmatched.
                    composer.U(1081497833)
                    val onSelect = captured3 as dc.c_2
                    // Kotlin's infix or on Booleans does not short-circuit, so
                    // composer.g(onSelect) and composer.i(timer) both always run. A true from
                    // either forces a rebuild.
                    val invalid = composer.g(onSelect) or composer.i(timer)
                    var nextSlot: Any? = composer.I()
                    // A new TimerClickAction is built only when invalid is true or the slot holds
                    // the empty sentinel. Otherwise the object read from composer.I() is reused,
                    // so onClick keeps its identity across passes whose inputs are unchanged.
                    if (invalid || nextSlot === empty) {
                        // The trailing 0 separates this action from the one branch 8 builds from
                        // the same two inputs with 1.
                        nextSlot = TimerClickAction(onSelect, timer, 0)
                        composer.f0(nextSlot)
                    }
                    val onClick = nextSlot as dc.a_2
                    composer.q(false)
                    // The row gets the padded modifier, a nullable icon resource, the timer name
                    // and the cached onClick. A divider in AppColors.divider is emitted after
                    // every row.
                    android.support.v4.media.session.a_2.k(modifier, iconRes, name, null, onClick, composer, 6)
                    h8.l_2.h(null, AppColors.divider, 0.0f, 0.0f, composer, 48, 13)
                } else {
                    composer.O()
                }
            }

            2 -> {
                val paddingValues = p1 as l0_2
                val composer = p2 as o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    // Same shape as branch 0, but with TimersUiState, the timers header and
                    // ContentLambda variant 1. Here captured3 is cast to dc.c_2 rather than
                    // dc.a_2.
                    val state = captured1 as TimersUiState
                    val loading = state.isLoading
                    val header = TimersSingletons.headerContent
                    val content = j0.d_2.e(
                        1554708798, ContentLambda(1, state, captured3 as dc.c_2), composer
                    )
                    E0.c_2.f(loading, header, loading, captured2 as dc.a_2, content, composer, 24624)
                }
            }

            3 -> {
                val menuScope = p1 as x_2
                val composer = p2 as o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    // Emits one dropdown item per list element. Each element must be a Number and
                    // is narrowed with toInt, so 3.9 becomes 3. An empty list emits no items.
                    for (item in captured1 as List<*>) {
                        val option = (item as Number).toInt()
                        composer.U(203184875)
                        // invalid depends only on option, through composer.e. captured2 and
                        // captured3 are read only when a new ResetStateAction is built, so a
                        // change in them alone does not rebuild it.
                        val invalid = composer.e(option)
                        var nextSlot: Any? = composer.I()
                        if (invalid || nextSlot === empty) {
                            nextSlot = ResetStateAction(option, captured2 as X_2, captured3 as X_2)
                            composer.f0(nextSlot)
                        }
                        val onClick = nextSlot as dc.a_2
                        composer.q(false)
                        // The item content is DropdownMenuItemContent for the same option, so the
                        // label and the click action always refer to the same value.
                        H_2.b(
                            onClick,
                            null,
                            false,
                            null,
                            j0.d_2.e(-772695373, DropdownMenuItemContent(option), composer),
                            composer,
                            196608
                        )
                    }
                }
            }

            4 -> {
                val paddingValues = p1 as l0_2
                val composer = p2 as o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    val state = captured1 as StatsUiState
                    val loading = state.isLoading
                    val header = StatsSingletons.headerContent
                    // Unlike branches 0 and 2, ContentLambda variant 5 takes captured3, cast to
                    // p_2, first and the stats state second.
                    val content = j0.d_2.e(
                        162652758, ContentLambda(5, captured3 as p_2, state), composer
                    )
                    E0.c_2.f(loading, header, loading, captured2 as dc.a_2, content, composer, 24624)
                }
            }

            5 -> {
                val itemScope = p1 as m_2
                val composer = p2 as o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    // The value 4 serves three roles: the padding around the cell, the border
                    // width, and the fifth argument of fc.a_2.b.
                    val spacing = 4f
                    val modifier = androidx.compose.foundation.layout.a_2.l(modifierCompanion, spacing)
                    val measurePolicy = q_2.d(n0.c_2.e, false)
                    // Node setup follows one fixed order, repeated in branches 7 and 9. It reads
                    // composer.P and the locals, materializes the modifier, then calls Y(). It
                    // then calls l(constructor) when composer.O is true and i0() otherwise. Last
                    // it writes the measure policy, locals, key hash and modifier.
                    val compositeKeyHash = composer.P
                    val locals: i0_2 = composer.m()
                    val materialized = n0.a_2.c(composer, modifier)
                    val constructor = M0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    b0.b_2.z(composer, M0.j_2.g, measurePolicy)
                    b0.b_2.z(composer, M0.j_2.f, locals)
                    val setCompositeKeyHash = M0.j_2.i
                    // The key-hash write runs when composer.O is true or when the value from
                    // composer.I() differs from the hash read before Y(). In every other case it
                    // is skipped.
                    if (composer.O || composer.I() != compositeKeyHash) {
                        s1.e_2.A(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    b0.b_2.z(composer, M0.j_2.d, materialized)
                    // The cell is sized 80 and clipped to shape M.f_2.a. The same shape is handed
                    // to fc.a_2.b, so the clip and the card outline match.
                    val sized = androidx.compose.foundation.layout.c_2.j(modifierCompanion, 80f)
                    val shape = M.f_2.a
                    val clipped = androidx.datastore.preferences.protobuf.d_2.m(sized, shape)
                    composer.U(-1789814003)
                    val onSelect = captured1 as dc.c_2
                    val onSelectChanged = composer.g(onSelect)
                    val icon = captured2 as TimerIcon
                    // Either a new onSelect or a new icon forces a rebuild. Both g calls always
                    // run because or does not short-circuit.
                    val invalid = onSelectChanged or composer.g(icon)
                    var nextSlot: Any? = composer.I()
                    if (invalid || nextSlot === empty) {
                        // Branch 9 builds the same class with 19 and a session in place of 12 and
                        // an icon.
                        nextSlot = ItemClickAction(12, onSelect, icon)
                        composer.f0(nextSlot)
                    }
                    val onClick = nextSlot as dc.a_2
                    composer.q(false)
                    // A border of width 4 in AppColors.selectedBorder is passed only when
                    // captured3's id equals this cell's icon id. With selected id 3, cell 3 gets
                    // the border and cell 4 gets null.
                    fc.a_2.b(
                        androidx.compose.foundation.a_2.d(7, onClick, null, clipped, false),
                        shape,
                        AppColors.cardBackground,
                        if ((captured3 as TimerIcon).id == icon.id) u_2(spacing, M_2(AppColors.selectedBorder)) else null,
                        spacing,
                        j0.d_2.e(2140862822, ItemContentLambda(icon, 5), composer),
                        composer,
                        1769856,
                        8
                    )
                    // Matches the Y() that began the node setup. It comes after the card so that
                    // the card is emitted inside that node.
                    composer.q(true)
                }
            }

            6 -> {
                val menuScope = p1 as x_2
                val composer = p2 as o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    val menuIcon = MenuLambdas.moreOptionsMenu
                    composer.U(2146429043)
                    val onAction = captured1 as dc.c_2
                    val onActionChanged = composer.g(onAction)
                    val entry = captured2 as WorkoutEntry
                    // The action is rebuilt when onAction or entry changes. captured3 is read only
                    // at build time, as the third argument, with 3 last.
                    val invalid = onActionChanged or composer.i(entry)
                    var nextSlot: Any? = composer.I()
                    if (invalid || nextSlot === empty) {
                        nextSlot = MenuItemAction(onAction, entry, captured3 as X_2, 3)
                        composer.f0(nextSlot)
                    }
                    val onClick = nextSlot as dc.a_2
                    composer.q(false)
                    // The menu item uses the shared delete-text lambda and the cached onClick.
                    X.n_2.b(onClick, null, MenuLambdas.deleteTextLambda, false, null, null, composer, 3078)
                }
            }

            7 -> {
                val paddingValues = p1 as l0_2
                val composer = p2 as o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    // The outer column fills the screen. It holds the image, the features column,
                    // a spacer, the login control and the footer, in that order.
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val verticalArrangement = F.j_2.c
                    val horizontalAlignment = n0.c_2.x
                    val columnPolicy: w_2 = F.u_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val columnHash = composer.P
                    val columnLocals: i0_2 = composer.m()
                    val columnModifier = n0.a_2.c(composer, fillMaxSize)
                    val constructor = M0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = M0.j_2.g
                    b0.b_2.z(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = M0.j_2.f
                    b0.b_2.z(composer, setLocals, columnLocals)
                    val setCompositeKeyHash = M0.j_2.i
                    if (composer.O || composer.I() != columnHash) {
                        s1.e_2.A(columnHash, composer, columnHash, setCompositeKeyHash)
                    }
                    val setModifier = M0.j_2.d
                    b0.b_2.z(composer, setModifier, columnModifier)
                    val imageModifier = androidx.compose.foundation.layout.a_2.d(
                        androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), 1.8f
                    )
                    OnboardingComposables.image(
                        android.support.v4.media.session.a_2.S(2131230989, composer), null, imageModifier,
                        null, K0.i_2.a, 0.0f, composer, 25008, 104
                    )
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val small = 16f
                    val padded = androidx.compose.foundation.layout.a_2.n(fullWidth, small, 0.0f, 2)
                    val large = 24f
                    // The features column spaces its children 24 apart, using F.j_2.g(large), and
                    // is built from the full-width modifier with 16 and 0 passed to a_2.n.
                    val featuresPolicy: w_2 = F.u_2.a(F.j_2.g(large), horizontalAlignment, composer, 6)
                    val featuresHash = composer.P
                    val featuresLocals: i0_2 = composer.m()
                    val featuresModifier = n0.a_2.c(composer, padded)
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    b0.b_2.z(composer, setMeasurePolicy, featuresPolicy)
                    b0.b_2.z(composer, setLocals, featuresLocals)
                    if (composer.O || composer.I() != featuresHash) {
                        s1.e_2.A(featuresHash, composer, featuresHash, setCompositeKeyHash)
                    }
                    b0.b_2.z(composer, setModifier, featuresModifier)
                    val firstTitle = h8.l_2.U(2131886124, composer)
                    val firstText = h8.l_2.U(2131886123, composer)
                    // All three rows read this same value. The cast to Boolean? lets null pass
                    // through as null, but a non-Boolean value throws.
                    val visible: V0_2 = captured3 as X_2
                    // The three rows get 0, 200 and 2 * 200 = 400 as their long argument, so the
                    // values step evenly by 200.
                    OnboardingComposables.featureRow(
                        firstTitle, firstText, visible.value as Boolean?, 0L, composer, 3072
                    )
                    OnboardingComposables.featureRow(
                        h8.l_2.U(2131886126, composer),
                        h8.l_2.U(2131886125, composer),
                        visible.value as Boolean?, 200L, composer, 3072
                    )
                    OnboardingComposables.featureRow(
                        h8.l_2.U(2131886128, composer),
                        h8.l_2.U(2131886127, composer),
                        visible.value as Boolean?, 2 * 200L, composer, 3072
                    )
                    // Closes the features column before the spacer, so the spacer, the login
                    // control and the footer belong to the outer column.
                    composer.q(true)
                    F.c_2.c(
                        composer,
                        A0.H_2.D(androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, small, 0.0f, 0.0f, 13))
                    )
                    // The two sides use different group keys, -558572580 and -558324549. When
                    // loading, R4.b_2.h is emitted horizontally centred with a value read from the
                    // composition local X.i0_2.a. Otherwise LoginButtons.actionButton receives
                    // captured2.
                    if ((captured1 as LoginUiState).loading) {
                        composer.U(-558572580)
                        val centerHorizontally = n0.c_2.y
                        R4.b_2.h(
                            HorizontalAlignElement(centerHorizontally),
                            (composer.k(X.i0_2.a) as g0_2).a, 0.0f,
                            composer, 0
                        )
                        composer.q(false)
                    } else {
                        composer.U(-558324549)
                        val buttonModifier = androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), small, 0.0f, 2
                        )
                        LoginButtons.actionButton(6, 0, composer, captured2 as dc.a_2, buttonModifier)
                        composer.q(false)
                    }
                    // The footer modifier passes 24, 16, 24, 16 to a_2.o, then fraction 1.0 to
                    // c_2.c.
                    OnboardingComposables.footer(
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.a_2.o(modifierCompanion, large, small, large, small), 1.0f
                        ),
                        composer,
                        0
                    )
                    // Closes the outer column opened at the start of this branch.
                    composer.q(true)
                }
            }

            8 -> {
                val itemScope = p1 as H.e_2
                val composer = p2 as o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !composer.y()) {
                    val horizontal = 24f
                    // Same construction as branch 1, but with 16 in the second position and 8 as
                    // the last argument.
                    val modifier: s_2 = androidx.compose.foundation.layout.a_2.p(
                        p_2.a, horizontal, 16f, horizontal, 0.0f, 8
                    )
                    val timer = captured2 as WorkoutTimer
                    // Searches breathingTimers instead of workoutTimers, with the same per-element
                    // cast and a null result on no match.
                    val icon = (captured1 as InitialProfileUiState).breathingTimers
                        .firstOrNull { (it as TimerIcon).id == timer.id } as TimerIcon?
                    val iconRes: Int? = icon?.iconRes
                    val name = timer.name
                    // For rounds 5 and workSeconds 30 the builder holds "5 x 30s/" before P_2.m
                    // receives restSeconds, "s" and the builder.
                    val builder = StringBuilder().append(timer.rounds).append(" x ").append(timer.workSeconds).append("s/")
                    val summary = P_2.m(timer.restSeconds, "s", builder)
                    composer.U(841910538)
                    val onSelect = captured3 as dc.c_2
                    val invalid = composer.g(onSelect) or composer.i(timer)
                    var nextSlot: Any? = composer.I()
                    if (invalid || nextSlot === empty) {
                        // The trailing 1 separates this action from branch 1's, which passes 0.
                        nextSlot = TimerClickAction(onSelect, timer, 1)
                        composer.f0(nextSlot)
                    }
                    val onClick = nextSlot as dc.a_2
                    composer.q(false)
                    TimerRows.timerRow(modifier, iconRes, name, summary, onClick, composer, 0, 0)
                } else {
                    composer.O()
                }
            }

            9 -> {
                val cardScope = p1 as x_2
                val composer = p2 as o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    // The value 16 pads the card column and sizes the two spacers around the
                    // session list.
                    val f = 16f
                    val modifier = androidx.compose.foundation.layout.a_2.l(modifierCompanion, f)
                    val verticalArrangement = F.j_2.c
                    val horizontalAlignment = n0.c_2.x
                    val columnPolicy: w_2 = F.u_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val columnHash = composer.P
                    val columnLocals: i0_2 = composer.m()
                    val columnModifier = n0.a_2.c(composer, modifier)
                    val constructor = M0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = M0.j_2.g
                    b0.b_2.z(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = M0.j_2.f
                    b0.b_2.z(composer, setLocals, columnLocals)
                    val setCompositeKeyHash = M0.j_2.i
                    if (composer.O || composer.I() != columnHash) {
                        s1.e_2.A(columnHash, composer, columnHash, setCompositeKeyHash)
                    }
                    val setModifier = M0.j_2.d
                    b0.b_2.z(composer, setModifier, columnModifier)
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    // The title row is full width. Its title and count text are both set with
                    // styles read from the typography local.
                    val rowPolicy: s0_2 = q0_2.a(F.j_2.g, n0.c_2.v, composer, 54)
                    val rowHash = composer.P
                    val rowLocals: i0_2 = composer.m()
                    val rowModifier = n0.a_2.c(composer, fullWidth)
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    b0.b_2.z(composer, setMeasurePolicy, rowPolicy)
                    b0.b_2.z(composer, setLocals, rowLocals)
                    if (composer.O || composer.I() != rowHash) {
                        s1.e_2.A(rowHash, composer, rowHash, setCompositeKeyHash)
                    }
                    b0.b_2.z(composer, setModifier, rowModifier)
                    val title = h8.l_2.U(2131886729, composer)
                    val typography: W0_2 = N2_2.a
                    l2.b(
                        title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(typography) as M2_2).h, composer, 0, 0, 65534
                    )
                    val completedSessions = captured1 as List<*>
                    // The count string resource is formatted with completedSessions.size. An empty
                    // list shows 0 here and also takes the else side below.
                    l2.b(
                        h8.l_2.V(2131886727, arrayOf<Any>(completedSessions.size), composer),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(typography) as M2_2).n, composer, 0, 0, 65534
                    )
                    // Closes the title row; the 8-high spacer that follows belongs to the card
                    // column.
                    composer.q(true)
                    val gap = 8f
                    F.c_2.c(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, gap))

                    // A non-empty list gets a heading, the session column and a button, under
                    // group key 691024020. An empty list gets one text under 692308443.
                    if (!completedSessions.isEmpty()) {
                        composer.U(691024020)
                        l2.b(
                            h8.l_2.U(2131886728, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.k(typography) as M2_2).k, composer, 0, 0, 65534
                        )
                        F.c_2.c(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, f))
                        // The session column spaces items 8 apart and uses the bare companion
                        // modifier.
                        val listPolicy: w_2 = F.u_2.a(F.j_2.g(gap), horizontalAlignment, composer, 6)
                        val listHash = composer.P
                        val listLocals: i0_2 = composer.m()
                        val listModifier = n0.a_2.c(composer, modifierCompanion)
                        composer.Y()
                        if (composer.O) {
                            composer.l(constructor)
                        } else {
                            composer.i0()
                        }
                        b0.b_2.z(composer, setMeasurePolicy, listPolicy)
                        b0.b_2.z(composer, setLocals, listLocals)
                        if (composer.O || composer.I() != listHash) {
                            s1.e_2.A(listHash, composer, listHash, setCompositeKeyHash)
                        }
                        b0.b_2.z(composer, setModifier, listModifier)
                        // This group wraps the whole loop and is closed by q(false) after it. Each
                        // iteration also opens and closes its own group around the cached action.
                        composer.U(884474478)
                        for (item in completedSessions) {
                            val session = item as CompletedWorkoutSession
                            composer.U(-2146375869)
                            val onOpen = captured3 as dc.c_2
                            // A new onOpen or a different session forces a rebuild. Both checks
                            // run on every iteration.
                            val invalid = composer.g(onOpen) or composer.i(session)
                            var nextSlot: Any? = composer.I()
                            if (invalid || nextSlot === empty) {
                                nextSlot = ItemClickAction(19, onOpen, session)
                                composer.f0(nextSlot)
                            }
                            val onClick = nextSlot as dc.a_2
                            composer.q(false)
                            // k0_2.c draws one session with its own cached onClick.
                            k0_2.c(session, onClick, null, composer, 0)
                        }
                        // Closes the loop group. The next line closes the session column node, in
                        // reverse order of opening.
                        composer.q(false)
                        composer.q(true)
                        F.c_2.c(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, f))
                        val buttonModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                        val buttonContent = WorkoutsSettingsSingletons.buttonContent
                        // The full-width button gets captured2 as a dc.a_2 and the shared button
                        // content.
                        f1_2.g(
                            captured2 as dc.a_2, buttonModifier, false, null, null, null, null,
                            buttonContent, composer, 805306416
                        )
                        // Closes group 691024020 before the card column is closed after the
                        // if/else.
                        composer.q(false)
                    } else {
                        composer.U(692308443)
                        val emptyText = h8.l_2.U(2131886740, composer)
                        val style: N_2 = (composer.k(typography) as M2_2).k
                        // The empty-state text is full width and uses the same k style as the
                        // heading in the non-empty case.
                        l2.b(
                            emptyText, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
                            0L, 0L, null, 0L, i1.k(3), 0L, 0, false, 0, 0,
                            style, composer, 48, 0, 65020
                        )
                        composer.q(false)
                    }
                    // Closes the card column opened at the start of this branch; both sides of the
                    // if/else reach it.
                    composer.q(true)
                }
            }

            else -> {
                val itemScope = p1 as H.e_2
                val composer = p2 as o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    // captured1 must be a WorkoutsSettingsUiState here. Only its completedSessions
                    // list is used.
                    val completedSessions = (captured1 as WorkoutsSettingsUiState).completedSessions
                    composer.U(-1452561713)
                    var nextSlot: Any? = composer.I()
                    // There is no input comparison here. StateAction(11, captured3) is built only
                    // while the slot holds the empty sentinel, so captured3 is read only on that
                    // first build.
                    if (nextSlot === empty) {
                        nextSlot = StateAction(11, captured3 as X_2)
                        composer.f0(nextSlot)
                    }
                    val onDismiss = nextSlot as dc.a_2
                    composer.q(false)
                    // k0_2.d gets the session list, the cached onDismiss and captured2 cast to
                    // dc.c_2.
                    k0_2.d(completedSessions, onDismiss, captured2 as dc.c_2, null, composer, 48)
                }
            }
        }
        // Returned from every branch, including the skip paths where only composer.O() ran.
        return unit
    }
}
