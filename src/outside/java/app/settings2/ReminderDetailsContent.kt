/*
 * Emits a column of reminder settings rows built from the fields of reminderState and wires each
 * constructor callback to one row. The first row depends on state.a: a single action row using
 * onDeleteClick when it is null or its d flag is set, otherwise a row with the Outlined.Person
 * icon using onEditClick. Then follow a date row, a day row, a row with the Filled.Vibration icon
 * and a notifications row, each separated by a divider, then one row for each enabled entry of
 * state.g, and finally footer text from state.h. The vector icons are built on first use and
 * stored in static holder fields, so later runs reuse them. Each composer.U call is matched by a
 * composer.q(false) call, and the composer.Y call near the top is matched by the final
 * composer.q(true).
 */
package app.settings2

import A0.x_2
import S.Z2_2
import S.a3_2
import S.b3_2
import X0.N_2
import android.content.Context
import b0.S_2
import b0.i0_2
import java.util.Date
import u0.M_2
import z.x0_2

/**
 * Holds only constructor values; every row and callback used by invoke comes from them.
 */
class ReminderDetailsContent(
    val navState: x0_2,
    val reminderState: B9.n_2,
    val onEditClick: () -> Unit,
    val onDeleteClick: () -> Unit,
    val context: Context,
    val onDateClick: () -> Unit,
    val onToggleClick: () -> Unit,
    val onTimeChange: (Any?) -> Unit,
    val onLabelChange: (Any?) -> Unit
) : Function2<b0.o_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: b0.o_2, changed: Int) {
        // The low two bits of changed must be binary 10: changed = 6 gives 6 and 3 = 2, so
        // composer.y() is checked, while changed = 7 gives 3 and the body always runs.
        if ((changed and 3) == 2 && composer.y()) {
            composer.O()
            return
        }
        val modifier = n0.p_2.a
        // navState is passed with true to build the column modifier; the spacers and rows below
        // use the plain modifier instead.
        val scrollModifier = androidx.datastore.preferences.protobuf.d_2.A(modifier, navState, true)
        val measurePolicy = F.u_2.a(F.j_2.c, n0.c_2.x, composer, 0)
        // keyHash is read before the node is emitted and is compared with composer.I() below to
        // decide whether s1.e_2.A runs.
        val keyHash = composer.P
        val localMap: i0_2 = composer.m()
        val materializedModifier = n0.a_2.c(composer, scrollModifier)
        val nodeFactory = M0.j_2.b
        composer.Y()
        // composer.O chooses between composer.l(nodeFactory) and composer.i0(); the b0.b_2.z calls
        // after it run in both cases.
        if (composer.O)
            composer.l(nodeFactory)
        else
            composer.i0()
        b0.b_2.z(composer, M0.j_2.g, measurePolicy)
        b0.b_2.z(composer, M0.j_2.f, localMap)
        val setKeyHash = M0.j_2.i
        // s1.e_2.A runs when composer.O is true or when composer.I() differs from keyHash; an
        // equal value skips it.
        if (composer.O || composer.I() != keyHash) {
            s1.e_2.A(keyHash, composer, keyHash, setKeyHash)
        }
        b0.b_2.z(composer, M0.j_2.d, materializedModifier)
        // 24f is used for the top spacer and the spacer before the footer; the last spacer uses
        // horizontalPadding (16f) instead.
        val spacerHeight = 24f
        F.c_2.c(composer, androidx.compose.foundation.layout.c_2.d(modifier, spacerHeight))
        val state = reminderState
        val account = state.a
        // A null account takes the same branch as one with d set, so account.d is read only when
        // account is non-null.
        if (account == null || account.d) {
            composer.U(-1944311964)
            // In this branch only onDeleteClick is wired; onEditClick is not used.
            fc.a_2.a(androidx.compose.foundation.layout.a_2.l(modifier, 16f), onDeleteClick, composer, 6)
            composer.q(false)
        }
        else {
            composer.U(-1944954129)
            h8.l_2.h(androidx.compose.foundation.layout.a_2.n(modifier, 16f, 0.0f, 2), da.a_2.b, 0.0f, 0.0f, composer, 54, 12)
            val accountTitle = h8.l_2.U(2131886639, composer)
            // Icons are built once and cached in their holder fields.
            var personIcon: A0.g_2? = T4.e_2.m
            // The path is built only while T4.e_2.m is null; once it has been assigned below,
            // later runs skip straight to the row.
            if (personIcon == null) {
                val builder = A0.f_2("Outlined.Person", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val brush = M_2(u0.p_2.b)
                val path = A0.h_2(0)
                path.j(12.0f, 6.0f)
                path.c(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f)
                path.l(-0.9f, 2.0f, -2.0f, 2.0f)
                path.l(-2.0f, -0.9f, -2.0f, -2.0f)
                path.l(0.9f, -2.0f, 2.0f, -2.0f)
                val nodes = path.a
                // The x_2 nodes are added straight to the node list between builder calls, so each
                // one sits at exactly that point in the path sequence.
                nodes.add(x_2(0.0f, 10.0f))
                path.c(2.7f, 0.0f, 5.8f, 1.29f, 6.0f, 2.0f)
                path.h(6.0f, 18.0f)
                path.c(0.23f, -0.72f, 3.31f, -2.0f, 6.0f, -2.0f)
                nodes.add(x_2(0.0f, -12.0f))
                path.b(9.79f, 4.0f, 8.0f, 5.79f, 8.0f, 8.0f)
                path.l(1.79f, 4.0f, 4.0f, 4.0f)
                path.l(4.0f, -1.79f, 4.0f, -4.0f)
                path.l(-1.79f, -4.0f, -4.0f, -4.0f)
                path.a()
                path.j(12.0f, 14.0f)
                path.c(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f)
                path.n(2.0f)
                path.g(16.0f)
                path.n(-2.0f)
                path.c(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f)
                path.a()
                // The finished node list and brush go into the builder before builder.b() produces
                // the icon that is cached.
                A0.f_2.a(builder, nodes, brush)
                personIcon = builder.b()
                T4.e_2.m = personIcon
            }
            h8.l_2.o(null, personIcon, accountTitle, null, onEditClick, composer, 0, 9)
            composer.q(false)
        }
        val horizontalPadding = 16f
        val paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, horizontalPadding, 0.0f, 2)
        val dividerColor = da.a_2.b
        // Every divider in this column gets 16f of horizontal padding, da.a_2.b as its colour and
        // the trailing ints 54 and 12.
        h8.l_2.h(paddedModifier, dividerColor, 0.0f, 0.0f, composer, 54, 12)
        val dateTitle = h8.l_2.U(2131886642, composer)
        val dateIcon = R4.b_2.u()
        val date: Date? = state.d
        val dateSubtitle: String
        // With a date, the text from Z2.C.A(date, context) is inserted into the 2131886641
        // template; with a null date, the fixed 2131886640 string is used.
        if (date != null) {
            composer.U(-1943567065)
            dateSubtitle = h8.l_2.V(2131886641, arrayOf<Any?>(Z2.C.A(date, context)), composer)
            composer.q(false)
        }
        else {
            composer.U(-1943258987)
            dateSubtitle = h8.l_2.U(2131886640, composer)
            composer.q(false)
        }
        h8.l_2.o(null, dateIcon, dateTitle, dateSubtitle, onDateClick, composer, 0, 1)
        h8.l_2.h(androidx.compose.foundation.layout.a_2.n(modifier, horizontalPadding, 0.0f, 2), dividerColor, 0.0f, 0.0f, composer, 54, 12)
        val dayTitle = h8.l_2.U(2131886638, composer)
        var todayIcon: A0.g_2? = fc.a_2.o
        // Same build-once caching as the person icon, with fc.a_2.o as the holder field.
        if (todayIcon == null) {
            val builder = A0.f_2("Outlined.Today", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val brush = M_2(u0.p_2.b)
            val path = A0.h_2(0)
            path.j(19.0f, 3.0f)
            path.g(-1.0f)
            path.h(18.0f, 1.0f)
            path.g(-2.0f)
            path.n(2.0f)
            path.h(8.0f, 3.0f)
            path.h(8.0f, 1.0f)
            path.h(6.0f, 1.0f)
            path.n(2.0f)
            path.h(5.0f, 3.0f)
            path.c(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.n(14.0f)
            path.c(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
            path.g(14.0f)
            path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.h(21.0f, 5.0f)
            path.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.a()
            path.j(19.0f, 19.0f)
            path.h(5.0f, 19.0f)
            path.h(5.0f, 9.0f)
            path.g(14.0f)
            path.n(10.0f)
            path.a()
            path.j(19.0f, 7.0f)
            path.h(5.0f, 7.0f)
            path.h(5.0f, 5.0f)
            path.g(14.0f)
            path.n(2.0f)
            path.a()
            path.j(7.0f, 11.0f)
            path.g(5.0f)
            path.n(5.0f)
            path.h(7.0f, 16.0f)
            path.a()
            A0.f_2.a(builder, path.a, brush)
            todayIcon = builder.b()
            fc.a_2.o = todayIcon
        }
        val dayLabelRes: Int
        // Each value from 1 to 7 picks its own resource: for example 3 picks 2131886177, while 0,
        // 8 or any other value falls back to 2131886282.
        when (state.e) {
            1 -> dayLabelRes = 2131886175
            2 -> dayLabelRes = 2131886166
            3 -> dayLabelRes = 2131886177
            4 -> dayLabelRes = 2131886178
            5 -> dayLabelRes = 2131886176
            6 -> dayLabelRes = 2131886165
            7 -> dayLabelRes = 2131886167
            else -> dayLabelRes = 2131886282
        }
        h8.l_2.o(null, todayIcon, dayTitle, h8.l_2.U(dayLabelRes, composer), onToggleClick, composer, 0, 1)
        h8.l_2.h(androidx.compose.foundation.layout.a_2.n(modifier, horizontalPadding, 0.0f, 2), dividerColor, 0.0f, 0.0f, composer, 54, 12)
        var vibrationIcon: A0.g_2? = i3.e_2.h
        if (vibrationIcon == null) {
            val builder = A0.f_2("Filled.Vibration", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val brush = M_2(u0.p_2.b)
            val path = A0.h_2(0)
            path.j(0.0f, 15.0f)
            path.g(2.0f)
            path.h(2.0f, 9.0f)
            path.h(0.0f, 9.0f)
            path.n(6.0f)
            path.a()
            path.j(3.0f, 17.0f)
            path.g(2.0f)
            path.h(5.0f, 7.0f)
            path.h(3.0f, 7.0f)
            path.n(10.0f)
            path.a()
            path.j(22.0f, 9.0f)
            path.n(6.0f)
            path.g(2.0f)
            path.h(24.0f, 9.0f)
            path.g(-2.0f)
            path.a()
            path.j(19.0f, 17.0f)
            path.g(2.0f)
            path.h(21.0f, 7.0f)
            path.g(-2.0f)
            path.n(10.0f)
            path.a()
            path.j(16.5f, 3.0f)
            path.g(-9.0f)
            path.b(6.67f, 3.0f, 6.0f, 3.67f, 6.0f, 4.5f)
            path.n(15.0f)
            path.c(0.0f, 0.83f, 0.67f, 1.5f, 1.5f, 1.5f)
            path.g(9.0f)
            path.c(0.83f, 0.0f, 1.5f, -0.67f, 1.5f, -1.5f)
            path.n(-15.0f)
            path.c(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
            path.a()
            path.j(16.0f, 19.0f)
            path.h(8.0f, 19.0f)
            path.h(8.0f, 5.0f)
            path.g(8.0f)
            path.n(14.0f)
            path.a()
            A0.f_2.a(builder, path.a, brush)
            vibrationIcon = builder.b()
            i3.e_2.h = vibrationIcon
        }
        // Unlike the click-only rows, this row receives state.c as a value along with onTimeChange
        // as its handler.
        i3.e_2.j(null, vibrationIcon, h8.l_2.U(2131886118, composer), state.c, onTimeChange, composer, 0)
        h8.l_2.h(androidx.compose.foundation.layout.a_2.n(modifier, horizontalPadding, 0.0f, 2), dividerColor, 0.0f, 0.0f, composer, 54, 12)
        val notificationsTitle = h8.l_2.U(2131886633, composer)
        val notificationsIcon = fc.a_2.x()
        composer.U(-1309547979)
        val labelCallback = onLabelChange
        // A new ReminderSettingsAction is made and passed to composer.f0 only when
        // composer.g(labelCallback) is true or composer.I() returned the same instance as empty;
        // otherwise the returned object is cast and reused.
        val callbackChanged = composer.g(labelCallback)
        var rememberedClick = composer.I()
        val empty: S_2 = b0.k.a
        if (callbackChanged || rememberedClick === empty) {
            rememberedClick = ReminderSettingsAction(labelCallback, 1)
            composer.f0(rememberedClick)
        }
        val notificationsClick = rememberedClick as () -> Unit
        composer.q(false)
        h8.l_2.o(null, notificationsIcon, notificationsTitle, null, notificationsClick, composer, 0, 9)
        h8.l_2.h(androidx.compose.foundation.layout.a_2.n(modifier, horizontalPadding, 0.0f, 2), dividerColor, 0.0f, 0.0f, composer, 54, 12)
        composer.U(-1309534024)
        // Only entries whose option is enabled get a row.
        for (entry in state.g) {
            // The cast throws ClassCastException if any element of state.g is not a B9.m_2, even
            // one that would not get a row.
            val item = entry as B9.m_2
            if (item.a.a) {
                val itemTitle = h8.l_2.U(item.b, composer)
                composer.U(-1811561674)
                // Uses or rather than ||, so composer.g is called for both labelCallback and item
                // on every enabled entry; a change in either of them builds a new C9.a_2 handler.
                val itemChanged = composer.g(labelCallback) or composer.g(item)
                var rememberedItemClick = composer.I()
                if (itemChanged || rememberedItemClick === empty) {
                    rememberedItemClick = C9.a_2(6, labelCallback, item)
                    composer.f0(rememberedItemClick)
                }
                val itemClick = rememberedItemClick as () -> Unit
                composer.q(false)
                // item.c supplies the icon and item.b the title resource; each entry row is
                // followed by its own divider.
                h8.l_2.o(null, item.c, itemTitle, null, itemClick, composer, 0, 1)
                h8.l_2.h(androidx.compose.foundation.layout.a_2.n(modifier, horizontalPadding, 0.0f, 2), da.a_2.b, 0.0f, 0.0f, composer, 54, 12)
            }
        }
        composer.q(false)
        F.c_2.c(composer, androidx.compose.foundation.layout.c_2.d(modifier, spacerHeight))
        // The footer modifier is built with 1.0f; the footer uses da.a_2.d as its colour and
        // i1.k(3) as its alignment.
        val footerModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        val footerColor = da.a_2.d
        // The footer style is the j field of the value composer.k returns for b3_2.b, cast to
        // a3_2.
        val footerStyle: N_2 = (composer.k(b3_2.b) as a3_2).j
        val footerAlign = i1.k(3)
        Z2_2.b(state.h, footerModifier, footerColor, 0L, 0L, null, footerAlign, 0L, 0, false, 0, 0, footerStyle, composer, 432, 0, 65016)
        F.c_2.c(composer, androidx.compose.foundation.layout.c_2.d(modifier, horizontalPadding))
        // Passing true here matches the composer.Y() call made before the node was emitted, unlike
        // the false passed after every composer.U.
        composer.q(true)
    }
}
