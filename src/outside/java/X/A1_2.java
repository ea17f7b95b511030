/*
 * Compose drawing helpers that share one t1_2 color set. c builds that set once per color scheme
 * and caches it on the scheme. a composes a filled box sized from thumbSize, and b composes a
 * full-width strip painted by a remembered y1_2 block. d fills a rounded rectangle through one
 * shared path.
 */
package X;

import androidx.compose.foundation.layout.FillElement;

import b0.Composer;

import dc.Function1;
import dc.Function2;

import n0.Modifier;

public final class A1_2 {
    public static final A1_2 a = new A1_2();
    public static final float b = a0.x_2.e;
    public static final float c = A1_2.b;
    /**
     * Path shared by every call of d, which fills it, draws it and rewinds it before returning.
     */
    public static final u0.g_2 d = u0.i_2.a();

    /**
     * Returns the set cached in the scheme's X field. Only when X is null are the ten colors
     * derived and stored there, so each scheme builds its set once.
     */
    public static t1_2 c(Composer composer) {
        g0_2 colorScheme = (g0_2) composer.k(i0_2.a);
        t1_2 cached = colorScheme.X;
        if (cached == null) {
            float tokenValue = a0.x_2.a;
            long color = i0_2.d(colorScheme, 26);
            long color2 = i0_2.d(colorScheme, 26);
            long color3 = i0_2.d(colorScheme, 32);
            long color4 = i0_2.d(colorScheme, 32);
            long color5 = i0_2.d(colorScheme, 26);
            long compositeColor = u0.G_2.m(u0.p_2.b(0.38F, i0_2.d(colorScheme, 18)), colorScheme.p);
            long alphaColor = u0.p_2.b(0.38F, i0_2.d(colorScheme, 18));
            long alphaColor2 = u0.p_2.b(0.12F, i0_2.d(colorScheme, 18));
            long alphaColor3 = u0.p_2.b(0.12F, i0_2.d(colorScheme, 18));
            long alphaColor4 = u0.p_2.b(0.38F, i0_2.d(colorScheme, 18));
            // The assignment inside the return caches the new set, so the next call takes the
            // cached branch.
            return colorScheme.X = new t1_2(color, color2, color3, color4, color5, compositeColor, alphaColor, alphaColor2, alphaColor3, alphaColor4);
        }
        return cached;
    }

    /**
     * Fills a rounded rectangle at offset with the given size. The first and last corner slots
     * take startRadius, and the two middle slots take endRadius.
     */
    public static void d(w0.d_2 drawScope, long offset, long size, long color, float startRadius, float endRadius) {
        // each corner radius is packed as an (x, y) pair of equal floats
        long startCorner = (long) Float.floatToRawIntBits(startRadius) << 32 | Float.floatToRawIntBits(startRadius) & 0xffffffffL;
        long endCorner = (long) Float.floatToRawIntBits(endRadius) << 32 | Float.floatToRawIntBits(endRadius) & 0xffffffffL;
        t0.c_2 rect = a3.s_2.d(a2.a_2.e(t0.b_2.d(offset), 0.0F), ab.d_2.m(t0.e_2.d(size), t0.e_2.b(size)));
        t0.d_2 roundRect = new t0.d_2(rect.a, rect.b, rect.c, rect.d, startCorner, endCorner, endCorner, startCorner);
        u0.g_2 path = A1_2.d;
        s1.e_2.c(path, roundRect);
        s1.e_2.i(drawScope, path, color, 0.0F, null, 60);
        path.a.rewind();
    }

