/*
 * Draws press ripples for a node through a RippleView borrowed from a shared RippleViewContainer.
 * o computes size and radius, then replays and clears whatever pendingInteractions holds.
 * handleInteraction adds a ripple on press and removes it on release or cancel. M draws the ripple
 * painter, and when a view is attached it pushes the current size, rounded radius and color to the
 * view before drawing it. p0 detaches the view and returns it to the container's unusedViews.
 */
package app.ripple

import M0.K_2
import M0.y_2
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.ui.helpers.v_2
import java.util.LinkedHashMap
import kotlin.math.roundToInt
import nc.D_2
import v.E_2

class RippleIndicationNode(
    val interactionSource: D.k,
    val bounded: Boolean,
    val radius: Float,
    val color: u0.q_2,
    val rippleAlpha: () -> RippleAlpha,
) : n0.r_2(), RippleViewOwner, M0.l_2, M0.p_2, y_2 {

    var ripple: G0.y_2? = null
    /**
     * Set in o: computed from density, bounded and size when radius is NaN, otherwise radius
     * converted with density.s. It is rounded to whole pixels before being passed to the view.
     */
    var alpha: Float = 0f
    var hasSize: Boolean = false
    var rippleOwner: RippleViewContainer? = null
    var disposableHandle: RippleView? = null
    var size: Long = 0
    val pendingInteractions: E_2 = E_2()

    override fun M(scope: K_2) {
        scope.b()
        val painter = ripple
        painter?.b(scope, alpha, color.a())
        val canvas = scope.a.b.k()
        val view = disposableHandle
        if (view != null) {
            val currentSize = size
            val radiusPx = alpha.roundToInt()
            val currentColor = color.a()
            view.setRippleProperties(rippleAlpha().pressedAlpha, radiusPx, currentSize, currentColor)
            view.draw(u0.c_2.a(canvas))
        }
    }

    override fun clearRipple() {
        // Clearing the reference stops M from pushing properties to the view and drawing it.
        disposableHandle = null
        M0.f_2.m(this)
    }

    override fun e0() {
    }

    override fun k0(): Boolean {
        return false
    }

    override fun n0() {
        // Launches RippleInteractionCollector on j0() through D_2.y when the node attaches.
        D_2.y(j0(), null, null, RippleInteractionCollector(this, null), 3)
    }

    override fun o(measuredSize: Long) {
        hasSize = true
        val density = M0.f_2.x(this).K
        size = v_2.y(measuredSize)
        val f = radius
        alpha = if (f.isNaN()) computeRippleRadius(density, bounded, size) else density.s(f)
        // Interactions that arrived before the size was known are handled now.
        val interactions = pendingInteractions
        val content = interactions.a
        val count = interactions.b
        for (i in 0 until count) {
            handleInteraction(content[i] as D.o_2)
        }
        interactions.c()
    }

    /**
     * Without a container nothing happens. Otherwise this node's view is removed from
     * rippleViewMap in both directions, b keyed by node and c keyed by view, and then added to
     * unusedViews for reuse.
     */
    override fun p0() {
        val container = rippleOwner
        if (container != null) {
            clearRipple()
            val viewMap = container.rippleViewMap
            val view = (viewMap.b as LinkedHashMap<Any?, Any?>)[this] as RippleView?
            if (view != null) {
                view.disposeRipple()
                val ownerToView = viewMap.b as LinkedHashMap<Any?, Any?>
                val mappedView = ownerToView[this] as RippleView?
                if (mappedView != null) {
                    (viewMap.c as LinkedHashMap<Any?, Any?>).remove(mappedView)
                }
                ownerToView.remove(this)
                container.unusedViews.add(view)
            }
        }
    }

    fun handleInteraction(interaction: D.o_2) {
        // On the first press, the container is found from the composition-local View and cached in
        // rippleOwner. Later presses reuse it.
        if (interaction is D.m_2) {
            val currentSize = size
            val targetRadius = alpha
            var container = rippleOwner
            if (container == null) {
                container = R4.b_2.l(R4.b_2.n(M0.f_2.i(this, AndroidCompositionLocals_androidKt.f) as View))
                rippleOwner = container
            }
            val view = container.getRippleView(this)
            val radiusPx = targetRadius.roundToInt()
            val currentColor = color.a()
            val pressedAlpha = rippleAlpha().pressedAlpha
            val onInvalidate = ComposeActionLambda(this, 0)
            view.addRipple(interaction, bounded, currentSize, radiusPx, currentColor, pressedAlpha, onInvalidate)
            disposableHandle = view
            M0.f_2.m(this)
            return
        }
        // Release and cancel both remove the ripple from the current view. When no view is
        // attached they do nothing.
        if (interaction is D.n_2) {
            val press = interaction.a
            val view = disposableHandle
            if (view != null) {
                view.removeRipple()
                return
            }
        } else if (interaction is D.l_2) {
            val press = interaction.a
            val view = disposableHandle
            if (view != null) {
                view.removeRipple()
            }
        }
    }

    override fun z(coordinates: K0.r_2) {
    }
}
