/*
 * Packs many small one-argument callbacks into one class: the primary constructor stores an
 * integer kind and two captured values, and invoke switches on kind, casts owner, arg and the
 * incoming parameter to the types that branch expects, and runs its body. The branches handle
 * scroll deltas, touch and key filtering, measuring items in a line of spans, placing child
 * layouts, window-insets and component-callback registration, coroutine completion, selection
 * clipping and semantics setup. Most branches return Unit, some return a Boolean, a list or a
 * newly built object. Each kind must be paired with the owner and arg types its branch casts to,
 * because a mismatch fails with ClassCastException only when invoke runs.
 */
package app.composables

import android.content.Context
import android.os.CancellationSignal
import android.view.Choreographer
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

// Several small lambdas merged into one class; [kind] selects which body runs.
class DispatchLambda2(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val arg: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Kind 29 has no branch of its own, so it reaches the else branch, which uses action as owner
     * and label as arg to set a semantics label and an action on the node.
     */
    constructor(label: String, action: () -> Any?) : this(29, action, label)

    // Drops a pending frame callback from the dispatcher's queue.
    private fun removeFrameAwaiter(p: Any?): Any? {
        // The incoming parameter is ignored; only the captured dispatcher and callback matter.
        val dispatcher = owner as N0.f0_2
        val callback = arg as N0.g0_2
        // The removal holds the lock on dispatcher.e, so any code that synchronizes on that same
        // object sees r either before or after the removal, never during it.
        synchronized(dispatcher.e) {
            dispatcher.r.remove(callback)
        }
        return Unit
    }

    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                // owner's callback runs before the offset is written into arg's state, so the
                // callback still sees the previous value.
                val offset = (p as t0.b_2).a
                (owner as () -> Any?).invoke()
                (arg as A.r_2).a.setValue(A.p_2(offset))
                Unit
            }
            1 -> {
                ((owner as w3.c_2).b as d0.e_2).k(arg as B.f_2)
                Unit
            }
            2 -> {
                val delta = (p as B.t_2).a
                val scrolling = arg as B.V
                // scrolling.O selects the factor, -1 or 1, that is passed along with the delta.
                val reversed = t0.b_2.i(if (scrolling.O) -1.0f else 1.0f, delta)
                B.Q_2.a
                // Picks the component of the packed offset that lies on the scroll axis.
                val axisDelta = Float.fromBits(
                    (if (scrolling.K == B.t0_2.Vertical) reversed and 0xffffffffL else reversed shr 32).toInt()
                )
                val target = owner as S.z_2
                // With target.a equal to 0, the delta goes to state.e, the amount it returns is
                // stored in anchored.j, and anchored.k is reset to zero; any other value sends the
                // delta straight to X.J1_2.b.
                when (target.a) {
                    0 -> {
                        val state = target.b as S.A_2
                        val n = state.n
                        val consumed = state.e(axisDelta)
                        val anchored = n.a
                        anchored.j.k(consumed)
                        anchored.k.k(0.0f)
                    }

                    else -> (target.b as X.J1_2).b(axisDelta)
                }
                Unit
            }
            3 -> {
                val delta = (p as B.t_2).a
                // The delta is passed with 0.0f and selector 1 when arg.d is Horizontal, and with
                // selector 2 otherwise.
                val axisOffset = if ((arg as B.a1_2).d == B.t0_2.Horizontal) {
                    t0.b_2.a(delta, 0.0f, 1)
                } else {
                    t0.b_2.a(delta, 0.0f, 2)
                }
                (owner as B.X0_2).a(1, axisOffset)
                Unit
            }
            4 -> {
                (p as Number).toLong()
                val state = owner as B.E1_2
                // The accumulated value is read and state.e is cleared before the callback runs,
                // so anything added during the callback starts again from zero; with e = 3.5 the
                // callback receives 3.5 and e is left at 0.
                val pending = state.e
                state.e = 0.0f
                (arg as (Any?) -> Any?).invoke(pending)
                Unit
            }
            5 -> {
                // A null cause is normal completion and passes arg's y() result to the completer;
                // a CancellationException sets d and cancels the future; any other throwable goes
                // to completer.b.
                val cause = p as Throwable?
                val completer = owner as o1.h_2
                if (cause != null) {
                    if (cause is CancellationException) {
                        completer.d = true
                        val future = completer.b
                        // a, b and c are cleared only when cancel(true) reports success, so a
                        // future that could not be cancelled keeps its references.
                        if (future != null && future.b.cancel(true)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    } else {
                        completer.b(cause)
                    }
                } else {
                    completer.a((arg as nc.H_2).y())
                }
                Unit
            }
            6 -> {
                val insetsHolder = owner as F.C0_2
                val count = insetsHolder.s
                val view = arg as View
                // Only the first subscriber, when s is 0, installs the listener; later calls only
                // raise s, so after two calls s is 2 and one listener is attached.
                if (count == 0) {
                    L1.N_2.a
                    val listener = insetsHolder.t
                    L1.F_2.l(view, listener)
                    // requestApplyInsets is called only when the view is attached, while the
                    // attach-state listener is added in either case.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    L1.N_2.o(view, listener)
                }
                insetsHolder.s++
                F.B0_2(0, insetsHolder, view)
            }
            7 -> {
                val event = p as MotionEvent
                val actionMasked = event.actionMasked
                val filter = arg as G0.C
                // For ACTION_DOWN the Boolean from onTouchEvent decides whether owner.b becomes
                // Dispatching or NotDispatching; later events in the gesture call onTouchEvent
                // without changing that state.
                if (actionMasked == 0) {
                    val onTouchEvent = filter.a
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    val dispatching = if (onTouchEvent.invoke(event) as Boolean) {
                        G0.A_2.Dispatching
                    } else {
                        G0.A_2.NotDispatching
                    }
                    (owner as f7.e_2).b = dispatching
                } else {
                    val onTouchEvent = filter.a
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    onTouchEvent.invoke(event)
                }
                Unit
            }
            8 -> {
                // Each span in the line yields a pair of item index and constraints; with line.a =
                // 6 and spans [2, 1] the result is (6, a(0, 2)) then (7, a(2, 1)), since startSpan
                // advances by each span.
                val lineIndex = (p as Number).toInt()
                val line = (owner as I.x_2).b(lineIndex)
                val spans = line.b as List<*>
                val items = ArrayList<Pair<Int, j1.a_2>>(spans.size)
                var itemIndex = line.a
                var startSpan = 0
                for (index in 0 until spans.size) {
                    val span = (spans[index] as I.d_2).a.toInt()
                    val constraints = (arg as H3.g_2).a(startSpan, span)
                    items.add(Pair(itemIndex, j1.a_2(constraints)))
                    itemIndex++
                    startSpan += span
                }
                items
            }
            9 -> {
                // The line gets constraints covering span slots starting at 0, and the provider
                // receives those together with the line index.
                val lineIndex = (p as Number).toInt()
                val measure = owner as H3.g_2
                val state = measure.e as I.x_2
                state.i
                val span = state.e(lineIndex)
                val constraints = measure.a(0, span)
                val provider = arg as I.o_2
                provider.a(lineIndex, constraints, 0, span, provider.c)
            }
            10 -> J.T(owner as k0.i_2, p as Map<*, *>, arg as k0.f_2)
            11 -> {
                // arg is added to holder.c before the F.B0_2 holding the same holder and arg is
                // returned.
                val holder = owner as J.T
                holder.c.i(arg)
                F.B0_2(1, holder, arg)
            }
            12 -> {
                (owner as CancellationSignal).cancel()
                (arg as nc.A0_2).cancel(null)
                Unit
            }
            13 -> {
                val keyEvent = (p as E0.b_2).a
                var handled = false
                // Back is consumed only while owner reports Selection mode and E0.c_2.K returns 1;
                // in that case arg's e(null) runs and true is returned.
                if ((owner as N.b0_2).a() == N.P_2.Selection &&
                    keyEvent.keyCode == KeyEvent.KEYCODE_BACK && E0.c_2.K(keyEvent) == 1
                ) {
                    (arg as R.U).e(null)
                    handled = true
                }
                handled
            }
            14 -> {
                val scope = p as K0.T
                val isVisible = (arg as N.d0_2).b as () -> Boolean
                // When N.X_2.n returns null nothing is placed; an entry with no offset lambda is
                // placed at 0L.
                val placeables = N.X_2.n(owner as List<*>, isVisible)
                if (placeables != null) {
                    for (index in 0 until placeables.size) {
                        val entry = placeables[index] as Pair<*, *>
                        val placeable = entry.first as K0.U
                        val offset = entry.second as (() -> Any?)?
                        K0.T.f(scope, placeable, if (offset != null) (offset.invoke() as j1.k).a else 0L)
                    }
                }
                Unit
            }
            15 -> {
                val keyEvent = (p as E0.b_2).a
                val device = keyEvent.device
                var handled = false
                // Every condition must hold before any key is looked at: a device exists, it
                // supports source 513, it is not virtual, E0.c_2.K returns 2 and the event source
                // is not 257.
                if (device != null && device.supportsSource(513) && !device.isVirtual &&
                    E0.c_2.K(keyEvent) == 2 && keyEvent.source != 257
                ) {
                    // Keys are tested in a fixed order and only the first match acts; the four
                    // directional matches report whatever the focus owner's e returns.
                    val upPressed = N.X_2.m(19, keyEvent)
                    val focusOwner = owner as s0.i_2
                    if (upPressed) {
                        handled = (focusOwner as s0.j_2).e(5)
                    } else if (N.X_2.m(20, keyEvent)) {
                        handled = (focusOwner as s0.j_2).e(6)
                    } else if (N.X_2.m(21, keyEvent)) {
                        handled = (focusOwner as s0.j_2).e(3)
                    } else if (N.X_2.m(22, keyEvent)) {
                        handled = (focusOwner as s0.j_2).e(4)
                    } else if (N.X_2.m(23, keyEvent)) {
                        // The keyboard controller's b() runs only when one exists, but handled
                        // becomes true either way.
                        val keyboardController = (arg as N.b0_2).c
                        if (keyboardController != null) {
                            (keyboardController as N0.u0_2).b()
                        }
                        handled = true
                    }
                }
                handled
            }
            16 -> F.B0_2(2, owner as b0.X_2, arg as D.k)
            17 -> {
                // The listener is added to manager.c before the F.B0_2 holding the manager and
                // listener is returned.
                val manager = owner as N.J0_2
                val listener = arg as (Any?) -> Any?
                manager.c.add(listener)
                F.B0_2(3, manager, listener)
            }
            18 -> {
                val drawScope = p as u0.H_2
                val manager = owner as N.J0_2
                var path: u0.g_2? = null
                // A path is built only when N.p_2(manager, 2) yields true, a layout is present and
                // a range is found for arg.
                if (N.p_2(manager, 2).invoke() as Boolean) {
                    val layout = manager.a.getValue() as X0.K_2?
                    if (layout != null) {
                        val range = N.J0_2.c(arg as X0.e_2, layout)
                        if (range != null) {
                            val start = range.b
                            val end = range.c
                            path = layout.h(start, end)
                            val startBox = layout.b(start)
                            // end - 1 is taken as the last index inside the range, and its box is
                            // used for the left edge.
                            val lastIndex = end - 1
                            val endBox = layout.b(lastIndex)
                            val paragraphs = layout.b
                            // When paragraphs.d gives the same value for start and lastIndex, left
                            // is the smaller of the two box lefts, so start at 40 and end at 10
                            // give 10; otherwise left is 0.
                            val left = if (paragraphs.d(start) == paragraphs.d(lastIndex)) {
                                Math.min(endBox.a, startBox.a)
                            } else {
                                0.0f
                            }
                            val packedLeft = left.toRawBits().toLong()
                            // Translates by the negated (left, top) offset; the xor flips both packed sign bits.
                            path.g(
                                ((startBox.b.toRawBits().toLong() and 0xffffffffL) or (packedLeft shl 32)) xor
                                    -0x7fffffff80000000L
                            )
                        }
                    }
                }
                // Clipping and e(true) happen only when a path was built; otherwise the draw scope
                // is left unchanged.
                if (path != null) {
                    val clip = w3.b_2(path, 17)
                    drawScope.i(clip)
                    drawScope.e(true)
                }
                Unit
            }
            19 -> {
                val scope = p as K0.T
                // Entries with fixed offsets are placed first, then entries whose offsets come
                // from lambdas; either list may be null and is then skipped.
                val placed = owner as ArrayList<*>?
                if (placed != null) {
                    for (index in 0 until placed.size) {
                        val entry = placed[index] as Pair<*, *>
                        K0.T.f(scope, entry.first as K0.U, (entry.second as j1.k).a)
                    }
                }
                val deferred = arg as ArrayList<*>?
                if (deferred != null) {
                    for (index in 0 until deferred.size) {
                        val entry = deferred[index] as Pair<*, *>
                        val placeable = entry.first as K0.U
                        val offset = entry.second as (() -> Any?)?
                        K0.T.f(scope, placeable, if (offset != null) (offset.invoke() as j1.k).a else 0L)
                    }
                }
                Unit
            }
            20 -> {
                val context = owner as Context
                val applicationContext = context.applicationContext
                val callbacks = arg as N0.W_2
                // Callbacks are registered on the application context rather than the given one,
                // and the returned F.B0_2 carries the same context and callbacks.
                applicationContext.registerComponentCallbacks(callbacks)
                F.B0_2(4, context, callbacks)
            }
            21 -> {
                val context = owner as Context
                val applicationContext = context.applicationContext
                val callbacks = arg as N0.X_2
                // Same as kind 20, with a different callbacks type and kind 5 for the returned
                // object.
                applicationContext.registerComponentCallbacks(callbacks)
                F.B0_2(5, context, callbacks)
            }
            22 -> {
                val handler = A0.M_2(arg as N0.a0_2, 17)
                N0.E0_2(owner as P.v_2, handler)
            }
            23 -> {
                val session = owner as N0.E0_2
                // Holding session.c, e is set and each request's pending value is handed to its
                // a() and cleared; session.d.g() then runs before the lock is released.
                synchronized(session.c) {
                    session.e = true
                    val requests = session.d
                    val entries = requests.a
                    val count = requests.c
                    // The loop runs up to requests.c rather than the array size, and entries whose
                    // get() returns null are skipped.
                    for (index in 0 until count) {
                        val request = (entries[index] as M0.E0_2).get() as c1.n_2?
                        if (request != null) {
                            val pending = request.b
                            if (pending != null) {
                                request.a(pending)
                                request.b = null
                            }
                        }
                    }
                    session.d.g()
                }
                // platformInput is reset outside the lock: b is set to null, then a.h() runs.
                val platformInput = (arg as N0.a0_2).b
                platformInput.b.set(null)
                platformInput.a.h()
                Unit
            }
            24 -> removeFrameAwaiter(p)
            25 -> {
                ((owner as N0.h0_2).b as Choreographer).removeFrameCallback(arg as N0.g0_2)
                Unit
            }
            26 -> {
                val attached = p as N0.m_2
                val composition = owner as N0.B1_2
                // Nothing happens once composition.c is set; otherwise the new content is always
                // stored in e.
                if (!composition.c) {
                    val lifecycle = attached.a.i()
                    val content = arg as j0.c_2
                    composition.e = content
                    // On the first call the lifecycle is stored and the composition registers with
                    // it; on later calls the content is applied only when the lifecycle state is
                    // CREATED or later.
                    if (composition.d == null) {
                        composition.d = lifecycle
                        lifecycle.a(composition)
                    } else if (lifecycle.d.compareTo(p2.t_2.CREATED) >= 0) {
                        val body = N0.A1_2(composition, content, 1)
                        composition.b.j(j0.c_2(-2000640158, body, true))
                    }
                }
                Unit
            }
            27 -> {
                val match = p as lc.d_2
                val first = owner as kotlin.jvm.internal.u_2
                // owner keeps the start of the first match only, marked unset by -1, while arg is
                // overwritten on every call with the last match's end plus one; matches spanning
                // 2..4 and 7..9 leave 2 and 10.
                if (first.a == -1) {
                    first.a = match.a().a
                }
                (arg as kotlin.jvm.internal.u_2).a = match.a().b + 1
                ""
            }
            28 -> {
                val semantics = p as U0.j_2
                val sheetState = owner as S.y1_2
                val swipeState = sheetState.a_3
                // A Hidden sheet gets no actions; otherwise action d is always added, plus an
                // s-keyed action when HalfExpanded, or a t-keyed action when HalfExpanded is only
                // among the anchors.
                if (swipeState.g.getValue() != S.z1_2.Hidden) {
                    val scope = arg as nc.B_2
                    U0.s_2.d(semantics, S.n1_2(1, sheetState, scope))
                    if (swipeState.g.getValue() == S.z1_2.HalfExpanded) {
                        semantics.g(U0.i_2.s, U0.a_2(null, S.n1_2(2, sheetState, scope)))
                    } else if ((swipeState.d().a as Map<*, *>).containsKey(S.z1_2.HalfExpanded)) {
                        semantics.g(U0.i_2.t, U0.a_2(null, S.n1_2(3, sheetState, scope)))
                    }
                }
                Unit
            }
            else -> {
                // Kind 29 and any kind without its own branch land here, setting arg as the label
                // and wrapping owner as the action.
                val semantics = p as U0.j_2
                U0.s_2.g(semantics, arg as String)
                U0.s_2.f(semantics, S.u1_2(owner as () -> Any?, 0))
                Unit
            }
        }
    }
}
