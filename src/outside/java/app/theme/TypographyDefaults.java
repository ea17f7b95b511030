/*
 * Builds one shared typography once, in a static initialiser. Five bundled fonts with different
 * weights form a font family, a base TextStyle adopts that family, and twelve copies of the base
 * set the size, weight, letter spacing and line height that AppTypography receives. The field is
 * final and assigned only here, so every reader gets the same instance after class initialisation.
 */
package app.theme;

import collections.Lists;

import material.AppTypography;

import text.TextStyle;

import font.Font;
import font.FontFactory;
import font.FontFamily;
import font.FontWeight;

import units.Preconditions;

public abstract class TypographyDefaults {
    public static final AppTypography typography;

    static {
        Object defaultStyle = TextStyle.DEFAULT;
        // Regular, medium, semi-bold, bold and light each appear once, which covers every weight
        // the twelve styles below request. A new style with another weight would need its own font
        // in this list.
        FontFamily fontFamily = new FontFamily(Lists.listOf(new Font[]{FontFactory.createFont(2131296261, FontWeight.REGULAR, 12), FontFactory.createFont(2131296263, FontWeight.MEDIUM, 12), FontFactory.createFont(2131296262, FontWeight.SEMI_BOLD, 12), FontFactory.createFont(2131296264, FontWeight.BOLD, 12), FontFactory.createFont(2131296260, FontWeight.LIGHT, 12)}));
        // The base sets the font family and passes zero or null for the other shown arguments, so
        // the font family is all that every copy below shares through it.
        TextStyle baseStyle = new TextStyle(0L, 0L, null, fontFamily, 0L, 0, 0L, 16777183);
        // The twelve copies run from sp(32) bold with a 40 line height down to sp(11) bold with
        // 16. Letter spacing is 0 for the first four and between 0.1 and 0.5 for the rest. Line
        // height stays 4 to 8 above the size; for example, each sp(14) style uses 20, and sp(12)
        // uses 16.
        typography = new AppTypography(TextStyle.copy(baseStyle, 0L, Preconditions.sp(32), FontWeight.BOLD, null, Preconditions.sp(0), Preconditions.sp(40), null, null, 16646009), TextStyle.copy(baseStyle, 0L, Preconditions.sp(28), FontWeight.BOLD, null, Preconditions.sp(0), Preconditions.sp(36), null, null, 16646009), TextStyle.copy(baseStyle, 0L, Preconditions.sp(24), FontWeight.BOLD, null, Preconditions.sp(0), Preconditions.sp(32), null, null, 16646009), TextStyle.copy(baseStyle, 0L, Preconditions.sp(22), FontWeight.BOLD, null, Preconditions.sp(0), Preconditions.sp(28), null, null, 16646009), TextStyle.copy(baseStyle, 0L, Preconditions.sp(16), FontWeight.BOLD, null, Preconditions.spDecimal(0.15), Preconditions.sp(24), null, null, 16646009), TextStyle.copy(baseStyle, 0L, Preconditions.sp(14), FontWeight.LIGHT, null, Preconditions.spDecimal(0.1), Preconditions.sp(20), null, null, 16646009), TextStyle.copy(baseStyle, 0L, Preconditions.sp(16), FontWeight.MEDIUM, null, Preconditions.spDecimal(0.15), Preconditions.sp(24), null, null, 16646009), TextStyle.copy(baseStyle, 0L, Preconditions.sp(14), FontWeight.SEMI_BOLD, null, Preconditions.spDecimal(0.25), Preconditions.sp(20), null, null, 16646009), TextStyle.copy(baseStyle, 0L, Preconditions.sp(12), FontWeight.LIGHT, null, Preconditions.spDecimal(0.4), Preconditions.sp(16), null, null, 16646009), TextStyle.copy(baseStyle, 0L, Preconditions.sp(14), FontWeight.BOLD, null, Preconditions.spDecimal(0.1), Preconditions.sp(20), null, null, 16646009), TextStyle.copy(baseStyle, 0L, Preconditions.sp(12), FontWeight.BOLD, null, Preconditions.spDecimal(0.5), Preconditions.sp(16), null, null, 16646009), TextStyle.copy(baseStyle, 0L, Preconditions.sp(11), FontWeight.BOLD, null, Preconditions.spDecimal(0.5), Preconditions.sp(16), null, null, 16646009), 7);
    }
}
