/*
 * Draws a component's ripple and holds its link to a shared ripple container. drawIndication draws
 * the content, then the ripple layer, then the current RippleInstance if one is set, using the
 * latest colour and pressed alpha from the states it was given. When the composer forgets or
 * abandons it and a controller is set, it clears its ripple and releases its entry from the
 * container's registry. clearRipple only empties the rippleInstance state.
 */
package app.ripple;

import callbacks.InvalidateCallback;

import layers.Ripple;

import nodes.DrawScope;

import android.view.ViewGroup;

import app.ui2.TabRowFunctions;

import runtime.ComposerUtils;
import runtime.MutableState;
import runtime.RememberObserver;
import runtime.ValueState;

import providers.AlphaProvider;

import registry.RippleRegistry;

import java.util.LinkedHashMap;

import graphics.Canvas;
import graphics.ColorValue;
import graphics.NativeCanvasUtils;

import drawing.DrawContext;

import indication.IndicationInstance;

public final class RippleIndicationInstance implements RememberObserver, RippleResettable, IndicationInstance {
    public final MutableState alpha;
    public final boolean bounded;
    public final MutableState color;
    /**
     * Not assigned in this class; while it is null, forgetting or abandoning does nothing.
     */
    public RippleContainer controller;
    public final boolean enabled;
    public final InvalidateCallback invalidateCallback;
    public final float radius;
    public final Ripple ripple;
    /**
     * Holds the RippleInstance drawn on top, or null; clearRipple resets it.
     */
    public final ValueState rippleInstance;
    /**
     * Starts at -1 until the first draw sets it from radius or from the drawn size.
     */
    public int radiusPx;
    public final ValueState visible;
    public long startTime;
    public final ViewGroup view;

    public RippleIndicationInstance(boolean z, float f, MutableState mutableState, MutableState mutableState2, ViewGroup viewGroup) {
        this.bounded = z;
        // The layer reads alpha through the state, so later alpha updates reach it without a
        // rebuild.
        this.ripple = new Ripple(z, new AlphaProvider(5, mutableState2));
        // enabled receives the same value as bounded, so both radius computations in
        // drawIndication use one flag.
        this.enabled = z;
        this.radius = f;
        this.color = mutableState;
        this.alpha = mutableState2;
        this.view = viewGroup;
        this.rippleInstance = ComposerUtils.mutableStateOf(null);
        this.visible = ComposerUtils.mutableStateOf(Boolean.TRUE);
        this.startTime = 0L;
        this.radiusPx = -1;
        this.invalidateCallback = new InvalidateCallback(this, 29);
    }

    @Override // app.ripple.RippleResettable
    public final void clearRipple() {
        this.rippleInstance.setValue(null);
    }

    @Override // runtime.RememberObserver
    public final void onAbandoned() {
        // Release order: clear the ripple, dispose the instance mapped to this owner, drop both
        // registry mappings, then queue the instance on pendingInstances.
        RippleContainer rippleContainer = this.controller;
        if (rippleContainer != null) {
            clearRipple();
            RippleRegistry rippleRegistry = rippleContainer.registry;
            RippleInstance rippleInstance = (RippleInstance) ((LinkedHashMap) rippleRegistry.instancesByOwner).get(this);
            // With no entry for this owner, only the ripple state is cleared.
            if (rippleInstance != null) {
                rippleInstance.dispose();
                LinkedHashMap map = (LinkedHashMap) rippleRegistry.instancesByOwner;
                RippleInstance rippleInstance2 = (RippleInstance) ((LinkedHashMap) map).get(this);
                if (rippleInstance2 != null) {
                    RippleResettable rippleResettable = (RippleResettable) ((LinkedHashMap) rippleRegistry.ownersByInstance).remove(rippleInstance2);
                }
                ((LinkedHashMap) map).remove(this);
                rippleContainer.pendingInstances.add(rippleInstance);
            }
        }
    }

    @Override // runtime.RememberObserver
    public final void onForgotten() {
        // Same release path as onAbandoned, run when the composer forgets this object.
        RippleContainer rippleContainer = this.controller;
        if (rippleContainer != null) {
            clearRipple();
            RippleRegistry rippleRegistry = rippleContainer.registry;
            RippleInstance rippleInstance = (RippleInstance) ((LinkedHashMap) rippleRegistry.instancesByOwner).get(this);
            if (rippleInstance != null) {
                rippleInstance.dispose();
                LinkedHashMap map = (LinkedHashMap) rippleRegistry.instancesByOwner;
                RippleInstance rippleInstance2 = (RippleInstance) ((LinkedHashMap) map).get(this);
                if (rippleInstance2 != null) {
                    RippleResettable rippleResettable = (RippleResettable) ((LinkedHashMap) rippleRegistry.ownersByInstance).remove(rippleInstance2);
                }
                ((LinkedHashMap) map).remove(this);
                rippleContainer.pendingInstances.add(rippleInstance);
            }
        }
    }

    @Override // runtime.RememberObserver
    public final void onRemembered() {
    }

    @Override // indication.IndicationInstance
    public final void drawIndication(DrawScope drawScope) {
        DrawContext drawContext = drawScope.drawContext;
        this.startTime = drawContext.canvasHolder.getSize();
        float f = this.radius;
        // A NaN radius is derived from the canvas size: half the diagonal, plus padding when
        // enabled; e.g. a 30 by 40 area gives 25 before padding. Otherwise the given radius is
        // converted and rounded to pixels.
        if (Float.isNaN(f)) {
            long size = drawContext.canvasHolder.getSize();
            this.radiusPx = TabRowFunctions.roundFloatToInt(RippleUtils.computeRadius(drawScope, this.enabled, size));
        } else {
            this.radiusPx = drawScope.roundToPx(f);
        }
        long colorValue = ((ColorValue) this.color.getValue()).value;
        float f2 = ((RippleAlpha) this.alpha.getValue()).pressedAlpha;
        // Content is drawn first so the ripple lands on top of it.
        drawScope.drawContent();
        // Float radius for the ripple layer, computed again from drawScope.size() with bounded and
        // left unrounded.
        float computeRadius = Float.isNaN(f) ? RippleUtils.computeRadius(drawScope, this.bounded, drawScope.size()) : drawScope.toPx(f);
        this.ripple.draw(drawScope, computeRadius, colorValue);
        Canvas canvas = drawContext.canvasHolder.getCanvas();
        ((Boolean) this.visible.getValue()).booleanValue();
        RippleInstance rippleInstance = (RippleInstance) this.rippleInstance.getValue();
        // With no instance set, only the layer is drawn; otherwise the instance gets the pressed
        // alpha, pixel radius, size and colour before it draws to the native canvas.
        if (rippleInstance != null) {
            rippleInstance.update(f2, this.radiusPx, drawContext.canvasHolder.getSize(), colorValue);
            rippleInstance.draw(NativeCanvasUtils.toNativeCanvas(canvas));
        }
    }
}
