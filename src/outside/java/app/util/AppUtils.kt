/*
 * Gathers static helpers in a companion object: JSON conversion in both directions, Bundle and
 * View setters, two lazily cached vector icons, hashing, reflective binder construction and
 * several composable screens. writeJsonValue and toJsonString turn values into JSON text, and
 * jsonToJava, jsonToMap and parseJsonToMap turn it back into maps and lists. The composables call
 * each other: aboutSection uses linkItem, linkItem uses defaultSelectionCard, which fills defaults
 * and calls buildSelectionCard, and setReminderTimeView uses reminderTimeButton and switchColors.
 * Each method that calls composer.W follows one order: a fixed key, a packed dirty mask from the
 * changed arguments, a branch that calls composer.O instead of the body, then composer.s() and an
 * object built from the same arguments stored in scope.d. The only companion state these methods
 * write is the icon caches adjustIcon and arrowBackIcon.
 */
package app.util

import A0.g_2
import Ea.i_2
import F.j_2
import F.m0_2
import F.u_2
import J.Z_2
import J2.q_2
import M.f_2
import N0.P_2
import N0.t0_2
import Qb.k
import S.E2_2
import S.Z2_2
import S.a3_2
import S.b0_2
import S.b3_2
import S.d0_2
import S.k0_2
import S.w0_2
import T4.e_2
import U2.A_2
import U2.B_2
import U2.C
import U2.D_2
import U2.E_2
import U2.F_2
import U2.G_2
import U2.I_2
import U2.J_2
import U2.L_2
import U2.M_2
import U2.b_2
import U2.l0_2
import U2.m_2
import U2.n0_2
import U2.x_2
import U2.y_2
import U2.z_2
import X.l2
import X.q0_2
import X0.N_2
import Y.r_2
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.AppendedSemanticsElement
import b0.S_2
import b0.V0_2
import b0.X_2
import b0.o_2
import i1.n_2
import j0.c_2
import j0.d_2
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Calendar
import java.util.Date
import java.util.concurrent.Executor
import n0.p_2
import n0.s_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer
import z.g0_2

