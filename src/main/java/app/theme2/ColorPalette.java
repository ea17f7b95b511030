/*
 * Holds fixed color values as packed longs produced by Compose's ColorKt.Color, each assigned once
 * during class initialization. ButtonDefaults builds its two AppColors sets from colorG through
 * colorW, and TextStyles reads colorX, so reading any of these fields from those classes first
 * runs this class's initialization. Every value passed in has FF in its top byte, which
 * ColorKt.Color reads as full alpha.
 */
package app.theme2;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorPalette {
    /**
     * colorA to colorF are set by field initializers, which run in textual order before the static
     * block.
     */
    public static final long colorA = ColorKt.Color(0xFFEBE7E5L);

    public static final long colorB = ColorKt.Color(0xFFEBEBEBL);

    public static final long colorC = ColorKt.Color(0xFFDBDBDBL);

    public static final long colorD = ColorKt.Color(0xFF9E9E9EL);

    public static final long colorE = ColorKt.Color(0xFF565656L);

    public static final long colorF = ColorKt.Color(0xFF1F1F1FL);

    /**
     * colorG through colorY are blank finals, so the static block must assign each one exactly
     * once; Java rejects the class if one is missed or assigned twice.
     */
    public static final long colorG;
    public static final long colorH;
    public static final long colorI;
    public static final long colorJ;
    public static final long colorK;
    public static final long colorL;
    public static final long colorM;
    public static final long colorN;
    public static final long colorO;
    public static final long colorP;
    public static final long colorQ;
    public static final long colorR;
    public static final long colorS;
    public static final long colorT;
    public static final long colorU;
    public static final long colorV;
    public static final long colorW;
    public static final long colorX;
    public static final long colorY;

    static {
        // some conversions below are made without keeping the result
        ColorKt.Color(0xFF050605L);
        colorG = ColorKt.Color(0xFF433987L);
        colorH = ColorKt.Color(0xFF68619FL);
        colorI = ColorKt.Color(0xFF1E5074L);
        colorJ = ColorKt.Color(0xFFEEEEEEL);
        colorK = ColorKt.Color(0xFF2E2E2EL);
        colorL = ColorKt.Color(0xFFB2B2B2L);
        colorM = ColorKt.Color(0xFFF2F3ECL);
        colorN = ColorKt.Color(0xFF1C1C1CL);
        // colorO repeats colorL's value, and colorX repeats colorT's. They are still separate
        // fields, so changing one leaves the other as it was.
        colorO = ColorKt.Color(0xFFB2B2B2L);
        colorP = ColorKt.Color(0xFFFFFFFFL);
        colorQ = ColorKt.Color(0xFF414141L);
        colorR = ColorKt.Color(0xFF707070L);
        colorS = ColorKt.Color(0xFFE2E2E2L);
        ColorKt.Color(0xFFEBE7E5L);
        ColorKt.Color(0xFF2A2D57L);
        colorT = ColorKt.Color(0xFF1A6BD4L);
        colorU = ColorKt.Color(0xFF36C05DL);
        colorV = ColorKt.Color(0xFFE1B927L);
        colorW = ColorKt.Color(0xFFC03733L);
        colorX = ColorKt.Color(0xFF1A6BD4L);
        colorY = ColorKt.Color(0xFFF15238L);
        ColorKt.Color(0xFF4364A3L);
        ColorKt.Color(0xFF9B59B6L);
        ColorKt.Color(0xFF8E44ADL);
    }
}
