/*
 * Draws one of twelve small UI pieces through dc.f_2's three-argument b, chosen by the kind fixed
 * at construction; each branch reads its inputs by casting firstArg and secondArg. Every branch
 * takes p2 as the b0.o_2 composer, every branch but 5 takes p3 as a changed-bits number and can
 * end early through composer.O(), and only kinds 2 and 7 read p1 as padding values. Branches that
 * emit layout nodes follow one fixed order of composer calls. Branches that keep a callback object
 * store it through composer.I() and composer.f0(), rebuilding it when checked inputs change or
 * nothing is stored yet.
 */
package app.compose

import F.l0_2
import F.q0_2
import F.q_2
import F.s0_2
import F.u_2
import F.w_2
import K0.H_2
import U2.m0_2
import U2.n0_2
import X.H0_2
import X.M2_2
import X.N2_2
import X.f1_2
import X.g0_2
import X.l2
import X0.N_2
import androidx.datastore.preferences.protobuf.k0_2
import app.actions.SelectAction
import app.breathing.BreathingTechnique
import app.card.CardOverlay
import app.media.MediaCategory
import app.settings.SettingsUiState
import app.settings2.BooleanToggleAction
import app.settings2.SettingsActionHandler
import app.sheet.SheetUiState
import app.stopwatch.LambdaDispatcher
import app.theme.CardStyle
import app.tiles.Tiles
import app.ui.workoutsettings.ExerciseSorter
import app.ui.workoutsettings.WorkoutsSettingsComposables
import ui.workoutsettings.WorkoutsSettingsUiState
import app.workout.Exercise
import app.workout.ExerciseCategory
import app.workout.TrainingPlan
import b0.S_2
import b0.V0_2
import b0.W0_2
import b0.X_2
import b0.i0_2
import n0.s_2
import tv.home.MovieStatusUnwatched
import tv.home.MovieStatusWatched

/**
 * Holds which branch of b to run and two untyped arguments that each branch casts to its own
 * expected types; a mismatch between kind and argument types fails with ClassCastException only
 * when b runs, not at construction.
 */
