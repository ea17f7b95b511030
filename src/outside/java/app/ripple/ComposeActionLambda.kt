/*
 * Bundles many unrelated no-argument actions into one Function0, where kind picks both the type
 * target is cast to and the action that runs on invoke. The actions include redrawing a ripple
 * node, launching a coroutine, building an input connection, grouping tracked items by key,
 * resuming a frame awaiter and dropping a cached file path. Each branch casts target itself, so a
 * target that does not fit its kind fails with ClassCastException only when invoked. Side-effect
 * branches return Unit; the others return the value they compute.
 */
package app.ripple

import B.X_2
import X.J1_2
import X.Y_2
import X.f0_2
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import b0.N_2
import b0.O_2
import b0.W_2
import b0.h0_2
import b0.p0_2
import b0.v0_2
import b2.Q_2
import c1.B_2
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.functions.Function0
import l0.t_2
import nc.D_2
import v.E_2
import v.I_2
import y.e0_2
import z.n0_2
import z.y0_2

/**
 * kind is fixed at construction. RippleIndicationNode builds kind 0 with itself as target and uses
 * it as the onInvalidate callback for its ripple view.
 */
class ComposeActionLambda(
    val target: Any?,
    val kind: Int,
) : Function0<Any?> {

    @Suppress("UNUSED_PARAMETER")
    constructor(target: b0.o_2, marker: W_2) : this(target, 4)

    /**
     * Removes the file's absolute path from Q_2.c while holding Q_2.d, so the removal is
     * serialized with any other code that locks Q_2.d.
     */
    private fun clearFileCache(): Any {
        val lock = Q_2.d
        val file = target as File
        synchronized(lock) { Q_2.c.remove(file.absolutePath) }
        return Unit
    }

    /**
     * Under lock g, flag c acts as a reentrancy guard: a call that finds it already set skips the
     * body. The finally block clears the flag even if an observer throws. The whole pass repeats
     * while t_2.a(target) returns true.
     */
    private fun applyPendingChanges(): Any {
        do {
            val blockingObject = target as t_2
            synchronized(blockingObject.g) {
                if (!(blockingObject.c)) {
                    blockingObject.c = true
                    try {
                        val scopeMaps = blockingObject.f
                        val content = scopeMaps.a
                        val count = scopeMaps.c
                        for (i in 0 until count) {
                            val scopeMap = content[i] as l0.s_2
                            val changed = scopeMap.g
                            val elements = changed.b
                            val metadata = changed.a
                            val lastIndex = metadata.size - 2
                            // Walk the hash set's metadata groups and notify the observer of every occupied slot.
                            if (lastIndex >= 0) {
                                var group = 0
                                while (true) {
                                    var slots = metadata[group]
                                    if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                        // This is 8 for every group before lastIndex and 7 for the
                                        // group at lastIndex. For example, group 0 with lastIndex
                                        // 0 gives 0.inv() ushr 31 = 1, so slotCount is 7.
                                        val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                        for (j in 0 until slotCount) {
                                            // An entry whose low byte is below 128 is passed to
                                            // scopeMap.a. Shifting right by 8 moves to the next
                                            // slot's byte.
                                            if ((slots and 0xffL) < 128L) {
                                                val element = elements[(group shl 3) + j]
                                                scopeMap.a.invoke(element)
                                            }
                                            slots = slots shr 8
                                        }
                                        // A partial group can only be the last one, so the walk
                                        // stops there.
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastIndex) {
                                        break
                                    }
                                    group++
                                }
                            }
                            changed.b()
                        }
                    } finally {
                        blockingObject.c = false
                    }
                }
            }
        } while (t_2.a(target as t_2))
        return Unit
    }

    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val blockingObject = target as RippleIndicationNode
                M0.f_2.m(blockingObject)
                Unit
            }
            1 -> {
                val node = target as f0_2
                D_2.y(node.j0(), null, null, Y_2(node, null), 3)
                Unit
            }
            2 -> {
                val box = (target as J1_2).t
                box.value as Boolean
                Unit
            }
            3 -> ((target as Z.t_2).a.d() as Number).toFloat()
            4 -> throw NullPointerException()
            // Groups tracker.a's items by key. The first item for a key is stored as-is. A second
            // item turns that slot into an E_2 holding both, and later items are appended to it.
            // For example, x, y and z sharing key k end up as E_2[x, y, z].
            5 -> {
                val tracker = target as h0_2
                val size = tracker.a.size
                val groups = I_2(size)
                val list = tracker.a
                val count = list.size
                for (i in 0 until count) {
                    val item = list[i] as O_2
                    var value: Any? = item
                    // An item with a non-null b is keyed by the pair of a and b, so items sharing
                    // a but differing in b fall into separate groups.
                    val key: Any = if (item.b != null) N_2(item.a, item.b) else item.a
                    // A negative index means the key is absent, and its bitwise inverse is the
                    // free slot used below.
                    val index = groups.f(key)
                    val inserting = index < 0
                    val existing = if (inserting) null else groups.c[index]
                    if (existing != null) {
                        if (existing is E_2) {
                            existing.a(value)
                            value = existing
                        } else {
                            val multiple = E_2(2)
                            multiple.a(existing)
                            multiple.a(value)
                            value = multiple
                        }
                    }
                    if (inserting) {
                        val slot = index.inv()
                        groups.b[slot] = key
                        groups.c[slot] = value
                    } else {
                        groups.c[index] = value
                    }
                }
                d0.a_2(groups)
            }
            // Takes the awaiter from recomposer.y() while holding recomposer.b. If the state
            // compares at or below ShuttingDown, it throws CancellationException with recomposer.d
            // as the cause instead.
            6 -> {
                val recomposer = target as v0_2
                val call = synchronized(recomposer.b) {
                    val lVar = recomposer.y()
                    val state = recomposer.t.value as p0_2
                    if (state.compareTo(p0_2.ShuttingDown) <= 0) {
                        val cause = recomposer.d
                        val exception = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        exception.initCause(cause)
                        throw exception
                    }
                    lVar
                }
                // The awaiter is resumed after the lock is released, and only when y() returned
                // one.
                if (call != null) {
                    (call as nc.m_2).resumeWith(Result.success(Unit))
                }
                Unit
            }
            7 -> clearFileCache()
            // Looks up the input-method service from the view's context. The cast fails if the
            // service is not an InputMethodManager.
            8 -> {
                val systemService = ((target as i3.k).b as View).context.getSystemService("input_method")
                systemService as InputMethodManager
            }
            9 -> {
                val view = (target as B_2).a
                BaseInputConnection(view, false)
            }
            // True only when holder.c holds a value greater than 0.
            10 -> {
                val holder = target as d4.k
                (holder.c.value as Number).toInt() > 0
            }
            11 -> {
                val objects = target as Array<qc.g_2>
                arrayOfNulls<e3.c_2>(objects.size)
            }
            // Yields null unless host is an e4.r_2. In that case it yields its d value, which may
            // itself be null.
            12 -> {
                val host = target as X_2
                val state = host as? e4.r_2
                if (state != null) state.d.value as Int? else null
            }
            // Yields null while holder.c equals the fixed constant or t0.e_2.e reports true for
            // its packed value. Otherwise the packed value is passed to holder.a.b.
            13 -> {
                val holder = target as h1.b_2
                var result: Any? = null
                if ((holder.c.value as t0.e_2).a != 9205357640488583168L) {
                    val sizeState = holder.c
                    if (!t0.e_2.e((sizeState.value as t0.e_2).a)) {
                        val packedSize = (sizeState.value as t0.e_2).a
                        result = holder.a.b(packedSize)
                    }
                }
                result
            }
            // holder.d must be set before this runs, otherwise IllegalArgumentException is thrown
            // and delegate.j is never called.
            14 -> {
                val holder = target as k0.b_2
                val delegate = holder.a
                val value = holder.d ?: throw IllegalArgumentException("Value should be initialized")
                delegate.j(holder, value)
            }
            15 -> applyPendingChanges()
            // True only when the popup's coordinates exist, G() returns true and a content size is
            // known.
            16 -> {
                val popup = target as n1.s_2
                val coordinates = n1.s_2.i(popup)
                coordinates != null && coordinates.G() && popup.getPopupContentSize_bOM6tXw() != null
            }
            17 -> y.d_2.n((target as nc.B_2).d())
            18 -> {
                // Stores the animation's current value in state.r as a Long, or 0 when there is no
                // animation.
                val state = target as e0_2
                val animation = state.f
                state.r = if (animation != null) (animation.l.value as Number).toLong() else 0L
                Unit
            }
            19 -> {
                (target as z.j_2).G.invoke()
                java.lang.Boolean.TRUE
            }
            20 -> i1.n_2.x((target as z.J_2).G)
            else -> {
                // Every kind above 20 reads the n0_2.a local for the node and stores it in L. It
                // then stores in M a z.m_2 built from that value's four fields, or null when the
                // local is absent.
                val local = n0_2.a
                val blockingObject = target as y0_2
                val config = M0.f_2.i(blockingObject, local) as z.n_2?
                blockingObject.L = config
                var handler: z.m_2? = null
                if (config != null) {
                    handler = z.m_2(config.a, config.b, config.c, config.d)
                }
                blockingObject.M = handler
                Unit
            }
        }
    }
}
