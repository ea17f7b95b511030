package app.theme2;

import graphics.Color;

/**
 * Colour constants built from packed 0xAARRGGBB values. Every value here has alpha 0xFF, so all
 * are fully opaque.
 */
public abstract class ColorPalette {
    public static final long colorA = Color.fromArgb(0xFFEBE7E5L);

    public static final long colorB = Color.fromArgb(0xFFEBEBEBL);

    public static final long colorC = Color.fromArgb(0xFFDBDBDBL);

    public static final long colorD = Color.fromArgb(0xFF9E9E9EL);

    public static final long colorE = Color.fromArgb(0xFF565656L);

    public static final long colorF = Color.fromArgb(0xFF1F1F1FL);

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
        Color.fromArgb(0xFF050605L);
        // Each field is set exactly once and none depends on another, so the order of these
        // assignments does not matter.
        colorG = Color.fromArgb(0xFF433987L);
        colorH = Color.fromArgb(0xFF68619FL);
        colorI = Color.fromArgb(0xFF1E5074L);
        colorJ = Color.fromArgb(0xFFEEEEEEL);
        colorK = Color.fromArgb(0xFF2E2E2EL);
        colorL = Color.fromArgb(0xFFB2B2B2L);
        colorM = Color.fromArgb(0xFFF2F3ECL);
        colorN = Color.fromArgb(0xFF1C1C1CL);
        // colorO has the same value as colorL, and colorX the same as colorT. They are separate
        // fields, so changing one does not change its twin.
        colorO = Color.fromArgb(0xFFB2B2B2L);
        colorP = Color.fromArgb(0xFFFFFFFFL);
        colorQ = Color.fromArgb(0xFF414141L);
        colorR = Color.fromArgb(0xFF707070L);
        colorS = Color.fromArgb(0xFFE2E2E2L);
        // This conversion uses the same value as colorA.
        Color.fromArgb(0xFFEBE7E5L);
        Color.fromArgb(0xFF2A2D57L);
        colorT = Color.fromArgb(0xFF1A6BD4L);
        colorU = Color.fromArgb(0xFF36C05DL);
        colorV = Color.fromArgb(0xFFE1B927L);
        colorW = Color.fromArgb(0xFFC03733L);
        colorX = Color.fromArgb(0xFF1A6BD4L);
        colorY = Color.fromArgb(0xFFF15238L);
        Color.fromArgb(0xFF4364A3L);
        Color.fromArgb(0xFF9B59B6L);
        Color.fromArgb(0xFF8E44ADL);
    }
}
