/*
 * Defines two fixed AppColors sets from ColorPalette, plus a composable that wraps content in
 * AppHelpers.ThemedContainer using one of those sets, TextStyles.typography and
 * PaddingDefaults.defaultPadding. styledButton follows the Compose restart-group order: it may
 * skip entirely, it resolves its default for primary, and it registers a RecomposeLambda so the
 * scope can re-run with the same arguments.
 */
package app.theme2;

import app.ui.AppColors;

import app.ui.ShapeSet;

import app.ui.ThemeColorsLocal;

import app.ui.TypeScale;

import lambdas.RecomposeLambda;

import app.input.AppHelpers;

import platform.ViewModelFactoryProvider;

import runtime.CompositionLocal2;
import runtime.RecomposeScope;
import runtime.Composer;

import composable.ColumnContent;

public abstract class ButtonDefaults {
    public static final AppColors primaryStyle;
    public static final AppColors secondaryStyle;
    static {

        long grey = ColorPalette.colorG;
        long white = ColorPalette.colorI;
        long teal = ColorPalette.colorJ;
        long textColor = ColorPalette.colorL;
        long activeColor = ColorPalette.colorM;
        long textColor2 = ColorPalette.colorP;
        long background = ColorPalette.colorW;

        long contrastBg1 = ColorPalette.colorS;

        long border1 = ColorPalette.colorR;

        CompositionLocal2 colorsLocal = ThemeColorsLocal.LOCAL_COLORS;

        // The two sets share the values in slots two, four, seven, eight, nine and twelve; they
        // differ in slots one, three, five, six, ten and eleven and in the final flag.
        primaryStyle = new AppColors(grey, white, teal, textColor, activeColor, textColor2, background, contrastBg1, contrastBg1, border1, border1, contrastBg1, true);


        long grey2 = ColorPalette.colorH;
        long teal2 = ColorPalette.colorK;
        long textColor2_1 = ColorPalette.colorN;

        long contrastBg1_2 = ColorPalette.colorQ;
        secondaryStyle = new AppColors(grey2, white, teal2, textColor, textColor2_1, contrastBg1_2, background, contrastBg1, contrastBg1, contrastBg1, contrastBg1, contrastBg1, false);
    }

    public static final void styledButton(int flags, Composer composition, ColumnContent content, boolean primary) {
        composition.startRestartGroup(-1648254287);
        // Bit 1 is forced on, so the test needs bit 4 set and bit 0 clear. For example, flags 16
        // gives 18 & 19 = 18 and may skip, while flags 17 gives 19 and never skips.
        if (((flags | 2) & 0x13) == 18 && composition.getSkipping()) {
            composition.skipToGroupEnd();
        } else {
            composition.startDefaults();
            // With bit 0 set and defaults still valid, the passed-in primary is kept; otherwise it
            // is replaced.
            if ((flags & 1) != 0 && !composition.getDefaultsInvalid()) {
                composition.skipToGroupEnd();
            } else {
                // when defaults apply, the flag comes from the platform theme check
                primary = ViewModelFactoryProvider.isDarkTheme(composition);
            }
            composition.endDefaults();
            // a set flag selects secondaryStyle
            AppColors appColors = primary ? secondaryStyle : primaryStyle;
            TypeScale typography = TextStyles.typography;
            ShapeSet paddings = PaddingDefaults.defaultPadding;
            AppHelpers.ThemedContainer(appColors, typography, paddings, content, composition, 3504);
        }

        // The lambda captures primary after it may have been replaced, so a restart reuses the
        // resolved value rather than the caller's.
        RecomposeScope scopeUpdateBlock = composition.endRestartGroup();
        if (scopeUpdateBlock != null) {
            scopeUpdateBlock.block = new RecomposeLambda(primary, content, flags, 1);
        }
    }

}
