/*
 * Resolves a color as a packed long and picks its source by kind. Kinds 0 and 2 ask a node's own
 * provider and fall back to composition-local values when it yields 16. Kind 1 reads a stored
 * color, and every other kind reads a field of the source.
 */
package app.ui;

public final class ColorProvider implements u0.q_2 {
    public final int kind;
    public final Object source;

    public ColorProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final long a() {
        switch (this.kind) {
            case 0:
                // For kinds 0 and 2 the source must be a ColorNode, or the cast throws.
                ColorNode node = (ColorNode) this.source;
                long color = node.colorProvider.a();
                // 16L: no color set on the provider
                if (color == 16) {
                    // Kind 0 falls back in order: an explicit color when present and not 16, then
                    // the content color.
                    ColorHolder explicitHolder = (ColorHolder) M0.f_2.i(node, ExplicitColorKeys.explicitColor);
                    if (explicitHolder != null && (color = explicitHolder.value) != 16)
                        return color;
                    color = ((u0.p_2) M0.f_2.i(node, ContentColorKeys.contentColor)).a;
                    boolean light = ((ThemeInfo) M0.f_2.i(node, ThemeLocals.darkTheme)).isLight();
                    float luminance = u0.G_2.u(color);
                    // In a non-light theme, a content color whose computed luminance is below 0.5
                    // is replaced by the constant u0.p_2.d; for example, luminance 0.2 in a dark
                    // theme returns that constant.
                    if (!light && luminance < 0.5)
                        return u0.p_2.d;
                }
                return color;
            case 1:
                return ((ColorSource) this.source).color;
            case 2:
                ColorNode node2 = (ColorNode) this.source;
                long color2 = node2.colorProvider.a();
                // Same fallback as kind 0, but it reads different locals and has no theme or
                // luminance check.
                if (color2 == 16) {
                    X.e1_2 primaryHolder = (X.e1_2) M0.f_2.i(node2, X.g1.b);
                    if (primaryHolder != null && (color2 = primaryHolder.a) != 16)
                        return color2;
                    color2 = ((u0.p_2) M0.f_2.i(node2, X.q0_2.a)).a;
                }
                return color2;
            default:
                // Kind 3 and above, and negative kinds, expect an X.h1_2 source.
                return ((X.h1_2) this.source).c;
        }
    }
}
