/*
 * Runs one of 29 small callbacks chosen by kind, each reading the argument passed to invoke
 * together with the two values captured at construction. The branches cover drawing, layout
 * placement, lifecycle and accessibility listeners, lock-guarded cleanup of shared collections,
 * coroutine shutdown, edit-command logging and typeface resolution. Kind 8 builds a kind 7
 * instance, so one instance can produce another that runs later. Font resolution in kind 14 relies
 * on the private helpers closestWeight and fontsWithWeight to pick a weight when no font matches
 * exactly. Any kind above 28, or a negative one, takes the else branch.
 */
package app.ui

import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import java.util.ArrayList
import java.util.concurrent.CancellationException
import S.A1_2
import S.y1_2
import S.z1_2

/** Single-argument lambda whose behaviour is selected by [kind], using the captured [first] and [second] values. */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Each branch casts value, first and second to the types it expects, so a wrong pairing of
     * kind and captured values fails with ClassCastException at call time, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> y1_2(value as z1_2, first as j1.c_2, second as y.B0_2)
        // Kinds 1 and 3 differ only in the type of second. Both merge second with the incoming
        // value through F.C and publish the merged result through first's a.value.
        1 -> {
            val newValue = value as F.A0_2
            val combined = F.C(second as F.E_2, newValue)
            (first as A1_2).a.value = combined
            Unit
        }
        2 -> {
            val scope = value as M0.K_2
            val width = ((first as N0.s_2).get() as t0.e_2).a
            val labelWidth = t0.e_2.d(width)
            // A zero or negative labelWidth skips the transform and just runs the content through
            // scope.b().
            if (labelWidth > 0.0f) {
                val measuredHeight = scope.s(X.Z0_2.a_3)
                val firstBaseline = scope.s((second as F.m0_2).b(scope.layoutDirection)) - measuredHeight
                // Worked example: a measuredHeight of 4 and a second measurement of 10 give
                // firstBaseline 6, so a labelWidth of 50 gives height 50 + 6 + 8 = 64. In
                // direction j1.n_2.a, that makes dx 6 and dy 64.
                val height = labelWidth + firstBaseline + (2 * measuredHeight)
                val dx = when (scope.layoutDirection) {
                    j1.n_2.a -> firstBaseline.coerceAtLeast(0.0f)
                    j1.n_2.b -> t0.e_2.d(scope.a.b.s()) - height
                }
                val dy = when (scope.layoutDirection) {
                    j1.n_2.a -> height
                    j1.n_2.b -> t0.e_2.d(scope.a.b.s()) - firstBaseline.coerceAtLeast(0.0f)
                }
                val height1 = t0.e_2.b(width) / 2
                val top = -height1
                val drawContext = scope.a
                val transform = drawContext.b
                // Saves the current size so the finally block can restore it. If scope.b() throws,
                // the transform is still reset for later drawing.
                val previousSize = transform.s()
                transform.k().m()
                try {
                    ((transform.b as j2.F_2).a as i3.k).k().j(dx, top, dy, height1, 0)
                    scope.b()
                } finally {
                    s1.e_2.D(transform, previousSize)
                }
            } else {
                scope.b()
            }
            Unit
        }
        3 -> {
            val newValue = value as F.A0_2
            val combined = F.C(second as F.A0_2, newValue)
            (first as Y.q_2).a.value = combined
            Unit
        }
        4 -> {
            val coordinates = value as K0.r_2
            val parent = coordinates.n()
            // With no parent, size is built from 0L instead of calling K() on null.
            val parentSize = if (parent != null) b1.v_2.n(parent.K()) else 0L
            val size = j1.k(parentSize)
            (first as b0.X_2).value = size
            val position = K0.b0_2.d(coordinates).a()
            val offset = t0.b_2(position)
            (second as b0.X_2).value = offset
            Unit
        }
        5 -> {
            val scope = value as M0.K_2
            val state = first as X.j_2
            // X.G2_2.q returns a Long packing two floats: the high 32 bits are width and the low
            // 32 bits are height. For example, 0x3F800000_40000000 gives 1.0f and 2.0f before
            // scope.s is applied.
            val width = scope.s(Float.fromBits((X.G2_2.q(state) shr 32).toInt())).toDouble()
            val height = scope.s(Float.fromBits((X.G2_2.q(state) and 0xffffffffL).toInt())).toDouble()
            val center = a2.a_2.e(width.toFloat(), height.toFloat())
            val dx = scope.s(a0.B_2.c) / 2
            val colors = second as X.q2_2
            val centerBrush = colors.b
            s1.e_2.e(scope, u0.p_2.b, dx, center, 0, 56)
            scope.b()
            s1.e_2.e(scope, centerBrush, dx, center, 11, 56)
            val strokeWidth = scope.s(a0.B_2.d)
            // The line end is the center shifted by cos and sin of the same value from
            // state.d.d(), scaled by dx. state.d.d() is read twice, once for each axis.
            val end = t0.b_2.g(center, a2.a_2.e(Math.cos((state.d.d() as Number).toFloat().toDouble()).toFloat() * dx, Math.sin((state.d.d() as Number).toFloat().toDouble()).toFloat() * dx))
            s1.e_2.g(scope, centerBrush, ab.d_2.u(scope.a.b.s()), end, strokeWidth, 240)
            s1.e_2.e(scope, centerBrush, scope.s(a0.B_2.b) / 2, ab.d_2.u(scope.a.b.s()), 0, 120)
            s1.e_2.e(scope, colors.e, dx, center, 4, 56)
            Unit
        }
        6 -> {
            // Only ON_RESUME has an effect. The current flags are written before each listener is
            // registered, so the state is correct even before the first callback arrives.
            if (value == p2.s_2.ON_RESUME) {
                val stateListener = first as Y.n_2
                val accessibilityManager = second as AccessibilityManager
                val enabled = accessibilityManager.isEnabled
                stateListener.a.value = enabled
                accessibilityManager.addAccessibilityStateChangeListener(stateListener)
                val touchListener = stateListener.b
                if (touchListener != null) {
                    val touchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled
                    touchListener.a.value = touchExplorationEnabled
                    accessibilityManager.addTouchExplorationStateChangeListener(touchListener)
                }
                // The services listener is refreshed and registered only on API 33 or newer, and
                // only when stateListener.c is non-null.
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = stateListener.c
                    if (servicesListener != null) {
                        val servicesEnabled = Y.n_2.c(accessibilityManager)
                        servicesListener.a.value = servicesEnabled
                        Y.k.a(accessibilityManager, M1.d_2.j(servicesListener))
                    }
                }
            }
            Unit
        }
        7 -> {
            val drawScope = value as w0.d_2
            val color = (second as X.i2_2).a()
            u0.G_2.p(drawScope, first as u0.G_2, color)
            Unit
        }
        8 -> {
            val cacheScope = value as r0.c_2
            val size = cacheScope.a.d()
            val layoutDirection = cacheScope.a.layoutDirection
            // The u0.G_2 is computed once here from the current size and layout direction. The
            // kind 7 lambda then reads the color from second on every draw, so color changes do
            // not need a rebuild.
            val drawLambda = DispatchLambda(7, (first as u0.K_2).d(size, layoutDirection, cacheScope), second as X.i2_2)
            cacheScope.b(b0.H0_2(drawLambda, 10))
        }
        // The code is stored only for an a3.x_2 error, and compareAndSet writes it only while the
        // field still holds -256, so the first such error wins. second is cancelled for every
        // value, including null.
        9 -> {
            val error = value as Throwable?
            if (error is a3.x_2) {
                val code = error.a
                (first as Z2.v_2).c.compareAndSet(-256, code)
            }
            (second as U5.o_2).cancel(false)
            Unit
        }
        10 -> {
            val owner = first as b0.e_2
            val entry = second as b0.d_2
            // Removal and the empty check happen under owner.b. Because of this, another thread
            // cannot add an entry between them while owner.f is reset to 0.
            synchronized(owner.b) {
                owner.d.remove(entry)
                if (owner.d.isEmpty()) {
                    owner.f.set(0)
                }
            }
            Unit
        }
        11 -> {
            val owner = first as B3.d_2
            val waiter = second as nc.m_2
            synchronized(owner.c) {
                (owner.d as ArrayList<Any?>).remove(waiter)
            }
            Unit
        }
        12 -> {
            val error = value as Throwable?
            val holder = first as b0.v0_2
            val cause = second as Throwable?
            synchronized(holder.b) {
                // When both throwables exist, error is attached to cause as suppressed unless
                // error is a CancellationException. Then cause is stored and the state moves to
                // ShutDown, all under holder.b.
                if (cause != null && error != null) {
                    if (error is CancellationException) {
                        null
                    } else {
                        error
                    }?.let { cause.addSuppressed(it) }
                }
                holder.d = cause
                holder.t.k(null, b0.p0_2.ShutDown)
            }
            Unit
        }
        // Forwards value to first.y, and also to second.a when second is non-null.
        13 -> {
            (first as b0.u_2).y(value)
            (second as v.J_2?)?.let { it.a(value) }
            Unit
        }
        14 -> {
            // value is a completion callback passed on to b1.e_2. The request itself comes from
            // second.
            val onAsyncCompletion = value as Function1<Any?, Any?>
            val resolver = first as b1.l_2
            val asyncAdapter = resolver.d
            val request = second as app.ui.helpers.F_2
            val loader = resolver.a
            val fallback = resolver.f
            val family = request.a
            // Families that are not b1.p_2 leave result null, which routes them to the platform
            // loader below.
            var result: Any? = if (family !is b1.p_2) {
                null
            } else {
                var fonts: List<Any?> = family.c
                val weight = request.b
                val style = request.c
                // First pass: keep only fonts whose weight and style both equal the request.
                var matching = ArrayList<Any?>(fonts.size)
                for (i in 0 until fonts.size) {
                    val font = fonts[i]
                    if ((font as app.ui.helpers.C).b == weight && font.c == style) {
                        matching.add(font)
                    }
                }
                if (matching.isEmpty()) {
                    // No exact match: narrow to the closest available weight
                    val sameStyle = ArrayList<Any?>(fonts.size)
                    for (i in 0 until fonts.size) {
                        if ((fonts[i] as app.ui.helpers.C).c == style) {
                            sameStyle.add(fonts[i])
                        }
                    }
                    // If no font has the requested style, the weight search below runs over all
                    // fonts.
                    if (sameStyle.isNotEmpty()) {
                        fonts = sameStyle
                    }
                    val target = weight.a
                    // Requests below b1.y_2.b prefer the nearest lighter weight, and requests
                    // above b1.y_2.c prefer the nearest heavier one. In between, heavier weights
                    // up to boundary.a are tried first, then the search repeats with lowest?.a as
                    // a lower bound.
                    if (weight.a(b1.y_2.b) < 0) {
                        matching = fontsWithWeight(fonts, closestWeight(fonts, target, false, null, null))
                    } else {
                        val boundary = b1.y_2.c
                        if (weight.a(boundary) > 0) {
                            matching = fontsWithWeight(fonts, closestWeight(fonts, target, true, null, null))
                        } else {
                            matching = fontsWithWeight(fonts, closestWeight(fonts, target, true, boundary.a, null))
                            if (matching.isEmpty()) {
                                val lowest = b1.y_2.c
                                matching = fontsWithWeight(fonts, closestWeight(fonts, target, true, null, lowest?.a))
                            }
                        }
                    }
                }
                val cache = asyncAdapter.a
                val resolved: Pair<List<Any?>?, Any?> = if (matching.size > 0) {
                    val font = matching[0] as app.ui.helpers.C
                    val lock = cache.d as d5.z_2
                    // The lookup checks cache.b and then cache.c under the lock. Loading happens
                    // outside the lock, so a slow loader does not block other lookups.
                    val cached = synchronized(lock) {
                        val key = b1.g_2(font)
                        var entry = (cache.b as v.t_2).get(key) as b1.f_2?
                        if (entry == null) {
                            entry = (cache.c as v.I_2).g(key) as b1.f_2?
                        }
                        entry
                    }
                    val loaded: Any?
                    if (cached != null) {
                        loaded = cached.a
                    } else {
                        // A loader exception is replaced by the fallback typeface, and that value
                        // is what gets recorded in the cache through Z8.f_2.z.
                        loaded = try {
                            loader.a(font)
                        } catch (e: Exception) {
                            fallback.invoke(request)
                        }
                        Z8.f_2.z(cache, font, loader, loaded)
                    }
                    // A null from the cache or the loader also falls back, so b1.v_2.t always
                    // receives a typeface from one of these sources.
                    val resolvedTypeface = loaded ?: fallback.invoke(request)
                    Pair(null, b1.v_2.t(request.d, resolvedTypeface, font, request.b, request.c))
                } else {
                    Pair(null, fallback.invoke(request))
                }
                val (fontList, typeface) = resolved
                if (fontList == null) {
                    app.ui.helpers.H_2(typeface, true)
                } else {
                    val asyncState = b1.e_2(fontList, typeface, request, asyncAdapter.a, onAsyncCompletion, loader)
                    nc.D_2.y(asyncAdapter.b, null, nc.C.UNDISPATCHED, b1.q_2(asyncState, null), 1)
                    app.ui.helpers.G_2(asyncState)
                }
            }
            if (result == null) {
                // Not a font list family: load through the platform typeface loader
                val platformResolver = (first as b1.l_2).e
                val fallbackRequest = second as app.ui.helpers.F_2
                val fallbackFamily = fallbackRequest.a
                // A null family or a b1.h_2 uses the default loader, and an A_2 is loaded by
                // family. Any other family type throws.
                val isDefault = fallbackFamily == null || fallbackFamily is b1.h_2
                val typefaceLoader = platformResolver.a as app.ui.helpers.B_2
                val style = fallbackRequest.c
                val weight = fallbackRequest.b
                val typefaceResult = when {
                    isDefault -> app.ui.helpers.H_2(typefaceLoader.g(weight, style), true)
                    fallbackFamily is app.ui.helpers.A_2 -> app.ui.helpers.H_2(typefaceLoader.f(fallbackFamily, weight, style), true)
                    else -> null
                }
                if (typefaceResult == null) {
                    throw IllegalStateException("Could not load font")
                }
                result = typefaceResult
            }
            result
        }
        15 -> {
            val loadResult = value as app.ui.helpers.I_2
            val cacheOwner = first as i3.b_2
            val lock = cacheOwner.b as d5.z_2
            val key = second as app.ui.helpers.F_2
            // Under the lock, a result whose b() is true is cached under the request key.
            // Otherwise any earlier entry for that key is dropped.
            synchronized(lock) {
                if (loadResult.b()) {
                    (cacheOwner.c as v.t_2).put(key, loadResult)
                } else {
                    (cacheOwner.c as v.t_2).remove(key)
                }
            }
            Unit
        }
        16 -> {
            val error = value as Throwable?
            (first as b0.H0_2).invoke(error)
            val owner = second as h9.c_2
            (owner.c as pc.e_2).l(error, false)
            // Drains every queued message until the first null. Each b2.Y_2 is completed with the
            // error, or with a CancellationException when error is null.
            do {
                val message = pc.l_2.a((owner.c as pc.e_2).i())
                if (message != null) {
                    val update = message as b2.Y_2
                    update.b.X(error ?: CancellationException("DataStore scope was cancelled before updateData could complete"))
                }
            } while (message != null)
            Unit
        }
        17 -> {
            val command = value as c1.g_2
            // The command identical to first gets " > ", and every other command gets three
            // spaces, so the lines align. Commit and composing commands print only the text
            // length, not the text.
            val prefix = if ((first as c1.g_2) === command) " > " else "   "
            "${prefix}${if (command is c1.a_2) {
                        "CommitTextCommand(text.length=${command.a.b.length}, newCursorPosition=${command.b})"
                    } else if (command is c1.w_2) {
                        "SetComposingTextCommand(text.length=${command.a.b.length}, newCursorPosition=${command.b})"
                    } else if (command is c1.v_2) {
                        command.toString()
                    } else if (command is c1.e_2) {
                        command.toString()
                    } else if (command is c1.f_2) {
                        command.toString()
                    } else if (command is c1.x_2) {
                        command.toString()
                    } else if (command is c1.i_2) {
                        "FinishComposingTextCommand()"
                    } else if (command is c1.d_2) {
                        "DeleteAllCommand()"
                    } else {
                        "Unknown EditCommand: ${kotlin.jvm.internal.x_2.a(command.javaClass).c() ?: "{anonymous EditCommand}"}"
                    }
                }"
        }
        18 -> {
            val view = first as View
            val observer = G0.i_2(view)
            val windowInsets = second as d4.l_2
            // An instance already observing fails here with IllegalArgumentException before any
            // listener is added. The flag is set to true only after all registration succeeds.
            require(!observer.b) { "start() called, but this ViewWindowInsetObserver is already observing" }
            val insetsListener = B9.b_2(windowInsets, 12)
            L1.F_2.l(view, insetsListener)
            view.addOnAttachStateChangeListener(observer.d as d4.m_2)
            L1.N_2.o(view, d4.f_2(windowInsets))
            // Insets are requested immediately only for an attached view.
            if (view.isAttachedToWindow) {
                view.requestApplyInsets()
            }
            observer.b = true
            J.q_2(observer, 5)
        }
        19 -> {
            val failure = value as e3.c_2
            val job = first as nc.A0_2
            val channel = second as pc.s_2
            // The job is cancelled before the failure reaches the channel.
            job.cancel(null)
            (channel as pc.r_2).j(failure)
            Unit
        }
        20 -> {
            val itemContent = first as B2.c_2
            val items = second as List<Any?>
            // value is an index, truncated by toInt. An index outside items throws
            // IndexOutOfBoundsException.
            val element = items[(value as Number).toInt()]
            itemContent.invoke(element)
        }
        21 -> {
            val modifier = value as n0.s_2
            val combined = modifier.a(second as n0.s_2)
            (first as M0.I_2).d0(combined)
            Unit
        }
        22 -> {
            val placement = value as K0.T
            // Places first at offset 0,0. Kind 22 reads the z field of second, while kind 26 reads
            // c.j() of second at placement time.
            val zIndex = (second as n0.w_2).z
            placement.d(first as K0.U, 0, 0, zIndex)
            Unit
        }
        23 -> {
            val popup = first as n1.s_2
            val positionProvider = second as n1.v_2
            popup.setPositionProvider(positionProvider)
            popup.n()
            n1.g_2()
        }
        24 -> {
            val placement = value as K0.T
            val layerBlock = (second as u0.k).z
            // Kinds 24 and 25 place first at 0,0 with a layer block taken from second, differing
            // only in where that block is read.
            K0.T.i(placement, first as K0.U, 0, 0, layerBlock, 4)
            Unit
        }
        25 -> {
            val placement = value as K0.T
            val layerBlock = (second as u0.L_2).K
            K0.T.i(placement, first as K0.U, 0, 0, layerBlock, 4)
            Unit
        }
        26 -> {
            val placement = value as K0.T
            val zIndex = (second as x.v_2).c.j()
            placement.d(first as K0.U, 0, 0, zIndex)
            Unit
        }
        27 -> {
            val holder = first as y.I_2
            val item = second as y.F_2
            // The item is registered and the flag set before the F.B0_2 result is returned.
            holder.a.b(item)
            holder.b.value = true
            F.B0_2(8, holder, item)
        }
        28 -> {
            val target = second as y.v0_2
            val coroutineScope = first as nc.B_2
            // Starts y.t0_2 for target in the captured scope with start mode nc.C.UNDISPATCHED,
            // then returns y.u0_2().
            nc.D_2.y(coroutineScope, null, nc.C.UNDISPATCHED, y.t0_2(target, null), 1)
            y.u0_2()
        }
        else -> {
            val owner = first as y.v0_2
            val child = second as y.v0_2
            // Adds child to owner.j and returns F.B0_2 with kind 9 for the same pair.
            owner.j.add(child)
            F.B0_2(9, owner, child)
        }
    }

    /** Finds the weight among [fonts] nearest to [target] inside the optional bounds; an exact match always wins. */
    private fun closestWeight(fonts: List<Any?>, target: Int, preferHeavier: Boolean, maxWeight: Int?, minWeight: Int?): b1.y_2? {
        var lighter: b1.y_2? = null
        var heavier: b1.y_2? = null
        // Example with weights 300, 500 and 700 and a target of 400: lighter becomes 300 and
        // heavier becomes 500. preferHeavier false returns 300, and true returns 500. Weights
        // outside maxWeight or minWeight are skipped.
        for (i in 0 until fonts.size) {
            val candidate = (fonts[i] as app.ui.helpers.C).b
            if ((maxWeight != null && candidate.a > maxWeight) || (minWeight != null && candidate.a < minWeight)) {
                continue
            }
            if (candidate.a < target) {
                if (lighter == null || candidate.a > lighter.a) {
                    lighter = candidate
                }
            } else {
                // Reached only when candidate equals target, so both slots take it and the loop
                // stops.
                if (candidate.a <= target) {
                    lighter = candidate
                    heavier = candidate
                    break
                }
                if (heavier == null || candidate.a < heavier.a) {
                    heavier = candidate
                }
            }
        }
        // Returns the preferred side, falling back to the other side, and returns null only when
        // no font passed the bounds.
        return if (preferHeavier) heavier ?: lighter else lighter ?: heavier
    }

    /**
     * Compares with ==, so a null weight matches only fonts whose weight is null. The result can
     * be empty, which kind 14 uses to trigger its retry.
     */
    private fun fontsWithWeight(fonts: List<Any?>, weight: b1.y_2?): ArrayList<Any?> {
        val matching = ArrayList<Any?>(fonts.size)
        for (i in 0 until fonts.size) {
            val font = fonts[i]
            if ((font as app.ui.helpers.C).b == weight) {
                matching.add(font)
            }
        }
        return matching
    }
}