class ComposeContent(
    @JvmField val kind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : dc.f_2 {

    /**
     * Builds kind 5 with the arguments swapped: subtitle goes to firstArg and title to secondArg,
     * matching branch 5, which draws secondArg first with style g and firstArg second with style
     * k. For example ComposeContent("Rest", "Next set") stores firstArg = "Next set" and secondArg
     * = "Rest".
     */
    constructor(title: String, subtitle: String) : this(5, subtitle, title)

    /**
     * Runs the branch for kind. p2 must be a b0.o_2 in every branch, p3 must be a Number in every
     * branch but 5, and p1 is cast only in branches 2 and 7, so elsewhere any p1 is ignored. The
     * result is unit on every path.
     */
    override fun b(p1: Any?, p2: Any?, p3: Any?): Any? {
        // In the branches that keep a callback, what composer.I() returns is compared by identity
        // with this object to decide whether a new callback must be built and stored.
        val empty: S_2 = b0.k.a
        val baseModifier: n0.p_2 = n0.p_2.a
        val unit: Qb.p_2 = Qb.p_2.a
        // Any kind outside 0 through 10, such as 11 or -1, falls to the else branch and draws test
        // results.
        when (kind) {
            0 -> {
                // Button content: icon followed by a label
                val composer = p2 as b0.o_2
                // p3 must be a Number; its Int value carries the bits tested on the next line.
                val changed = (p3 as Number).toInt()
                // Early path: when changed has bit 0x10 set and bit 0x01 clear, and composer.y()
                // returns true, only composer.O() runs and nothing is drawn. For changed = 16, 16
                // and 0x11 is 16, so composer.y() decides; for changed = 17 the masked value is 17
                // and the content is always drawn. Most later branches repeat this check.
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    // n0.p_2.a is the same field that baseModifier was read from.
                    val modifier: s_2 = androidx.compose.foundation.layout.a_2.p(n0.p_2.a, 0.0f, 0.0f, 4f, 0.0f, 11)
                    // firstArg must be an A0.g_2 and is drawn before the label; secondArg must be
                    // a String.
                    H0_2.a(firstArg as A0.g_2, null, modifier, 0L, composer, 432, 8)
                    // The label's style is field n of the M2_2 found by composer.k(N2_2.a); branch
                    // 9 reads the same field for its exercise count.
                    val typography: N_2 = (composer.k(N2_2.a) as M2_2).n
                    l2.b(
                        secondArg as String,
                        null,
                        0L, 0L, null, 0L, null,
                        0L, 0,
                        false, 0, 0, typography,
                        composer,
                        0, 0, 65534
                    )
                }
                return unit
            }

            1 -> {
                // Clickable surface with bordered focus and the given content
                val composer = p2 as b0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    // One CardStyle.shape fills all five slots of U2.l_2, so every slot holds the
                    // same shape object.
                    val shape = CardStyle.shape
                    val shapes = U2.l_2(shape, shape, shape, shape, shape)
                    // The border combines CardStyle.borderWidth with d() of the U2.m_2 read
                    // through composer.k(U2.o_2.a), and reuses the same shape.
                    val border: U2.g_2 = U2.i_2.a(
                        U2.b_2(
                            b1.o_2.a(CardStyle.borderWidth, (composer.k(U2.o_2.a) as U2.m_2).d()),
                            shape,
                            2
                        ),
                        composer,
                        29
                    )
                    // 0x1d is 29, binary 11101, whose bit of value 2 is clear, so the test is
                    // false and scaleValue is always 1.0f.
                    val scaleValue = if ((0x1d and 2) != 0) 1.1f else 1.0f
                    val scale = U2.k(scaleValue)
                    // secondArg must be a j0.c_2 and is handed through as the surface content;
                    // firstArg must be a dc.a_2 and goes first, with the scale and border built
                    // above in their own slots.
                    val content = secondArg as j0.c_2
                    android.support.v4.media.session.a_2.q(
                        firstArg as dc.a_2, null, false, 0.0f, shapes,
                        null, scale, border, null,
                        content,
                        composer, 0
                    )
                }
                return unit
            }

            2 -> {
                // List content placed inside the scaffold's inner padding
                val paddingValues = p1 as l0_2
                val composer = p2 as b0.o_2
                val changed = (p3 as Number).toInt()
                // changed gains a bit for paddingValues only when its 0x06 bits are both clear: 4
                // if composer.g(paddingValues) is true, otherwise 2. The masked value must then
                // equal 18 for the early path. With changed = 16 and g false, 16 or 2 is 18,
                // masked still 18, so composer.y() decides; with g true it is 20, masked to 16,
                // and the list is drawn.
                if (((if ((changed and 6) == 0) changed or (if (composer.g(paddingValues)) 4 else 2) else changed) and 0x13) == 18 && composer.y()) {
                    composer.O()
                } else {
                    // The inner call applies paddingValues to baseModifier; the outer call adds
                    // 48f in its second float slot with flag 13.
                    val modifier: s_2 = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.a_2.k(baseModifier, paddingValues),
                        0.0f, 48f, 0.0f, 0.0f, 13
                    )
                    val verticalArrangement: F.g_2 = F.j_2.g(16f)
                    // This group stays open while the callback is looked up and is closed by
                    // composer.q(false) before the list is emitted; the two calls must stay
                    // paired.
                    composer.U(-71646537)
                    val items = firstArg as List<*>
                    val itemsChanged = composer.i(items)
                    val onItemSelect = secondArg as dc.c_2
                    // A new LambdaDispatcher is built when composer.i(items) or
                    // composer.g(onItemSelect) returns true, or when nothing is stored yet;
                    // otherwise the stored one is reused, with the items and callback of the call
                    // that built it.
                    val invalid = itemsChanged or composer.g(onItemSelect)
                    var remembered = composer.I()
                    if (invalid || remembered === empty) {
                        remembered = LambdaDispatcher(6, items, onItemSelect)
                        composer.f0(remembered)
                    }
                    val listContent = remembered as dc.c_2
                    composer.q(false)
                    // Only the stored object reaches the list, never items directly, so new items
                    // are seen only through the rebuild above.
                    android.support.v4.media.session.a_2.h(
                        modifier, null, null, verticalArrangement,
                        null, null, false, null, listContent, composer, 24576, 494
                    )
                }
                return unit
            }

            3 -> {
                // Box with an alpha-animated overlay and the category label
                val composer = p2 as b0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    val activeState: V0_2 = firstArg as X_2
                    // The animated value targets 0.6f while activeState holds true and 0.2f while
                    // it holds false; activeState.value must be a Boolean or the cast throws.
                    val alphaState: V0_2 = y.g_2.b(
                        if (activeState.value as Boolean) 0.6f else 0.2f, null, "", composer, 3072, 22
                    )
                    activeState.value as Boolean
                    val textColor = u0.p_2.d
                    // The outer box node is emitted in a fixed order: open with composer.Y(),
                    // create a node through nodeFactory when composer.O is true or else call
                    // composer.i0(), then set measure policy, locals, key hash and modifier
                    // through b0.b_2.z. Every layout node in this file repeats the same sequence,
                    // each closed later by composer.q(true).
                    val boxPolicy: H_2 = q_2.d(n0.c_2.e, false)
                    val boxKey = composer.P
                    val boxLocals: i0_2 = composer.m()
                    val boxModifier: s_2 = n0.a_2.c(composer, baseModifier)
                    val nodeFactory: M0.i_2 = M0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy: M0.h_2 = M0.j_2.g
                    b0.b_2.z(composer, setMeasurePolicy, boxPolicy)
                    val setLocals: M0.h_2 = M0.j_2.f
                    b0.b_2.z(composer, setLocals, boxLocals)
                    val setKeyHash: M0.h_2 = M0.j_2.i
                    // The key hash is written only when composer.O is true or composer.I() differs
                    // from the key read from composer.P before the node was opened.
                    if (composer.O || composer.I() != boxKey) {
                        s1.e_2.A(boxKey, composer, boxKey, setKeyHash)
                    }
                    val setModifier: M0.h_2 = M0.j_2.d
                    b0.b_2.z(composer, setModifier, boxModifier)
                    // Only the overlay's modifier carries the animated value; the label drawn
                    // afterwards sits in the outer box, not in the overlay.
                    val overlayAlpha: s_2 = ab.d_2.o(baseModifier, (alphaState.value as Number).toFloat())
                    val overlayPolicy: H_2 = q_2.d(n0.c_2.a, false)
                    val overlayKey = composer.P
                    val overlayLocals: i0_2 = composer.m()
                    val overlayModifier: s_2 = n0.a_2.c(composer, overlayAlpha)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    b0.b_2.z(composer, setMeasurePolicy, overlayPolicy)
                    b0.b_2.z(composer, setLocals, overlayLocals)
                    if (composer.O || composer.I() != overlayKey) {
                        s1.e_2.A(overlayKey, composer, overlayKey, setKeyHash)
                    }
                    b0.b_2.z(composer, setModifier, overlayModifier)
                    // CardOverlay.draw runs inside the overlay node, which composer.q(true) then
                    // closes before the label is placed.
                    CardOverlay.draw(0, composer)
                    composer.q(true)
                    // secondArg must be a MediaCategory; the two watched-status types take their
                    // text from string resources, and any other category shows its name as it is.
                    val category = secondArg as MediaCategory
                    val label: String
                    if (category is MovieStatusWatched) {
                        // Each of the three paths opens and closes its own group with a distinct
                        // key; the else path closes it before reading category.name.
                        composer.U(-200926453)
                        label = h8.l_2.U(2131886305, composer)
                        composer.q(false)
                    } else if (category is MovieStatusUnwatched) {
                        composer.U(-200751768)
                        label = h8.l_2.U(2131886326, composer)
                        composer.q(false)
                    } else {
                        composer.U(-200588398)
                        composer.q(false)
                        label = category.name
                    }
                    // The label style is field h of the m0_2 from composer.k(n0_2.a), passed
                    // through N_2.a with textColor in its second slot.
                    U2.l0_2.b(
                        label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null,
                        N_2.a((composer.k(n0_2.a) as m0_2).h, textColor, 0L, null, null, 0L, 0L, null, null, 16777214),
                        composer, 0,
                        0, 65534
                    )
                    // Closes the outer box opened before the overlay.
                    composer.q(true)
                }
                return unit
            }

            4 -> {
                // Bottom sheet content
                val composer = p2 as b0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    val sheetState = firstArg as SheetUiState
                    // Only selection and options of the SheetUiState are passed on; secondArg must
                    // be a dc.c_2 and is forwarded as the fourth argument.
                    b1.n_2.c(null, sheetState.selection, sheetState.options, secondArg as dc.c_2, composer, 0)
                }
                return unit
            }

            5 -> {
                // Centered title and subtitle column
                val composer = p2 as b0.o_2
                // This branch has no changed-bits check and never reads p3, so it emits its column
                // on every call.
                val modifier: s_2 = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                val horizontalAlignment: n0.h_2 = n0.c_2.y
                // Uses alignment n0.c_2.y with flag 48; branches 7, 8 and 9 build their columns
                // with n0.c_2.x instead.
                val columnPolicy: w_2 = u_2.a(F.j_2.c, horizontalAlignment, composer, 48)
                val columnKey = composer.P
                val columnLocals: i0_2 = composer.m()
                val columnModifier: s_2 = n0.a_2.c(composer, modifier)
                val nodeFactory: M0.i_2 = M0.j_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.i0()
                }
                b0.b_2.z(composer, M0.j_2.g, columnPolicy)
                b0.b_2.z(composer, M0.j_2.f, columnLocals)
                val setKeyHash: M0.h_2 = M0.j_2.i
                if (composer.O || composer.I() != columnKey) {
                    s1.e_2.A(columnKey, composer, columnKey, setKeyHash)
                }
                b0.b_2.z(composer, M0.j_2.d, columnModifier)
                val typographyLocal: W0_2 = N2_2.a
                val titleStyle: N_2 = (composer.k(typographyLocal) as M2_2).g
                val titleAlign = i1.k(3)
                // secondArg, which the secondary constructor fills with its title, is drawn first
                // with style g and alignment i1.k(3).
                l2.b(secondArg as String, null, 0L, 0L, null, 0L, titleAlign, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65022)
                val subtitleModifier: s_2 = androidx.compose.foundation.layout.a_2.p(baseModifier, 0.0f, 4f, 0.0f, 0.0f, 13)
                val subtitleStyle: N_2 = (composer.k(typographyLocal) as M2_2).k
                val subtitleAlign = i1.k(3)
                // firstArg, the subtitle, is drawn second with style k, the same alignment and
                // subtitleModifier.
                l2.b(firstArg as String, subtitleModifier, 0L, 0L, null, 0L, subtitleAlign, 0L, 0, false, 0, 0, subtitleStyle, composer, 48, 0, 65020)
                // Closes the column; with no early path this runs on every call.
                composer.q(true)
                return unit
            }

            6 -> {
                // Breathing technique tile
                val composer = p2 as b0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    // The same 24f goes into the first and third float slots, with 16f in the
                    // second.
                    val horizontalPadding = 24f
                    val modifier: s_2 = androidx.compose.foundation.layout.a_2.p(n0.p_2.a, horizontalPadding, 16f, horizontalPadding, 0.0f, 8)
                    // The tile always shows this icon resource and the fixed label passed below;
                    // technique does not change the text and only reaches the remembered
                    // SelectAction.
                    val iconRes: Int = 2131230902
                    val technique = firstArg as BreathingTechnique
                    composer.U(841930014)
                    val onSelect = secondArg as dc.c_2
                    // The SelectAction is rebuilt when composer.g(onSelect) or
                    // composer.i(technique) returns true, or when composer.I() yields the empty
                    // object; or here is not short-circuit, so both calls always run.
                    val invalid = composer.g(onSelect) or composer.i(technique)
                    var remembered = composer.I()
                    if (invalid || remembered === empty) {
                        remembered = SelectAction(16, onSelect, technique)
                        composer.f0(remembered)
                    }
                    val onClick = remembered as dc.a_2
                    composer.q(false)
                    Tiles.imageTile(modifier, iconRes, "4-7-8 Technique", null, onClick, composer, 0, 8)
                }
                return unit
            }

            7 -> {
                // Settings column placed inside the scaffold's padding
                val paddingValues = p1 as l0_2
                val composer = p2 as b0.o_2
                val changed = (p3 as Number).toInt()
                // Same changed-bits rule as branch 2, including the bit added for paddingValues.
                if (((if ((changed and 6) == 0) changed or (if (composer.g(paddingValues)) 4 else 2) else changed) and 0x13) == 18 && composer.y()) {
                    composer.O()
                } else {
                    // Unlike branch 2, no offset is added beyond paddingValues.
                    val modifier: s_2 = androidx.compose.foundation.layout.a_2.k(baseModifier, paddingValues)
                    val columnPolicy: w_2 = u_2.a(F.j_2.c, n0.c_2.x, composer, 0)
                    val columnKey = composer.P
                    val columnLocals: i0_2 = composer.m()
                    val columnModifier: s_2 = n0.a_2.c(composer, modifier)
                    val nodeFactory: M0.i_2 = M0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    b0.b_2.z(composer, M0.j_2.g, columnPolicy)
                    b0.b_2.z(composer, M0.j_2.f, columnLocals)
                    val setKeyHash: M0.h_2 = M0.j_2.i
                    if (composer.O || composer.I() != columnKey) {
                        s1.e_2.A(columnKey, composer, columnKey, setKeyHash)
                    }
                    b0.b_2.z(composer, M0.j_2.d, columnModifier)
                    val icon: A0.g_2 = fc.a_2.x()
                    // firstArg must be a SettingsUiState whose options are shown under a title
                    // from a string resource and the icon from fc.a_2.x(); secondArg must be the
                    // dc.c_2 passed with them.
                    h8.l_2.p(h8.l_2.U(2131886633, composer), icon, (firstArg as SettingsUiState).options, secondArg as dc.c_2, composer, 0)
                    composer.q(true)
                }
                return unit
            }

            8 -> {
                // Training plan card
                val composer = p2 as b0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    // 16f is used both as the card's padding and, when a plan is present, as the
                    // gap before the start button.
                    val padding = 16f
                    val modifier: s_2 = androidx.compose.foundation.layout.a_2.l(baseModifier, padding)
                    val columnPolicy: w_2 = u_2.a(F.j_2.c, n0.c_2.x, composer, 0)
                    val columnKey = composer.P
                    val columnLocals: i0_2 = composer.m()
                    val columnModifier: s_2 = n0.a_2.c(composer, modifier)
                    val nodeFactory: M0.i_2 = M0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    b0.b_2.z(composer, M0.j_2.g, columnPolicy)
                    b0.b_2.z(composer, M0.j_2.f, columnLocals)
                    val setKeyHash: M0.h_2 = M0.j_2.i
                    if (composer.O || composer.I() != columnKey) {
                        s1.e_2.A(columnKey, composer, columnKey, setKeyHash)
                    }
                    b0.b_2.z(composer, M0.j_2.d, columnModifier)
                    val title = h8.l_2.U(2131886731, composer)
                    val typographyLocal: W0_2 = N2_2.a
                    l2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(typographyLocal) as M2_2).h, composer, 0, 0, 65534)
                    F.c_2.c(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, 8f))
                    // A null firstArg selects the text-only path; a TrainingPlan selects the
                    // summary with a start button.
                    val plan = firstArg as TrainingPlan?
                    if (plan != null) {
                        composer.U(1988066771)
                        // The formatted text gets two arguments, plan.name and the exercise count;
                        // a plan with 5 exercises passes 5.
                        l2.b(
                            h8.l_2.V(2131886730, arrayOf<Any?>(plan.name, plan.exercises.size), composer), null, 0L, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, (composer.k(typographyLocal) as M2_2).k, composer, 0, 0, 65534
                        )
                        F.c_2.c(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, padding))
                        val buttonModifier: s_2 = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                        val buttonContent: j0.c_2 = WorkoutsSettingsComposables.startButtonContent
                        // secondArg must be a dc.a_2 and is cast only here, so when there is no
                        // plan it is never cast.
                        f1_2.g(secondArg as dc.a_2, buttonModifier, false, null, null, null, null, buttonContent, composer, 805306416)
                        composer.q(false)
                    } else {
                        composer.U(1988973893)
                        l2.b(
                            h8.l_2.U(2131886741, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.k(typographyLocal) as M2_2).k, composer, 0, 0, 65534
                        )
                        composer.q(false)
                    }
                    composer.q(true)
                }
                return unit
            }

            9 -> {
                // Exercises card grouped by category
                val composer = p2 as b0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    val padding = 16f
                    val modifier: s_2 = androidx.compose.foundation.layout.a_2.l(baseModifier, padding)
                    val verticalArrangement: F.b_2 = F.j_2.c
                    val startAlignment: n0.h_2 = n0.c_2.x
                    val columnPolicy: w_2 = u_2.a(verticalArrangement, startAlignment, composer, 0)
                    val columnKey = composer.P
                    val columnLocals: i0_2 = composer.m()
                    val columnModifier: s_2 = n0.a_2.c(composer, modifier)
                    val nodeFactory: M0.i_2 = M0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy: M0.h_2 = M0.j_2.g
                    b0.b_2.z(composer, setMeasurePolicy, columnPolicy)
                    val setLocals: M0.h_2 = M0.j_2.f
                    b0.b_2.z(composer, setLocals, columnLocals)
                    val setKeyHash: M0.h_2 = M0.j_2.i
                    if (composer.O || composer.I() != columnKey) {
                        s1.e_2.A(columnKey, composer, columnKey, setKeyHash)
                    }
                    val setModifier: M0.h_2 = M0.j_2.d
                    b0.b_2.z(composer, setModifier, columnModifier)
                    val rowModifier: s_2 = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                    // The header row opens inside the column with its own policy from q0_2.a and
                    // flag 54, reusing the same nodeFactory.
                    val rowPolicy: s0_2 = q0_2.a(F.j_2.g, n0.c_2.v, composer, 54)
                    val rowKey = composer.P
                    val rowLocals: i0_2 = composer.m()
                    val rowNodeModifier: s_2 = n0.a_2.c(composer, rowModifier)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    b0.b_2.z(composer, setMeasurePolicy, rowPolicy)
                    b0.b_2.z(composer, setLocals, rowLocals)
                    if (composer.O || composer.I() != rowKey) {
                        s1.e_2.A(rowKey, composer, rowKey, setKeyHash)
                    }
                    b0.b_2.z(composer, setModifier, rowNodeModifier)
                    l2.b(
                        h8.l_2.U(2131886748, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(N2_2.a) as M2_2).h, composer, 0, 0, 65534
                    )
                    // firstArg must be a Map whose keys are ExerciseCategory constant names and
                    // whose values are lists.
                    val groups = firstArg as Map<*, *>
                    var total = 0
                    // total counts items across all groups, empty ones included: {A: [x, y], B:
                    // []} gives 2.
                    for (group in groups.values) {
                        total += (group as List<*>).size
                    }
                    // The count text sits in the same row as the heading, with style n; the row is
                    // closed right after it.
                    val countText = h8.l_2.V(2131886746, arrayOf<Any?>(total), composer)
                    val typographyLocal: W0_2 = N2_2.a
                    l2.b(countText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(typographyLocal) as M2_2).n, composer, 0, 0, 65534)
                    composer.q(true)
                    val spacing = 8f
                    F.c_2.c(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, spacing))
                    // The test is on the map, not on total, so a map whose lists are all empty
                    // still takes this path, showing the subheading and an empty list column
                    // instead of the empty-state text.
                    if (!groups.isEmpty()) {
                        composer.U(-339481710)
                        l2.b(
                            h8.l_2.U(2131886747, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.k(typographyLocal) as M2_2).k, composer, 0, 0, 65534
                        )
                        F.c_2.c(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, padding))
                        // Items in the list column are spaced by the same 8f used for the gaps
                        // around it.
                        val listPolicy: w_2 = u_2.a(F.j_2.g(spacing), startAlignment, composer, 6)
                        val listKey = composer.P
                        val listLocals: i0_2 = composer.m()
                        val listModifier: s_2 = n0.a_2.c(composer, baseModifier)
                        val listFactory: M0.i_2 = M0.j_2.b
                        composer.Y()
                        if (composer.O) {
                            composer.l(listFactory)
                        } else {
                            composer.i0()
                        }
                        b0.b_2.z(composer, M0.j_2.g, listPolicy)
                        b0.b_2.z(composer, M0.j_2.f, listLocals)
                        val listKeyHash: M0.h_2 = M0.j_2.i
                        if (composer.O || composer.I() != listKey) {
                            s1.e_2.A(listKey, composer, listKey, listKeyHash)
                        }
                        b0.b_2.z(composer, M0.j_2.d, listModifier)
                        composer.U(-231936517)
                        for (entry in groups.entries) {
                            val key = entry.key as String
                            val exercises = entry.value as List<*>
                            composer.U(-231934524)
                            if (!exercises.isEmpty()) {
                                // valueOf throws IllegalArgumentException when key is not the
                                // exact name of an ExerciseCategory constant; a key that passes
                                // gives categoryName equal to key.
                                val category = ExerciseCategory.valueOf(key)
                                val categoryName = category.name
                                val categoryStyle: N_2 = (composer.k(N2_2.a) as M2_2).i
                                // The category heading takes its color from field a of the g0_2
                                // found by composer.k(X.i0_2.a).
                                l2.b(
                                    categoryName, null, (composer.k(X.i0_2.a) as g0_2).a, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    categoryStyle, composer, 0, 0, 65530
                                )
                                composer.U(2108291325)
                                @Suppress("UNCHECKED_CAST")
                                for (exercise in Rb.m_2.w0(ExerciseSorter(), exercises) as List<Exercise>) {
                                    composer.U(1800737555)
                                    // secondArg is cast again for each exercise and must be a
                                    // dc.e_2.
                                    val onExerciseClick = secondArg as dc.e_2
                                    // The handler is rebuilt when any of the three checks returns
                                    // true or nothing is stored yet; all three calls run because
                                    // or does not short-circuit.
                                    val invalid = composer.g(onExerciseClick) or composer.g(category) or composer.i(exercise)
                                    var remembered = composer.I()
                                    if (invalid || remembered === empty) {
                                        // Each exercise gets its own stored handler, tied to its
                                        // category and the callback.
                                        remembered = SettingsActionHandler(onExerciseClick, category, exercise, 7)
                                        composer.f0(remembered)
                                    }
                                    val onClick = remembered as dc.a_2
                                    composer.q(false)
                                    // k0_2.o receives only the exercise and its handler; the
                                    // handler is the only link back to secondArg.
                                    k0_2.o(exercise, onClick, null, composer, 0)
                                }
                                composer.q(false)
                                F.c_2.c(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, spacing))
                            }
                            // Closes the per-entry group for every entry, including entries with
                            // an empty list that drew nothing.
                            composer.q(false)
                        }
                        // Closes, in order, the loop group, the list column node and the non-empty
                        // group; the three calls must stay in this order.
                        composer.q(false)
                        composer.q(true)
                        composer.q(false)
                    } else {
                        composer.U(-338107139)
                        val emptyText = h8.l_2.U(2131886742, composer)
                        val emptyStyle: N_2 = (composer.k(typographyLocal) as M2_2).k
                        // The empty-state text uses alignment i1.k(3), like the texts of branch 5.
                        l2.b(
                            emptyText, androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f), 0L, 0L, null, 0L, i1.k(3),
                            0L, 0, false, 0, 0, emptyStyle, composer, 48, 0, 65020
                        )
                        composer.q(false)
                    }
                    // Closes the card's outer column on both paths.
                    composer.q(true)
                }
                return unit
            }

            10 -> {
                // Training plan item
                val composer = p2 as b0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    // Only plan is read from the WorkoutsSettingsUiState; the rest of the state is
                    // ignored here.
                    val plan = (firstArg as WorkoutsSettingsUiState).plan
                    composer.U(-1452569653)
                    var remembered = composer.I()
                    // Only the empty check decides: no input is compared, so once stored the
                    // BooleanToggleAction keeps the X_2 from the call that built it even if a
                    // later call passes another secondArg.
                    if (remembered === empty) {
                        remembered = BooleanToggleAction(10, secondArg as X_2)
                        composer.f0(remembered)
                    }
                    val onToggle = remembered as dc.a_2
                    composer.q(false)
                    k0_2.e(plan, onToggle, null, composer, 48)
                }
                return unit
            }

            else -> {
                // Test results item
                val composer = p2 as b0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    // Only testResults of the WorkoutsSettingsUiState is passed, with secondArg
                    // cast to dc.e_2 as the callback.
                    k0_2.p((firstArg as WorkoutsSettingsUiState).testResults, secondArg as dc.e_2, null, composer, 0)
                }
                return unit
            }
        }
    }
}