    /**
     * colors.a fills the box when enabled and colors.f when not. While the interaction list has
     * entries, the box width is halved.
     */
    public final void a(D.k interactionSource, Modifier modifier, t1_2 colors, boolean enabled, long thumbSize, Composer composer, int changed) {
        int one = 1;
        composer.W(-290277409);
        // Each parameter owns a 3-bit slot above bit 0. A composer check writes a "changed" or
        // "unchanged" value into its slot, for example 4 or 2 for interactionSource. modifier and
        // thumbSize get fixed bits.
        int dirty = changed | (composer.g(interactionSource) ? 4 : 2) | 0x30 | (composer.g(colors) ? 256 : 128) | (composer.h(enabled) ? 2048 : 1024) | 0x6000;
        Modifier modifier1;
        // The mask keeps bit 0 and the lowest bit of each slot. It equals 0x12492 only when bit 0
        // is clear and no slot reports a change; then, if the composer allows skipping, the body
        // is skipped.
        if ((0x12493 & dirty) == 74898 && composer.y()) {
            composer.O();
            modifier1 = modifier;
        } else {
            composer.Q();
            if ((changed & 1) != 0 && !composer.x()) {
                composer.O();
                modifier1 = modifier;
            } else {
                modifier1 = n0.p_2.a;
                thumbSize = H1_2.c;
            }
            composer.r();
            Object remembered = composer.I();
            b0.S_2 empty = b0.k.a;
            // On first composition the slot returns the empty marker, so a new list is created and
            // stored. Later passes get the same list back.
            if (remembered == empty) {
                remembered = new l0.q_2();
                composer.f0(remembered);
            }
            l0.q_2 interactions = (l0.q_2) remembered;
            int sourceChanged = (dirty & 0xe) != 4 ? 0 : one;
            Object effect = composer.I();
            // The effect is rebuilt for a new source or on first composition, so it captures the
            // current source and list.
            if (sourceChanged != 0 || effect == empty) {
                effect = new v1_2(interactionSource, interactions, null);
                composer.f0(effect);
            }
            b0.b_2.f(composer, (Function2) effect, interactionSource);
            long size;
            // With a 20×20 thumbSize and at least one interaction, width 10 goes into the high 32
            // bits of size and height 20 into the low 32 bits.
            if (!interactions.isEmpty()) {
                float width = j1.i_2.b(thumbSize) / 2;
                float height = j1.i_2.a(thumbSize);
                size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
            } else {
                size = thumbSize;
            }
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            Modifier sizedModifier = androidx.compose.foundation.a_2.i(androidx.compose.foundation.layout.c_2.k(modifier1, j1.i_2.b(size),
                    j1.i_2.a(size)), interactionSource);
            long thumbColor = enabled ? colors.a : colors.f;
            float tokenValue = a0.x_2.a;
            F.c_2.c(composer, androidx.compose.foundation.a_2.b(sizedModifier, thumbColor, s1_2.a(5, composer)));
        }
        // When the composer returns a scope, its d field receives a w1_2 built from this call's
        // arguments and the original changed flags.
        b0.o0_2 recomposeScope = composer.s();
        if (recomposeScope != null) {
            recomposeScope.d = new w1_2(this, interactionSource, modifier1, colors, enabled, thumbSize, changed);
        }
    }