abstract class AppUtils {
    companion object {
        @JvmField
        var iconCache1: g_2? = null
        @JvmField
        var iconCache2: g_2? = null
        @JvmField
        var iconCache3: g_2? = null
        /**
         * Null until outlinedAdjust first runs; from then on that method returns this same object
         * instead of building the path again.
         */
        @JvmField
        var adjustIcon: g_2? = null
        /**
         * Cache for autoMirroredArrowBack, filled on its first call and returned unchanged
         * afterwards.
         */
        @JvmField
        var arrowBackIcon: g_2? = null
        const val noFlags = 0

        @JvmStatic
        fun putStringList(
            bundle: Bundle,
            key: String,
            list: List<String>
        ) {
            // putStringArrayList accepts only an ArrayList, so any other List, for example one
            // from listOf, is copied into a new ArrayList first, while an ArrayList argument is
            // passed on without a copy made here.
            val targetList = if (list is ArrayList) list else ArrayList<String>(list)
            bundle.putStringArrayList(key, targetList)
        }

        /**
         * Writes obj into stringer depth first: a Map becomes a JSON object with each key cast to
         * String (a non-String key throws ClassCastException), a Collection becomes an array, and
         * anything else goes to stringer.value. Example: mapOf("a" to listOf(1, 2)) produces
         * object, key a, array, value 1, value 2, endArray, endObject, which reads {"a":[1,2]}.
         * Nesting recurses with no depth limit.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun writeJsonValue(
            obj: Any?,
            stringer: JSONStringer
        ) {
            if (obj is Map<*,*>) {
                stringer.`object`()
                for (next in obj.entries) {
                    // The key must be written before the recursive call writes its value; let only
                    // sequences the two calls, and the value may itself be a nested map or
                    // collection.
                    stringer.key(next.key as String).let { writeJsonValue(next.value, stringer) }
                }
                stringer.endObject()
            } else {
                if (obj is Collection<*>) {
                    stringer.array()
                    for (current in obj) {
                        writeJsonValue(current, stringer)
                    }
                    stringer.endArray()
                    // Returns here because the collection branch has no else; without it the
                    // collection would also be passed to stringer.value after its array was
                    // closed.
                    return
                }

                // Null, scalars and any type not matched above are left to JSONStringer.value,
                // which encodes them or throws JSONException.
                stringer.value(obj)
            }
        }

        /**
         * Handles a top-level null, String, Number or Boolean directly and sends only maps,
         * collections and other objects through a JSONStringer. Every JSONException is rethrown as
         * IOException with the original as cause, so callers deal with one checked exception type.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun toJsonString(obj: Any?): String {
            if (obj == null) {
                return "null"
            }
            if (obj is String) {
                // JSONObject.quote adds the surrounding quotes and escapes, so the text a"b
                // becomes "a\"b" with the quotes included in the result.
                return JSONObject.quote(obj)
            }
            if (obj is Number) {
                try {
                    // numberToString throws for NaN and infinite values, which JSON cannot
                    // represent; Double.NaN therefore ends in IOException("Could not serialize
                    // number").
                    return JSONObject.numberToString(obj)
                } catch (e2: JSONException) {
                    throw IOException("Could not serialize number", e2)
                }
            }
            return if (obj is Boolean) {
               if (obj) "true" else "false";
            } else try {
               // A fresh JSONStringer per call carries no state between calls; writeJsonValue
               // fills it and toString returns the finished text, e.g. listOf(true, null) becomes
               // [true,null].
               JSONStringer().also { writeJsonValue(obj, it) }.toString();
            }  catch (e3: JSONException) {
                throw IOException("Failed to serialize JSON", e3);
            }
        }

        /**
         * Resolves the color resource through the card's own context with z1.a_2.getColor before
         * applying it; setCardSecondaryBackground below differs only in the resource id.
         */
        @JvmStatic
        fun setCardPrimaryBackground(card: u.a_2) {
            card.setCardBackgroundColor(z1.a_2.getColor(card.context, 2131099682))
        }

        @JvmStatic
        fun setCardSecondaryBackground(card: u.a_2) {
            card.setCardBackgroundColor(z1.a_2.getColor(card.context, 2131099681))
        }

        // Compares two default values, also accepting the first one wrapped in one pair of parentheses.
        @JvmStatic
        fun matchesDescriptor(
            current: String,
            other: String?
        ): Boolean {
            // Equal strings, two empty ones included, match at once; otherwise the scan requires
            // current to be exactly one outer pair of parentheses around the rest. Example: "(5)"
            // against "5" passes the scan, strips to "5" and compares lc.g_2.i0("5").toString()
            // with other, while "5" against "(5)" fails because current does not start with '('.
            if (current == other) {
                return true;
            }
            if (current.isNotEmpty()) {
                var index = 0
                var depth = 0
                var position = 0

                while (index < current.length) {
                    val c = current[index]
                    // index and position advance together, so position always equals index;
                    // position 0 is the first character and current.length - 1 the last.
                    val next = position + 1
                    // Any current not beginning with '(' returns false here, since equality was
                    // already ruled out above.
                    if (position == 0 && c != '(') {
                        return false
                    }
                    if (c == '(') {
                        depth++
                    } else if (c == ')' && --depth == 0 && position != current.length - 1) {
                        return false
                    }
                    index++
                    position = next
                }
                // A nonzero depth at the end means unbalanced text such as "((a)", which ends at
                // depth 1 and returns false; the depth cannot drop below zero earlier because its
                // first return to zero must be the last character.
                if (depth == 0) {
                    // Drops only the outer pair, so "((x))" becomes "(x)" before going through
                    // lc.g_2.i0.
                    val parentheses = current.substring(1, current.length - 1);
                    return lc.g_2.i0(parentheses).toString() == other
                }
                return false
            }
            return false;
        }

        /**
         * Throws the field a of any k instance; every other value, null included, returns without
         * effect.
         */
        @JvmStatic
        fun throwIfFailure(obj: Any?) {
            if (obj is k) {
                throw obj.a
            }
        }

        /**
         * Builds a k from exception and returns it without throwing; throwIfFailure is the helper
         * in this object that acts on k values.
         */
        @JvmStatic
        fun wrapException(exception: Throwable): k {
            return k(exception)
        }

        /**
         * Converts org.json values to plain Kotlin values, in mutual recursion with jsonToMap:
         * JSONObject becomes HashMap, JSONArray becomes ArrayList, the JSONObject.NULL marker
         * becomes null, and strings, numbers and booleans pass through as they are. Example:
         * {"a":[1,null]} yields a map with a mapped to the list [1, null].
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun jsonToJava(obj: Any): Any? {
            if (obj is JSONObject) {
                return jsonToMap(obj)
            }
            if (obj is JSONArray) {
                // Sized to the array length up front, so adding every element never has to grow
                // the list.
                val list : MutableList<Any?> = ArrayList(obj.length())
                var i : Int  = 0
                while (i < obj.length()) {
                    list.add(jsonToJava(obj.get(i)))
                    i++
                }
                return list
            }
            // JSONObject.NULL marks an explicit JSON null; returning Kotlin null lets callers test
            // with == null instead of comparing against the marker.
            return if (obj == JSONObject.NULL) null else obj
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun jsonToMap(jsonObject: JSONObject): HashMap<String, Any?> {
            // HashMap keeps no key order, so the member order of the source object is lost in the
            // result.
            val hashMap : HashMap<String, Any?> = HashMap(jsonObject.length())
            for (key in jsonObject.keys()) {
                hashMap.put(key, jsonToJava(jsonObject[key]));
            }
            return hashMap
        }

        @JvmStatic
        fun setVisible(view: View, visible: Boolean) {
            // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        /**
         * Runs a card body from sixteen values: it wraps modifier with semantics built from
         * isLoading, copies the fields of cardColors, topContent, content, cardPadding and
         * cardHeight into new M_2, J_2, L_2, I_2 and U2.K_2 values, builds a content lambda from
         * six parameters, and passes everything to android.support.v4.media.session.a_2.r.
         * content, cardPadding and cardHeight are nullable in the signature but must be non-null
         * whenever the body runs. changed, changed1 and changed2 carry slots for ten, ten and two
         * values.
         */
        @JvmStatic
        fun buildSelectionCard(
                isLoading: Boolean,
                onClick: dc.a_2?,
                shape: m0_2,
                cardBorder: c_2,
                modifier: s_2,
                enabled: Boolean,
                border: c_2,
                tonalElevation: Float,
                cardColors: G_2,
                topContent: y_2,
                content: F_2?,
                cardPadding: x_2?,
                cardHeight: A_2?,
                titleShaderFrameRate: Float,
                valueAnimation: N_2,
                titleAnimation: N_2,
                composer: o_2,
                changed: Int,
                changed1: Int,
                changed2: Int
        ) {
            // Not passed anywhere on its own; it only fills slot 8 of dirty1 through
            // composer.d(defaultSize).
            val defaultSize = z_2.a
            composer.W(-745565191)
            // Each argument owns a 3-bit slot starting at bit 3k + 1: the slot is kept from
            // changed when the caller already filled it, otherwise it gets 4·8^k when the composer
            // check returns true and 2·8^k when false. For isLoading, slot 0, that is 4 or 2; for
            // onClick, slot 1, 32 or 16.
            var dirty = if ((changed and 6) == 0) (if (composer.h(isLoading)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.i(onClick)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.g(shape)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.i(cardBorder)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.g(modifier)) 16384 else 8192)
            if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.h(enabled)) 131072 else 65536)
            if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.i(null)) 1048576 else 524288)
            if ((changed and 0xc00000) == 0) dirty = dirty or (if (composer.i(null)) 8388608 else 4194304)
            if ((changed and 0x6000000) == 0) dirty = dirty or (if (composer.i(null)) 67108864 else 33554432)
            if ((changed and 0x30000000) == 0) dirty = dirty or (if (composer.i(null)) 536870912 else 268435456)
            // dirty1 packs the next ten arguments, border through valueAnimation, in the same slot
            // layout, using composer.d for the Float values and composer.g or composer.i for the
            // rest.
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.i(border)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) dirty1 = dirty1 or (if (composer.d(tonalElevation)) 32 else 16)
            if ((changed1 and 0x180) == 0) dirty1 = dirty1 or (if (composer.g(cardColors)) 256 else 128)
            if ((changed1 and 0xc00) == 0) dirty1 = dirty1 or (if (composer.g(topContent)) 2048 else 1024)
            if ((changed1 and 0x6000) == 0) dirty1 = dirty1 or (if (composer.g(content)) 16384 else 8192)
            if ((changed1 and 0x30000) == 0) dirty1 = dirty1 or (if (composer.g(cardPadding)) 131072 else 65536)
            if ((changed1 and 0x180000) == 0) dirty1 = dirty1 or (if (composer.g(cardHeight)) 1048576 else 524288)
            if ((changed1 and 0xc00000) == 0) dirty1 = dirty1 or (if (composer.d(titleShaderFrameRate)) 8388608 else 4194304)
            if ((changed1 and 0x6000000) == 0) dirty1 = dirty1 or (if (composer.d(defaultSize)) 67108864 else 33554432)
            if ((changed1 and 0x30000000) == 0) dirty1 = dirty1 or (if (composer.g(valueAnimation)) 536870912 else 268435456)
            // dirty2 holds titleAnimation in slot 0 and one more slot at bits 4 to 6.
            var dirty2 = if ((changed2 and 6) == 0) changed2 or (if (composer.g(titleAnimation)) 4 else 2) else changed2
            if ((changed2 and 0x30) == 0) dirty2 = dirty2 or (if (!composer.g(null)) 16 else 32)
            // The body is skipped only when bit 0 of dirty and dirty1 is clear, the 2-valued bit
            // of every slot is set in all three masks, and composer.y() returns true. 0x12492493
            // selects bit 0 plus bits 1, 4, 7 up to 28, and 306783378 is 0x12492492, the same bits
            // without bit 0; 0x13 and 18 test dirty2's two slots the same way.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12492493) == 306783378 && (dirty2 and 0x13) == 18 && composer.y()) {
                composer.O()
            } else {
                // (dirty and 0xe) == 4 means isLoading's slot holds exactly the 4 value; then D_2
                // is rebuilt even when composer.I() returned a stored one, and it is also built
                // when I() returns the b0.k.a marker, after which composer.f0 stores it.
                val selectedChanged = (dirty and 0xe) == 4
                var semantics = composer.I()
                if (selectedChanged || semantics === b0.k.a) {
                    semantics = D_2(0, isLoading)
                    composer.f0(semantics)
                }
                // The semantics object is attached through AppendedSemanticsElement with true as
                // its second argument and combined with the caller's modifier by n_2.d.
                val semanticsModifier = n_2.d(AppendedSemanticsElement(semantics as dc.c_2, true), modifier)
                // Ten values come from eight fields: e and g are each passed twice, at positions 5
                // and 9 and at 7 and 10; cardPadding is copied into I_2 the same way below.
                val m_: M_2 = M_2(
                    cardColors.a, cardColors.b, cardColors.c, cardColors.d, cardColors.e,
                    cardColors.f, cardColors.g, cardColors.h, cardColors.e, cardColors.g
                )
                val j_3: J_2 = J_2(
                    topContent.a, topContent.b, topContent.c, topContent.d, topContent.e, topContent.f, topContent.g,
                    topContent.h, topContent.i, topContent.j, topContent.k, topContent.l, topContent.m, topContent.n
                )
                // The !! here and on cardPadding and cardHeight throws NullPointerException when
                // any of them is null while the body runs; the skip branch never reaches these
                // lines.
                val l_3: L_2 = L_2(content!!.a, content.b)
                val i_3: I_2 = I_2(
                    cardPadding!!.a, cardPadding.b, cardPadding.c, cardPadding.d, cardPadding.e,
                    cardPadding.f, cardPadding.g, cardPadding.h, cardPadding.e, cardPadding.g
                )
                val k_2: U2.K_2 = U2.K_2(cardHeight!!.a, cardHeight.b, cardHeight.c, cardHeight.d, cardHeight.e, cardHeight.f)
                // The lambda is built from titleShaderFrameRate, shape, border, valueAnimation,
                // cardBorder and titleAnimation and handed to d_2.e with a fixed integer and the
                // composer.
                val cardContent = d_2.e(
                    -2081398503,
                    B_2(titleShaderFrameRate, shape, border, valueAnimation, cardBorder, titleAnimation),
                    composer
                )
                // Flags are repacked into the callee's slot order: dirty and 0x7e keeps slots 0
                // and 1, shifting right by 6 moves slot k to k - 2, and dirty1 shl 12 moves
                // dirty1's slot 1 to slot 5. Example: enabled in slot 5 marked 4 sets bit 17
                // (131072); after shr 6 it is bit 11 (2048), inside 0x1c00, the callee's slot 3
                // where enabled is passed. The second mask keeps dirty2's slot 1 and fixes slot 2
                // at 0x180.
                val shifted = dirty shr 6
                android.support.v4.media.session.a_2.r(
                    isLoading, onClick, semanticsModifier, enabled, tonalElevation, m_, j_3, l_3, i_3, k_2,
                    cardContent, composer,
                    (dirty and 0x7e) or (shifted and 0x1c00) or (shifted and 0xe000) or ((dirty1 shl 12) and 0x70000),
                    (dirty2 and 0x70) or 0x180,
                    0
                )
            }
            // Runs after both the skip and the body branch; when composer.s() is non-null, its d
            // field gets a C built from every original argument and the original changed, changed1
            // and changed2, not the computed dirty masks.
            val scope = composer.s()
            if (scope != null) {
                scope.d = C(
                    isLoading, onClick, shape, cardBorder, modifier, enabled, border, tonalElevation, cardColors,
                    topContent, content, cardPadding, cardHeight, titleShaderFrameRate, valueAnimation, titleAnimation,
                    changed, changed1, changed2
                )
            }
        }

        /**
         * Renders a clickable rounded surface whose content is built from date and context by
         * C9.f_2; the click handler is i_2(enabled, onClick), kept in the composer, and the clip
         * and the surface both use f_2.b with the same radius of 8.
         */
        @JvmStatic
        fun reminderTimeButton(
            modifier: s_2,
            date: Date,
            enabled: Boolean,
            onClick: dc.a_2,
            composer: o_2,
            changed: Int
        ) {
            composer.W(1717081741)
            // Unlike the other methods here, every slot is asked of the composer and OR-ed in even
            // when changed already has bits there; the only caller shown, setReminderTimeView,
            // passes 0. Slots are modifier 0, date 1, enabled 2, onClick 3.
            val dirty = changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.i(date)) 32 else 16) or
                (if (composer.h(enabled)) 256 else 128) or (if (composer.i(onClick)) 2048 else 1024)
            // 0x493 picks bit 0 and the 2-valued bits of all four slots; 1170 is 0x492, meaning
            // all four are set and bit 0 is clear.
            if ((dirty and 0x493) == 1170 && composer.y()) {
                composer.O()
            } else {
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                composer.U(94517132)
                // Bits 0x380 equal 256 when enabled's slot holds the 4 value, and 0x1c00 equals
                // 2048 when onClick's does; either one rebuilds the handler, since i_2 is
                // constructed from both.
                val inputsChanged = ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048)
                var click = composer.I()
                if (inputsChanged || click === b0.k.a) {
                    click = i_2(enabled, onClick)
                    composer.f0(click)
                }
                val onChipClick = click as dc.a_2
                composer.q(false)
                val clickable = androidx.compose.foundation.a_2.d(7, onChipClick, null, modifier, false)
                val cornerRadius = 8f
                val clipped = androidx.datastore.preferences.protobuf.d_2.m(clickable, f_2.b(cornerRadius))
                // The surface color is read from the d0_2.a local through b0_2.h(), so it comes
                // from the composition rather than from a parameter.
                val surfaceColor = (composer.k(d0_2.a) as b0_2).h()
                fc.a_2.b(
                    clipped, f_2.b(cornerRadius), surfaceColor, null, 0.0f,
                    d_2.e(1823515210, C9.f_2(2, date, context), composer), composer, 1572864, 56
                )
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = Ea.o_2(modifier, date, enabled, onClick, changed, 2)
            }
        }

        /**
         * Lays out a column with a heading and three linkItem rows: the first two carry the
         * actions T8.c_2(activity, 0) and T8.c_2(activity, 1), the third a title and a subtitle
         * string and no click. Only changed is taken, so the body is skipped just when changed is
         * 0 and composer.y() returns true.
         */
        @JvmStatic
        fun aboutSection(changed: Int, composer: o_2) {
            composer.W(1001431089)
            if (changed == 0 && composer.y()) {
                composer.O()
            } else {
                // activity comes from the Context read with
                // composer.k(AndroidCompositionLocals_androidKt.b), passed through e_2.A, and is
                // the only input the two stored actions depend on.
                val activity = e_2.A(composer.k(AndroidCompositionLocals_androidKt.b) as Context)
                val padding = androidx.compose.foundation.layout.a_2.n(p_2.a, 72f, 0.0f, 2)
                val columnPolicy = u_2.a(j_2.c, n0.c_2.x, composer, 0)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materialized = n0.a_2.c(composer, padding)
                val factory = M0.j_2.b
                // The node sequence here is the same one setReminderTimeView uses: composer.Y(),
                // then composer.l(factory) when composer.O is true or composer.i0() otherwise,
                // then measure policy, local map and modifier set through b0.b_2.z with the M0.j_2
                // setters; composer.q(true) follows the last child.
                composer.Y()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.i0()
                }
                b0.b_2.z(composer, M0.j_2.g, columnPolicy)
                b0.b_2.z(composer, M0.j_2.f, localMap)
                val setKeyHash = M0.j_2.i
                // The key hash is rewritten only when composer.O is true or the stored value
                // differs from composer.P, read before the node was started.
                if (composer.O || composer.I() != compositeKeyHash) {
                    s1.e_2.A(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                b0.b_2.z(composer, M0.j_2.d, materialized)
                l0_2.b(
                    h8.l_2.U(2131886303, composer), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null,
                    (composer.k(n0_2.a) as U2.m0_2).f, composer, 0, 0, 65534
                )
                val firstTitle = h8.l_2.U(2131886301, composer)
                composer.U(2026932077)
                // The first action is rebuilt when composer.i(activity) is true or I() returns the
                // b0.k.a marker; otherwise the stored T8.c_2 is reused. The second action follows
                // the same rule inside its own composer.U call.
                val firstChanged = composer.i(activity)
                var firstAction = composer.I()
                val empty = b0.k.a
                if (firstChanged || firstAction === empty) {
                    firstAction = T8.c_2(activity, 0)
                    composer.f0(firstAction)
                }
                val onFirstClick = firstAction as dc.a_2
                composer.q(false)
                // defaults 2 marks linkItem's subtitle as defaulted, so the null passed here is
                // what it uses.
                linkItem(firstTitle, null, onFirstClick, composer, 0, 2)
                val secondTitle = h8.l_2.U(2131886302, composer)
                composer.U(2026939025)
                val secondChanged = composer.i(activity)
                var secondAction = composer.I()
                if (secondChanged || secondAction === empty) {
                    secondAction = T8.c_2(activity, 1)
                    composer.f0(secondAction)
                }
                val onSecondClick = secondAction as dc.a_2
                composer.q(false)
                linkItem(secondTitle, null, onSecondClick, composer, 0, 2)
                // defaults 4 marks the click as defaulted instead: linkItem replaces the null with
                // a stored B2.b_2(8), and both strings are shown.
                linkItem(h8.l_2.U(2131886299, composer), h8.l_2.U(2131886300, composer), null, composer, 0, 4)
                composer.q(true)
            }
            val scope = composer.s()
            if (scope != null) {
                // Ka.b_2 gets only changed and the constant 2, because aboutSection has no other
                // arguments.
                scope.d = Ka.b_2(changed, 2)
            }
        }

        /**
         * Shows one row as a defaultSelectionCard with title as headline and subtitle as
         * supporting text. defaults is a bitmask: bit value 2 makes subtitle null and bit value 4
         * replaces onClick with a B2.b_2(8). The replaced values, not the arguments, are what the
         * object stored in scope.d at the end receives.
         */
        @JvmStatic
        fun linkItem(
            title: String,
            subtitle: String?,
            onClick: dc.a_2?,
            composer: o_2,
            changed: Int,
            defaults: Int
        ) {
            composer.W(1147459418)
            val titleDirty = changed or (if (composer.g(title)) 4 else 2)
            val subtitleDefault = defaults and 2
            var subtitleValue = subtitle
            // A defaulted subtitle gets 0x30 in slot 1 without asking the composer, and a
            // defaulted click gets 0x180 in slot 2 below.
            val subtitleDirty = if (subtitleDefault != 0) {
                titleDirty or 0x30
            } else {
                titleDirty or (if (composer.g(subtitle)) 32 else 16)
            }
            val clickDefault = defaults and 4
            var clickAction = onClick
            val dirty = if (clickDefault != 0) {
                subtitleDirty or 0x180
            } else {
                subtitleDirty or (if (composer.i(onClick)) 256 else 128)
            }
            // 0x93 tests bit 0 and the 2-valued bits of the three slots; 146 is 0x92, meaning all
            // three are set.
            if ((dirty and 0x93) == 146 && composer.y()) {
                composer.O()
            } else {
                if (subtitleDefault != 0) {
                    subtitleValue = null
                }
                if (clickDefault != 0) {
                    composer.U(-1125948732)
                    var noAction = composer.I()
                    // Built only when I() returns the b0.k.a marker, so later passes reuse the
                    // same B2.b_2(8) instance for as long as I() returns it.
                    if (noAction === b0.k.a) {
                        noAction = B2.b_2(8)
                        composer.f0(noAction)
                    }
                    clickAction = noAction as dc.a_2
                    composer.q(false)
                }
                val padding = androidx.compose.foundation.layout.a_2.p(p_2.a, 0.0f, 16f, 0.0f, 0.0f, 13)
                val colorScheme = U2.o_2.a
                // Content colors come from the U2.o_2.a color scheme: U2.o_2.b(scheme, 4f) plus
                // the scheme's e() and i(), with 0L for the other three colors and 16372 passed as
                // given.
                val contentColors = z_2.a(
                    U2.o_2.b(composer.k(colorScheme) as m_2, 4f), (composer.k(colorScheme) as m_2).e(), 0L,
                    (composer.k(colorScheme) as m_2).i(), 0L, 0L, composer, 16372
                )
                val colors = z_2.c(Ja.a_2.a, 254)
                // (dirty shr 3) and 0x70 moves onClick from slot 2 into slot 1, the callee's
                // onClick slot, e.g. 256 becomes 32; 0x30000d86 presets slots 0, 2, 3 and 9 to 6.
                // defaults 124400 has bit 0x2000 set, so elevation becomes z_2.b(255), and since
                // bit 0 of the flags is clear the callee's default branch also forces enabled to
                // true when its body runs.
                defaultSelectionCard(
                    false, clickAction, d_2.e(879104634, Ea.d_2(title, 5), composer), padding, false,
                    d_2.e(384459795, Ea.d_2(subtitleValue, 6), composer), 0.0f, colors, contentColors,
                    null, null, null, composer, ((dirty shr 3) and 0x70) or 0x30000d86, 124400
                )
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = D9.d_2(title, subtitleValue, clickAction, changed, defaults)
            }
        }

        // Packs the value into the high 32 bits, leaving the low 32 bits zero.
        @JvmStatic
        fun toLongPair(x: Int): Long {
            // Worked values: 3 gives 12884901888, that is 3·2^32; a negative input is
            // sign-extended before the shift, so -1 gives 0xFFFFFFFF00000000. The OR with (0L and
            // 4294967295L) always adds 0.
            return x.toLong() shl 32 or (0L and 4294967295L);
        }

        /**
         * Lays out a lazy list in vertical orientation: it keeps an item provider from content and
         * state, a semantics state, a coroutine scope and a measure policy in the composer, then
         * passes them with a modifier chain to J.z_2.a. Slots 4 and 5 of dirty track the literals
         * false and true rather than parameters, and the rebuild checks treat them like arguments.
         * userScrollEnabled alone decides whether a scroll modifier from I.f_2(state) is added.
         */
        @JvmStatic
        fun lazyColumn(
            modifier: s_2,
            state: I.A_2,
            layoutConfig: I.e_2,
            contentPadding: m0_2,
            flingBehavior: B.n_2,
            userScrollEnabled: Boolean,
            overscroll: z.m_2,
            verticalArrangement: F.h_2,
            horizontalAlignment: F.b_2,
            content: dc.c_2,
            composer: o_2,
            changed: Int,
            changed1: Int
        ) {
            composer.W(708740370)
            var dirty = if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.g(state)) 32 else 16)
            if ((changed and 0x180) == 0) {
                // Bit 0x200 of changed chooses how layoutConfig is compared: composer.g when the
                // bit is clear, composer.i when it is set.
                dirty = dirty or (if (if ((changed and 0x200) == 0) composer.g(layoutConfig) else composer.i(layoutConfig)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.g(contentPadding)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.h(false)) 16384 else 8192)
            if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.h(true)) 131072 else 65536)
            if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.g(flingBehavior)) 1048576 else 524288)
            if ((changed and 0xc00000) == 0) dirty = dirty or (if (composer.h(userScrollEnabled)) 8388608 else 4194304)
            if ((changed and 0x6000000) == 0) dirty = dirty or (if (composer.g(overscroll)) 67108864 else 33554432)
            if ((changed and 0x30000000) == 0) dirty = dirty or (if (composer.g(verticalArrangement)) 536870912 else 268435456)
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.g(horizontalAlignment)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) dirty1 = dirty1 or (if (composer.i(content)) 32 else 16)
            // composer.L receives bit 0 of dirty and whether any slot lacks its 2-valued bit; when
            // it returns false only composer.O() runs, in the else at the end.
            if (composer.L(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
                composer.Q()
                var scrollModifier: s_2 = p_2.a
                val empty = b0.k.a
                // With bit 0 of changed set and composer.x() false, composer.O() is called before
                // composer.r(); the arguments are used as passed either way.
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.O()
                }
                composer.r()
                val stateBits = dirty shr 3
                val stateFlags = stateBits and 0xe
                val itemFlags = stateFlags or (dirty1 and 0x70)
                val latestContent = b0.b_2.y(content, composer)
                // This test drives the later rebuilds too: for a slot value v, (v xor 6) > 4 holds
                // only for 0, which defers to composer.g; v = 4 forces a rebuild; 2 and 6 keep the
                // stored value. Example: 4 xor 6 = 2, not above 4, but 4 and 6 = 4, so true.
                // itemFlags brings state's slot to bits 1 to 3 via dirty shr 3.
                val providerChanged = (((itemFlags and 0xe) xor 6) > 4 && composer.g(state)) || (itemFlags and 6) == 4
                var itemProvider = composer.I()
                if (providerChanged || itemProvider === empty) {
                    val stateClass = V0_2::class.java
                    val policy = S_2.d
                    // Both values come from b0.b_2.q with the S_2.d policy; intervals is built
                    // from latestContent, and provider from intervals and state.
                    val intervals = b0.b_2.q(policy, H.n_2(1, latestContent))
                    val provider = b0.b_2.q(policy, G0.d_2(1, intervals, state))
                    // What gets stored is H.m_2 built from V0_2's class, provider, the name value
                    // and the getter signature getValue()Ljava/lang/Object;, and later code uses
                    // it only through the jc.g_2 cast as providerRef.
                    itemProvider = H.m_2(0, 1, stateClass, provider, "value", "getValue()Ljava/lang/Object;")
                    composer.f0(itemProvider)
                }
                val providerRef = itemProvider as jc.g_2
                // semanticsFlags keeps state in slot 0 and brings the false literal from dirty
                // slot 4 into slot 1 via dirty shr 9, so I.D_2(state) is rebuilt by either slot's
                // rule.
                val semanticsFlags = stateFlags or ((dirty shr 9) and 0x70)
                val semanticsChanged =
                    ((((semanticsFlags and 0xe) xor 6) > 4 && composer.g(state)) || (semanticsFlags and 6) == 4) or
                        ((((semanticsFlags and 0x70) xor 0x30) > 32 && composer.h(false)) || (semanticsFlags and 0x30) == 32)
                var semanticState = composer.I()
                if (semanticsChanged || semanticState === empty) {
                    semanticState = I.D_2(state)
                    composer.f0(semanticState)
                }
                val lazySemanticState = semanticState as I.D_2
                var rememberedScope = composer.I()
                // Created once with b0.b_2.o and never rebuilt, since only the marker check guards
                // it.
                if (rememberedScope === empty) {
                    rememberedScope = b0.b_2.o(composer)
                    composer.f0(rememberedScope)
                }
                val coroutineScope = rememberedScope as nc.B_2
                val graphicsContext = composer.k(t0_2.g) as u0.u_2
                // Z_2.a is passed only when the t0_2.v local reads false; otherwise the measure
                // policy gets null.
                val runtimeOnlyHandler: J.B_2? = if (!(composer.k(t0_2.v) as Boolean)) Z_2.a else null
                // policyFlags keeps dirty slots 1 to 5 in place, moves horizontalAlignment from
                // dirty1 slot 0 to slot 6 with shl 18, and verticalArrangement from dirty slot 9
                // to slot 7 with shr 6. Example: dirty1 value 4 becomes 4 shl 18 = 1048576, which
                // the 0x180000 test below reads as a forced rebuild.
                val policyFlags = (dirty and 0x7fff0) or ((dirty1 shl 18) and 0x380000) or ((dirty shr 6) and 0x1c00000)
                val partChanged =
                    ((((policyFlags and 0x70) xor 0x30) > 32 && composer.g(state)) || (policyFlags and 0x30) == 32) or
                        ((((policyFlags and 0x380) xor 0x180) > 256 && composer.g(layoutConfig)) || (policyFlags and 0x180) == 256) or
                        ((((policyFlags and 0x1c00) xor 0xc00) > 2048 && composer.g(contentPadding)) || (policyFlags and 0xc00) == 2048) or
                        ((((0xe000 and policyFlags) xor 0x6000) > 16384 && composer.h(false)) || (policyFlags and 0x6000) == 16384)
                val policyChanged =
                    ((((0x70000 and policyFlags) xor 0x30000) > 131072 && composer.h(true)) || (policyFlags and 0x30000) == 131072) or
                        partChanged or
                        ((((policyFlags and 0x380000) xor 0x180000) > 1048576 && composer.g(horizontalAlignment)) || (policyFlags and 0x180000) == 1048576) or
                        ((((policyFlags and 0x1c00000) xor 0xc00000) > 8388608 && composer.g(verticalArrangement)) || (policyFlags and 0xc00000) == 8388608) or
                        // graphicsContext has no slot, so composer.g(graphicsContext) is asked on
                        // every pass and can trigger a new policy by itself.
                        composer.g(graphicsContext)
                var measurePolicy = composer.I()
                if (policyChanged || measurePolicy === empty) {
                    measurePolicy = I.p_2(
                        state, contentPadding, providerRef, layoutConfig, verticalArrangement, horizontalAlignment,
                        coroutineScope, graphicsContext, runtimeOnlyHandler
                    )
                    composer.f0(measurePolicy)
                }
                val policy = measurePolicy as dc.e_2
                val orientation = B.t0_2.Vertical
                // Each branch opens its own group with composer.U and closes it with
                // composer.q(false), the disabled one with nothing in between; when disabled,
                // scrollModifier stays p_2.a.
                if (userScrollEnabled) {
                    composer.U(-1614890700)
                    // stateBits and 6 equals stateFlags and 6, so this is the same state-slot test
                    // as for the item provider.
                    val scrollChanged = ((stateFlags xor 6) > 4 && composer.g(state)) || (stateBits and 6) == 4
                    var scrollState = composer.I()
                    if (scrollChanged || scrollState === empty) {
                        scrollState = I.f_2(state)
                        composer.f0(scrollState)
                    }
                    scrollModifier = androidx.compose.foundation.lazy.layout.a_2.a(scrollState as I.f_2, state.n, false, orientation)
                    composer.q(false)
                } else {
                    composer.U(-1614595456)
                    composer.q(false)
                }
                // Modifiers are applied in this order: the caller's modifier, state.k, state.l,
                // the lazy-layout semantics from providerRef and lazySemanticState,
                // scrollModifier, state.m.i, then the foundation wrapper that takes flingBehavior,
                // state.f and overscroll.
                J.z_2.a(
                    providerRef,
                    androidx.compose.foundation.a_2.k(
                        androidx.compose.foundation.lazy.layout.a_2.b(
                            modifier.a(state.k).a(state.l), providerRef, lazySemanticState, orientation,
                            userScrollEnabled, false
                        ).a(scrollModifier).a(state.m.i),
                        state, orientation, userScrollEnabled, false, flingBehavior, state.f, false, overscroll
                    ),
                    state.o, policy, composer, 0
                )
            } else {
                composer.O()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = I.n_2(
                    modifier, state, layoutConfig, contentPadding, flingBehavior, userScrollEnabled, overscroll,
                    verticalArrangement, horizontalAlignment, content, changed, changed1
                )
            }
        }

        /**
         * Fills defaults and delegates to buildSelectionCard, with z_2.e as shape and z_2.g in the
         * titleShaderFrameRate position. When the body runs with bit 0 of changed clear, enabled,
         * tonalElevation, border and glow are replaced by true, z_2.c and built defaults, and
         * elevation by z_2.b(255) when defaults has bit 0x2000; with bit 0 set and composer.x()
         * false the caller's values are kept.
         */
        @JvmStatic
        fun defaultSelectionCard(
            selected: Boolean,
            onClick: dc.a_2?,
            headline: c_2,
            modifier: s_2,
            enabled: Boolean,
            supporting: c_2,
            tonalElevation: Float,
            colors: G_2,
            contentColors: y_2,
            elevation: F_2?,
            border: x_2?,
            glow: A_2?,
            composer: o_2,
            changed: Int,
            defaults: Int
        ) {
            var enabledValue = enabled
            var elevationValue = tonalElevation
            composer.W(2141784561)
            var dirty = if ((changed and 6) == 0) (if (composer.h(selected)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.i(onClick)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.i(headline)) 256 else 128)
            // 0x6db6000 forces slots 4 through 8 to 6 without asking the composer, so they always
            // carry the 2-valued bit the skip test looks for; supporting is then checked into slot
            // 9 (0x30000000).
            var dirtyFull = (if ((changed and 0xc00) == 0) dirty or (if (composer.g(modifier)) 2048 else 1024) else dirty) or 0x6db6000
            if ((0x30000000 and changed) == 0) {
                dirtyFull = dirtyFull or (if (composer.i(supporting)) 536870912 else 268435456)
            }
            // dirty1 starts with slot 0 fixed at 6, colors in slot 1 and contentColors in slot 2;
            // elevation's slot 3 gets 2048 only when it is not defaulted and composer.g(elevation)
            // is true, and 0x192000 presets slots 4, 5 and 6.
            val colorFlags = (if (composer.g(colors)) 32 else 16) or 6 or (if (composer.g(contentColors)) 256 else 128)
            var elevationFlag = 2048
            var elevationArg = elevation
            if ((defaults and 0x2000) == 0) {
                if (!composer.g(elevation)) {
                    elevationFlag = 1024
                }
            } else {
                elevationFlag = 1024
            }
            var dirty1 = colorFlags or elevationFlag or 0x192000
            val borderArg: x_2?
            val glowArg: A_2?
            if ((0x12492493 and dirtyFull) == 306783378 && (0x92493 and dirty1) == 599186 && composer.y()) {
                composer.O()
                borderArg = border
                glowArg = glow
            } else {
                composer.Q()
                val dirtyDefaults: Int
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.O()
                    // 0x7e000.inv() clears slots 4 and 5 (bits 13 to 18), and with elevation
                    // defaulted 0x1c00.inv() clears its slot 3 too.
                    dirtyDefaults = (if ((defaults and 0x2000) != 0) dirty1 and 0x1c00.inv() else dirty1) and 0x7e000.inv()
                    borderArg = border
                    glowArg = glow
                } else {
                    elevationValue = z_2.c
                    if ((defaults and 0x2000) != 0) {
                        elevationArg = z_2.b(255)
                        dirty1 = dirty1 and 0x1c00.inv()
                    }
                    // The default border set has eight entries, all b_2.d except the seventh, a
                    // b_2 built from b1.o_2.a(2f, scheme.a()); the default glow is six copies of
                    // U2.s_2.c.
                    val noBorder = b_2.d
                    val selectedBorder = b_2(b1.o_2.a(2f, (composer.k(U2.o_2.a) as m_2).a()), null, 6)
                    borderArg = x_2(noBorder, noBorder, noBorder, noBorder, noBorder, noBorder, selectedBorder, noBorder)
                    val noGlow = U2.s_2.c
                    glowArg = A_2(noGlow, noGlow, noGlow, noGlow, noGlow, noGlow)
                    dirtyDefaults = dirty1 and 0x7e000.inv()
                    // enabled is forced to true on this branch, whatever the caller passed.
                    enabledValue = true
                }
                composer.r()
                val typography = n0_2.a
                val headlineStyle = (composer.k(typography) as U2.m0_2).h
                val supportingStyle = (composer.k(typography) as U2.m0_2).m
                // shl 3 moves each dirtyFull slot up by one to make room for shape at slot 2:
                // modifier's slot 3 value 2048 becomes 16384, inside 0xe000, buildSelectionCard's
                // modifier slot 4. Slots 0 and 1 are copied unshifted and slot 2 is fixed at
                // 0x180.
                val shiftedDirty = dirtyFull shl 3
                // In the second mask, (dirtyFull shr 27) and 0xe brings supporting from slot 9 to
                // slot 0, the callee's border, shiftedDefaults moves colors, contentColors and
                // elevation to slots 2, 3 and 4, and 0x6000030 fixes slots 1 and 8.
                val shiftedDefaults = dirtyDefaults shl 3
                buildSelectionCard(
                    selected, onClick, z_2.e, headline, modifier, enabledValue, supporting, elevationValue, colors,
                    contentColors, elevationArg, borderArg, glowArg, z_2.g, headlineStyle, supportingStyle, composer,
                    (shiftedDirty and 0x70000000) or ((dirtyFull and 0xe) or 0x180 or (dirtyFull and 0x70) or
                        (shiftedDirty and 0x1c00) or (shiftedDirty and 0xe000) or (shiftedDirty and 0x70000) or
                        (shiftedDirty and 0x380000) or (shiftedDirty and 0x1c00000) or (shiftedDirty and 0xe000000)),
                    ((dirtyFull shr 27) and 0xe) or 0x6000030 or (shiftedDefaults and 0x380) or
                        (shiftedDefaults and 0x1c00) or (shiftedDefaults and 0xe000),
                    48
                )
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = E_2(
                    selected, onClick, headline, modifier, enabledValue, supporting, elevationValue, colors,
                    contentColors, elevationArg, borderArg, glowArg, changed, defaults
                )
            }
        }

        /**
         * Provides two values to content: color through P_2.j(color, q0_2.a), and through l2.a the
         * text style already provided there merged with textStyle by N_2.d.
         */
        @JvmStatic
        fun provideContentColorAndStyle(
            color: Long,
            textStyle: N_2,
            content: dc.e_2,
            composer: o_2,
            changed: Int
        ) {
            composer.W(-716124955)
            var dirty = if ((changed and 6) == 0) (if (composer.f(color)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.g(textStyle)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.i(content)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.y()) {
                composer.O()
            } else {
                val localTextStyle = l2.a
                val mergedStyle = (composer.k(localTextStyle) as N_2).d(textStyle)
                // ((dirty shr 3) and 0x70) moves content from slot 2 into slot 1 for b0.b_2.b,
                // whose first argument is the array of provided values; 8 is OR-ed in as given.
                b0.b_2.b(
                    arrayOf<b0.m0_2>(P_2.j(color, q0_2.a), localTextStyle.a(mergedStyle)),
                    content, composer, ((dirty shr 3) and 0x70) or 8
                )
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = r_2(color, textStyle, content, changed, 0)
            }
        }

        /**
         * Builds a reminder settings column: a title, a row with a label and a switch bound to a
         * stored enabled flag, a time chip via reminderTimeButton, and a save button whose action
         * G9.h_2 gets onReminderTimeSelected with both stored states. The selected time is created
         * only when composer.I() returns the marker, with no check on date, so a different date
         * passed later does not rebuild it.
         */
        @JvmStatic
        fun setReminderTimeView(
            modifier: p_2,
            date: Date?,
            onReminderTimeSelected: dc.c_2,
            composer: o_2,
            changed: Int
        ) {
            var initialDate = date
            composer.W(-123375798)
            // Slot 0 is forced to 6 for modifier without asking the composer; date and the
            // callback get their slots from composer.i.
            val dirty = changed or 6 or (if (composer.i(date)) 32 else 16) or (if (composer.i(onReminderTimeSelected)) 256 else 128)
            val usedModifier: p_2
            if ((dirty and 0x93) == 146 && composer.y()) {
                composer.O()
                usedModifier = modifier
            } else {
                // Only the skip branch keeps the caller's modifier; the body lays everything out
                // from p_2.a, and the object stored in scope.d receives usedModifier.
                usedModifier = p_2.a
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                composer.U(-1185268740)
                var rememberedTime = composer.I()
                val empty = b0.k.a
                if (rememberedTime === empty) {
                    if (date == null) {
                        // Without a stored time the reminder defaults to 20:00 today
                        val instance = Calendar.getInstance()
                        instance.set(Calendar.HOUR_OF_DAY, 20)
                        instance.set(Calendar.MINUTE, 0)
                        instance.set(Calendar.SECOND, 0)
                        initialDate = instance.time
                    }
                    // initialDate is the caller's date, or the 20:00 time computed above when date
                    // is null; b0.b_2.v wraps it and the result is stored once.
                    rememberedTime = b0.b_2.v(initialDate)
                    composer.f0(rememberedTime)
                }
                val selectedTime: V0_2 = rememberedTime as X_2
                var rememberedEnabled = P_2.k(composer, false, -1185260547)
                if (rememberedEnabled === empty) {
                    // The switch starts on only when a date was given, so a null date starts with
                    // reminders off and 20:00 as the selected time.
                    rememberedEnabled = b0.b_2.v(date != null)
                    composer.f0(rememberedEnabled)
                }
                val reminderEnabled = rememberedEnabled as X_2
                composer.q(false)
                val fullWidth = androidx.compose.foundation.layout.c_2.c(usedModifier, 1.0f)
                val largeSpacing = 24f
                val spacing = 16f
                // The column is full width and padded through a_2.m with 16 and 24; usedModifier
                // is also the base for every spacer and for the row below.
                val padded = androidx.compose.foundation.layout.a_2.m(fullWidth, spacing, largeSpacing)
                val columnPolicy = u_2.a(j_2.c, n0.c_2.x, composer, 0)
                val columnKeyHash = composer.P
                val columnLocalMap = composer.m()
                val columnMaterialized = n0.a_2.c(composer, padded)
                val factory = M0.j_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = M0.j_2.g
                b0.b_2.z(composer, setMeasurePolicy, columnPolicy)
                val setLocalMap = M0.j_2.f
                b0.b_2.z(composer, setLocalMap, columnLocalMap)
                val setKeyHash = M0.j_2.i
                if (composer.O || composer.I() != columnKeyHash) {
                    s1.e_2.A(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = M0.j_2.d
                b0.b_2.z(composer, setModifier, columnMaterialized)
                val titleText = h8.l_2.U(2131886642, composer)
                val typography = b3_2.b
                val titleStyle = (composer.k(typography) as a3_2).f
                val colors = d0_2.a
                Z2_2.b(
                    titleText, null, (composer.k(colors) as b0_2).e(), 0L, 0L, null, null, 0L, 0, false, 0, 0,
                    titleStyle, composer, 0, 0, 65530
                )
                F.c_2.c(composer, androidx.compose.foundation.layout.c_2.d(usedModifier, spacing))
                val rowModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.c_2.c(usedModifier, 1.0f), spacing, 0.0f, 2
                )
                // The row repeats the column's node sequence, reusing factory and the same
                // setters; 54 is passed as given.
                val rowPolicy = F.q0_2.a(j_2.g, n0.c_2.v, composer, 54)
                val rowKeyHash = composer.P
                val rowLocalMap = composer.m()
                val rowMaterialized = n0.a_2.c(composer, rowModifier)
                composer.Y()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.i0()
                }
                b0.b_2.z(composer, setMeasurePolicy, rowPolicy)
                b0.b_2.z(composer, setLocalMap, rowLocalMap)
                if (composer.O || composer.I() != rowKeyHash) {
                    s1.e_2.A(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                b0.b_2.z(composer, setModifier, rowMaterialized)
                val enableText = h8.l_2.U(2131886634, composer)
                val enableStyle = (composer.k(typography) as a3_2).i
                Z2_2.b(
                    enableText, null, (composer.k(colors) as b0_2).e(), 0L, 0L, null, null, 0L, 0, false, 0, 0,
                    enableStyle, composer, 0, 0, 65530
                )
                val enabledValue = reminderEnabled.value as Boolean
                composer.U(-1598997380)
                var toggle = composer.I()
                if (toggle === empty) {
                    toggle = G9.g_2(0, reminderEnabled)
                    composer.f0(toggle)
                }
                val onToggle = toggle as dc.c_2
                composer.q(false)
                val thumbColor = da.a_2.u
                val checkedTrack = (composer.k(colors) as b0_2).e()
                val uncheckedThumb = (composer.k(colors) as b0_2).g()
                val uncheckedTrack = (composer.k(colors) as b0_2).e()
                // switchColors gets defaults 996, which is 4 + 32 + 64 + 128 + 256 + 512; none of
                // its default bits 1, 2, 8 or 16 is set, so the four colors given here are used as
                // they are.
                E2_2.a(
                    enabledValue, onToggle, null, false,
                    switchColors(thumbColor, checkedTrack, uncheckedThumb, uncheckedTrack, composer, 996),
                    composer, 48
                )
                composer.q(true)
                val sectionSpacing = 36f
                F.c_2.c(composer, androidx.compose.foundation.layout.c_2.d(usedModifier, sectionSpacing))
                val centered = HorizontalAlignElement(n0.c_2.y)
                val timeValue = selectedTime.value as Date
                // The chip shares the switch's enabled flag, and pickTime is C9.a_2 built from
                // context and selectedTime, rebuilt when composer.i(context) returns true.
                val chipEnabled = reminderEnabled.value as Boolean
                composer.U(1577837912)
                val contextChanged = composer.i(context)
                var pickTime = composer.I()
                if (contextChanged || pickTime === empty) {
                    pickTime = C9.a_2(2, context, selectedTime)
                    composer.f0(pickTime)
                }
                val onPickTime = pickTime as dc.a_2
                composer.q(false)
                reminderTimeButton(centered, timeValue, chipEnabled, onPickTime, composer, 0)
                val saveModifier = androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.layout.c_2.c(usedModifier, 1.0f), 0.0f, sectionSpacing, 0.0f, 0.0f, 13
                )
                val saveShape = f_2.b(largeSpacing)
                composer.U(1577853390)
                // Bits 0x380 equal 256 when the callback's slot holds the 4 value; only then, or
                // on the first pass, is G9.h_2 built again with the current
                // onReminderTimeSelected.
                val callbackChanged = (dirty and 0x380) == 256
                var save = composer.I()
                if (callbackChanged || save === empty) {
                    save = G9.h_2(onReminderTimeSelected, reminderEnabled, selectedTime, 0)
                    composer.f0(save)
                }
                val onSave = save as dc.a_2
                composer.q(false)
                android.support.v4.media.session.a_2.d(
                    onSave, saveModifier, false, null, saveShape, null, null, null,
                    d_2.e(232777264, G9.a_2(2), composer), composer, 805306416, 476
                )
                F.c_2.c(composer, androidx.compose.foundation.layout.c_2.d(usedModifier, spacing))
                composer.q(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = C9.d_2(changed, 2, usedModifier, date, onReminderTimeSelected)
            }
        }

        /**
         * Looks up a public constructor of c taking three IBinder values and a primitive boolean,
         * calls it with the two rectangles, the binder and false, and casts the result to IBinder.
         * Each of the four reflective failures is rethrown as P5.s_2 with a message naming the
         * class and the original as cause; an IllegalArgumentException from newInstance or a
         * failed cast is not caught by those branches and leaves through the outer catch
         * unchanged.
         */
        @JvmStatic
        fun createBinderInstance(
            c: Class<*>,
            overallEstRect: P5.r_2,
            targetNotCroppedRect: P5.r_2,
            binderAfterCropTransformations: IBinder
        ): IBinder {
            try {
                return try {
                    // getConstructor finds only public constructors whose parameter types match
                    // exactly, so any other signature, or a non-public one, raises
                    // NoSuchMethodException.
                    val constructor = c.getConstructor(
                        IBinder::class.java,
                        IBinder::class.java,
                        IBinder::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    constructor.newInstance(
                        overallEstRect,
                        targetNotCroppedRect,
                        binderAfterCropTransformations,
                        java.lang.Boolean.FALSE
                    ) as IBinder
                } catch (e: NoSuchMethodException) {
                    val className = c.name
                    // Class.getName is not empty for a loaded class, so the message normally ends
                    // with the class name; the other branch only rebuilds the fixed prefix.
                    throw P5.s_2(
                        if (className.isNotEmpty()) "Could not find the right constructor for $className" else String(
                            "Could not find the right constructor for ".toCharArray()
                        ), e
                    )
                } catch (e: InvocationTargetException) {
                    val className = c.name
                    throw P5.s_2(
                        if (className.isNotEmpty()) "Exception thrown by invoked constructor in $className" else String(
                            "Exception thrown by invoked constructor in ".toCharArray()
                        ), e
                    )
                } catch (e: InstantiationException) {
                    val className = c.name
                    throw P5.s_2(
                        if (className.isNotEmpty()) "Unable to instantiate the dynamic class $className" else String(
                            "Unable to instantiate the dynamic class ".toCharArray()
                        ), e
                    )
                } catch (e: IllegalAccessException) {
                    val className = c.name
                    throw P5.s_2(
                        if (className.isNotEmpty()) "Unable to call the default constructor of $className" else String(
                            "Unable to call the default constructor of ".toCharArray()
                        ), e
                    )
                }
            } catch (th2: Throwable) {
                throw th2
            }
        }

        /**
         * Suspends on nc.D_2.j with an S.p_2 built from action and block; an S.h_2 thrown from it
         * ends the call quietly, while every other exception reaches the caller.
         */
        @JvmStatic
        suspend fun invokeSuspending(
            action: dc.a_2,
            block: dc.e_2,
        ) {
            try {
                nc.D_2.j(S.p_2(action, block, null))
            } catch (ignored: S.h_2) {
            }
        }

        /**
         * Builds S.k from state and f first, then passes it to state.a with o and g0_2.Default;
         * the call suspends until state.a returns.
         */
        @JvmStatic
        suspend fun emitValue(
            state: S.A_2,
            o: Any?,
            f: Float,
        ) {
            val k1 = S.k(state, f, null)
            state.a(o, g0_2.Default, k1)
        }

        /**
         * Zero passes; any negative value throws IllegalArgumentException without a message.
         */
        @JvmStatic
        fun requireNonNegative(i: Int) {
            if (i < 0) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Returns one stored state that starts as false and is the same object on every pass; the
         * effect built below is handed to b0.b_2.f together with interactionSource.
         */
        @JvmStatic
        fun rememberBooleanState(interactionSource: D.k, composer: o_2, changed: Int): X_2 {
            var remembered = composer.I()
            val empty = b0.k.a
            if (remembered === empty) {
                remembered = b0.b_2.v(false)
                composer.f0(remembered)
            }
            val state = remembered as X_2
            // Same slot rule as in lazyColumn on changed: 4 forces a new D.g_2, 0 defers to
            // composer.g(interactionSource), and 2 or 6 keep the stored one.
            val sourceChanged = (((changed and 0xe) xor 6) > 4 && composer.g(interactionSource)) || (changed and 6) == 4
            var effect = composer.I()
            if (sourceChanged || effect === empty) {
                effect = D.g_2(interactionSource, state, null)
                composer.f0(effect)
            }
            b0.b_2.f(composer, effect as dc.e_2, interactionSource)
            return state
        }

        // Track colors use 0.54 (checked) and 0.38 (unchecked) alpha; disabled colors are blended over the surface.
        @JvmStatic
        fun switchColors(
            checkedThumbColor: Long,
            checkedTrackColor: Long,
            uncheckedThumbColor: Long,
            uncheckedTrackColor: Long,
            composer: o_2,
            defaults: Int
        ): w0_2 {
            // The default bits are applied in order, so with defaults 3 the checked track copies
            // the checked thumb that bit 1 just read from the d0_2.a local, not the argument. Bit
            // 8 takes the unchecked thumb from b0_2.i() and bit 16 the unchecked track from
            // b0_2.e().
            var checkedThumb = checkedThumbColor
            var checkedTrack = checkedTrackColor
            var uncheckedThumb = uncheckedThumbColor
            var uncheckedTrack = uncheckedTrackColor
            if ((defaults and 1) != 0) {
                checkedThumb = ((composer.k(d0_2.a) as b0_2).d.value as u0.p_2).a
            }
            if ((defaults and 2) != 0) {
                checkedTrack = checkedThumb
            }
            if ((defaults and 8) != 0) {
                uncheckedThumb = (composer.k(d0_2.a) as b0_2).i()
            }
            if ((defaults and 0x10) != 0) {
                uncheckedTrack = (composer.k(d0_2.a) as b0_2).e()
            }
            val localContentColor = k0_2.a
            val colors = d0_2.a
            val contentColor1 = (composer.k(localContentColor) as u0.p_2).a
            if ((composer.k(colors) as b0_2).j()) {
                u0.G_2.u(contentColor1)
            } else {
                u0.G_2.u(contentColor1)
            }
            // Each disabled color is the matching color at 0.38 alpha combined by u0.G_2.m with
            // b0_2.i(); the tracks get 0.54 or 0.38 alpha again when packed into w0_2, so a
            // disabled track carries both factors.
            val disabledCheckedThumb = u0.G_2.m(u0.p_2.b(0.38f, checkedThumb), (composer.k(colors) as b0_2).i())
            val contentColor2 = (composer.k(localContentColor) as u0.p_2).a
            if ((composer.k(colors) as b0_2).j()) {
                u0.G_2.u(contentColor2)
            } else {
                u0.G_2.u(contentColor2)
            }
            val disabledCheckedTrack = u0.G_2.m(u0.p_2.b(0.38f, checkedTrack), (composer.k(colors) as b0_2).i())
            val contentColor3 = (composer.k(localContentColor) as u0.p_2).a
            if ((composer.k(colors) as b0_2).j()) {
                u0.G_2.u(contentColor3)
            } else {
                u0.G_2.u(contentColor3)
            }
            val disabledUncheckedThumb = u0.G_2.m(u0.p_2.b(0.38f, uncheckedThumb), (composer.k(colors) as b0_2).i())
            val contentColor4 = (composer.k(localContentColor) as u0.p_2).a
            if ((composer.k(colors) as b0_2).j()) {
                u0.G_2.u(contentColor4)
            } else {
                u0.G_2.u(contentColor4)
            }
            val disabledUncheckedTrack = u0.G_2.m(u0.p_2.b(0.38f, uncheckedTrack), (composer.k(colors) as b0_2).i())
            // w0_2 takes checked thumb, checked track, unchecked thumb, unchecked track, then the
            // four disabled colors in the same order.
            return w0_2(
                checkedThumb, u0.p_2.b(0.54f, checkedTrack), uncheckedThumb, u0.p_2.b(0.38f, uncheckedTrack),
                disabledCheckedThumb, u0.p_2.b(0.54f, disabledCheckedTrack), disabledUncheckedThumb,
                u0.p_2.b(0.38f, disabledUncheckedTrack)
            )
        }

        /**
         * Any name for which lc.g_2.Z returns true fails with IllegalArgumentException before q_2
         * is constructed; otherwise context, c and name go to q_2 unchanged.
         */
        @JvmStatic
        fun buildDatabase(
            context: Context,
            c: Class<*>,
            name: String?
        ): q_2 {
            if (lc.g_2.Z(name)) {
                throw java.lang.IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            return q_2(context, c, name)
        }

        /**
         * Two nulls match through the identity test, a null first argument with a non-null second
         * returns false without calling equals, and otherwise obj.equals(obj2) decides.
         */
        @JvmStatic
        fun equalsNullSafe(obj: Any?, obj2: Any?): Boolean {
            return obj === obj2 || (obj != null && obj == obj2)
        }

        /**
         * Builds the icon on the first call only: the builder gets the name Outlined.Adjust, 24
         * for each of its four size values and one path of three command groups, each ended by
         * path.a(), filled with u0.M_2(u0.p_2.b). The result goes into adjustIcon, so later calls
         * return the same object.
         */
        @JvmStatic
        fun outlinedAdjust(): g_2 {
            val cached = adjustIcon
            if (cached != null) {
                return cached
            }
            val builder = A0.f_2("Outlined.Adjust", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = u0.M_2(u0.p_2.b)
            val path = A0.h_2(0)
            path.j(12.0f, 2.0f)
            path.b(6.49f, 2.0f, 2.0f, 6.49f, 2.0f, 12.0f)
            path.l(4.49f, 10.0f, 10.0f, 10.0f)
            path.l(10.0f, -4.49f, 10.0f, -10.0f)
            path.k(17.51f, 2.0f, 12.0f, 2.0f)
            path.a()
            path.j(12.0f, 20.0f)
            path.c(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
            path.l(3.59f, -8.0f, 8.0f, -8.0f)
            path.l(8.0f, 3.59f, 8.0f, 8.0f)
            path.l(-3.59f, 8.0f, -8.0f, 8.0f)
            path.a()
            path.j(15.0f, 12.0f)
            path.c(0.0f, 1.66f, -1.34f, 3.0f, -3.0f, 3.0f)
            path.l(-3.0f, -1.34f, -3.0f, -3.0f)
            path.l(1.34f, -3.0f, 3.0f, -3.0f)
            path.l(3.0f, 1.34f, 3.0f, 3.0f)
            path.a()
            A0.f_2.a(builder, path.a, fill)
            val icon = builder.b()
            adjustIcon = icon
            return icon
        }

        /**
         * Same caching scheme as outlinedAdjust, with the name AutoMirrored.Filled.ArrowBack and
         * true where outlinedAdjust passes false as the builder's eighth argument; the result
         * lives in arrowBackIcon.
         */
        @JvmStatic
        fun autoMirroredArrowBack(): g_2 {
            val cached = arrowBackIcon
            if (cached != null) {
                return cached
            }
            val builder = A0.f_2("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
            val fill = u0.M_2(u0.p_2.b)
            val path = A0.h_2(0)
            path.j(20.0f, 11.0f)
            path.f(7.83f)
            path.i(5.59f, -5.59f)
            path.h(12.0f, 4.0f)
            path.i(-8.0f, 8.0f)
            path.i(8.0f, 8.0f)
            path.i(1.41f, -1.41f)
            path.h(7.83f, 13.0f)
            path.f(20.0f)
            path.n(-2.0f)
            path.a()
            A0.f_2.a(builder, path.a, fill)
            val icon = builder.b()
            arrowBackIcon = icon
            return icon
        }

        @JvmStatic
        fun isMediaUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.getScheme() && "media" == uri.getAuthority()
        }

        /**
         * Each call makes a fresh p2.M_2(0), so no state object is reused between calls; executor,
         * tracer, label and block all go into the D6.j_2 task.
         */
        @JvmStatic
        fun launchOperation(
            tracer: Z2.x_2,
            label: String,
            executor: Executor,
            block: dc.a_2
        ): Z2.x_2 {
            val state = p2.M_2(0)
            // The state object is handed to the scheduled task, and the result holds that state and
            // the task's future, so the caller sees the work complete or fail.
            val future = a2.a_2.q(D6.j_2(executor, tracer, label, block, state))
            return Z2.x_2(state, future)
        }

        /**
         * The text must be a JSON object: malformed text or a top-level array such as [1] makes
         * the JSONObject constructor throw, and that JSONException is rethrown as IOException.
         * Example: {"a":null} yields a map with a mapped to null.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseJsonToMap(str: String): HashMap<String, Any?> {
            try {
                return jsonToMap(JSONObject(str))
            } catch (e2: JSONException) {
                throw IOException(e2)
            }
        }

        // Murmur3-style mixing of a single int
        @JvmStatic
        fun scrambleHash(i: Int): Int {
            // Multiplying in Long and truncating with toInt keeps the same low 32 bits as an
            // overflowing Int multiply, so the steps are multiply, rotate left by 15, multiply
            // again, all modulo 2^32; an input of 0 gives 0.
            return Integer.rotateLeft(
                (i.toLong() * -862048943).toInt(),
                15
            ).toLong().times(461845907).toInt()
        }

        /**
         * Takes bundle first, while putStringValue takes it last; both store value under key and
         * replace any earlier value for that key.
         */
        @JvmStatic
        fun putBundleValue(bundle: Bundle, key: String, value: Bundle) {
            bundle.putBundle(key, value);
        }

        @JvmStatic
        fun putStringValue(key: String, value: String, bundle: Bundle) {
            bundle.putString(key, value);
        }
    }

    abstract fun accept(first: Any?, second: Any?)
}