    /**
     * Composes a full-width strip of height H1_2.a. A y1_2 block draws it from state, the colors
     * picked by enabled, the offsets, drawer and shape.
     */
    public final void b(J1_2 state, n0.p_2 modifier, boolean enabled, t1_2 colors, Function2 drawer, l0_2 shape, float startOffset, float endOffset, Composer composer,
            int changed) {
        composer.W(49984771);
        // A slot is queried only when changed leaves it zero, so flags the caller already settled
        // are kept as given.
        int dirty = ((changed & 6) == 0 ? (composer.i(state) ? 4 : 2) | changed : changed) | 0x30;
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(colors) ? 2048 : 1024;
        }
        int dirty2 = ((changed & 0x6000) == 0 ? dirty | 0x2000 : dirty) | 0xdb0000;
        if ((0x6000000 & changed) == 0) {
            dirty2 |= composer.g(this) ? 67108864 : 33554432;
        }
        n0.p_2 modifier1;
        Function2 drawer1;
        l0_2 shape1;
        // Same skip rule as in a, over nine slots: the masked value must equal 0x2492492, with bit
        // 0 clear.
        if ((0x2492493 & dirty2) == 38347922 && composer.y()) {
            composer.O();
            modifier1 = modifier;
            drawer1 = drawer;
            shape1 = shape;
        } else {
            composer.Q();
            b0.S_2 empty = b0.k.a;
            int dirty3;
            if ((changed & 1) != 0 && !composer.x()) {
                composer.O();
                drawer1 = drawer;
                shape1 = shape;
                dirty3 = dirty2 & ~0xe000;
                modifier1 = modifier;
            } else {
                modifier1 = n0.p_2.a;
                // invalid is 1 when enabled's slot reports a change, or colors' slot reports or is
                // checked as changed. The default drawer is then rebuilt from the current colors
                // and enabled flag.
                int invalid = ((dirty2 & 0x380) == 256 ? 1 : 0)
                        | ((dirty2 & 0x1c00 ^ 0xc00) > 2048 && composer.g(colors) || (dirty2 & 0xc00) == 2048 ? 1 : 0);
                Object remembered = composer.I();
                if (invalid != 0 || remembered == empty) {
                    remembered = new x1_2(0, colors, enabled);
                    composer.f0(remembered);
                }
                drawer1 = (Function2) remembered;
                shape1 = l0_2.s;
                startOffset = H1_2.d;
                endOffset = H1_2.e;
                dirty3 = dirty2 & ~0xe000;
            }
            composer.r();
            long trackColor = colors.a(enabled, false);
            long activeTrackColor = colors.a(enabled, true);
            long tickColor;
            if (enabled) {
                tickColor = colors.e;
            } else {
                tickColor = colors.j;
            }
            long activeTickColor;
            if (enabled) {
                activeTickColor = colors.c;
            } else {
                activeTickColor = colors.h;
            }
            Modifier trackModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(modifier1, 1.0F),
                    H1_2.a);
            float rotation;
            // In right-to-left layout the strip is turned 180 degrees. With rotation 0, no
            // graphics layer is added.
            if (composer.k(N0.t0_2.n) == j1.n_2.Rtl) {
                rotation = 180.0F;
            } else {
                rotation = 0.0F;
            }
            if (rotation != 0.0F) {
                trackModifier = androidx.compose.ui.graphics.a_2.b(trackModifier, 0.0F, 0.0F, 0.0F, 0.0F, rotation, null, false, 130815);
            }
            // The draw block is rebuilt when state, any of the four colors or drawer differ, or
            // when the slots of shape or either offset report a change. Otherwise the remembered
            // block is reused.
            boolean invalid2 = (dirty3 & 0x380000) == 1048576 | (composer.i(state) | composer.f(trackColor) | composer.f(activeTrackColor) | composer.f(tickColor) | composer.f(activeTickColor))
                    | (0x1c00000 & dirty3) == 8388608 | composer.g(drawer1) | (0x70000 & dirty3) == 131072;
            Object remembered = composer.I();
            float endValue;
            float startValue;
            if (!invalid2 && remembered != empty) {
                endValue = endOffset;
                startValue = startOffset;
            } else {
                y1_2 drawBlock = new y1_2(state, trackColor, activeTrackColor, tickColor, activeTickColor, startValue = startOffset, endValue = endOffset, drawer1, shape1);
                composer.f0(drawBlock);
                remembered = drawBlock;
            }
            b1.v_2.a(trackModifier, (Function1) remembered, composer, 0);
            // The offsets are written back from the block in use, so the restart lambda below
            // receives matching values.
            startOffset = startValue;
            endOffset = endValue;
        }
        b0.o0_2 recomposeScope = composer.s();
        if (recomposeScope != null) {
            recomposeScope.d = new z1_2(this, state, modifier1, enabled, colors, drawer1, shape1, startOffset, endOffset, changed);
        }
    }
}
