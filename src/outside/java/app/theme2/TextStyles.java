/*
 * Builds one TypeScale during class initialization from two font family lists and ten TextStyle
 * values, and ButtonDefaults.styledButton passes it to the themed container. The header family
 * goes in the first slot and the ten styles follow in declaration order. The last style slot
 * reuses accentText instead of a new instance.
 */
package app.theme2;

import app.util2.ArraysCompat;

import app.ui.TypeScale;

import text.TextStyle;

import app.ui.helpers.FontEntry;
import app.ui.helpers.ComposeHelpersKt;
import app.ui.helpers.FontFamilyList;
import app.ui.helpers.FontWeightSpec;

import app.util3.Preconditions;

import checks.ErrorHelper;

import graphics.ColorValue;

public abstract class TextStyles {
    public static final TypeScale typography;

    static {
        // Three entries: the first passes a null weight and the other two pass named weights, and
        // the third argument is 14 for the first entry and 12 for the others.
        FontEntry[] headerPairs = new FontEntry[]{ComposeHelpersKt.createDefaultState(R.font.pixel_panel, null, 14),
                ComposeHelpersKt.createDefaultState(R.font.pixel_roman, FontWeightSpec.ROMAN_WEIGHT, 12),
                ComposeHelpersKt.createDefaultState(R.font.pixel_italic, FontWeightSpec.ITALIC_WEIGHT, 12)};
        FontFamilyList header = new FontFamilyList(ArraysCompat.asList(headerPairs));

        // The mono family has two entries of the same shape and is used only by monoText.
        FontEntry[] monoPairs = new FontEntry[]{ComposeHelpersKt.createDefaultState(R.font.monosbold, null, 14),
                ComposeHelpersKt.createDefaultState(R.font.mmono2, FontWeightSpec.MONO_ALT_WEIGHT, 12)};
        FontFamilyList mMono = new FontFamilyList(ArraysCompat.asList(monoPairs));
        Preconditions.textUnitFromInt(16);
        Preconditions.textUnitFromDouble(0.5);
        FontWeightSpec accent = FontWeightSpec.MONO_WEIGHT;
        long textForeground = ColorPalette.colorX;
        int defaultStyle = ColorValue.stableFlags;
        if (textForeground != 16L && textForeground == 16L) {
            ErrorHelper.fail("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }

        // The second argument steps down through 30, 24 and 20 here and 16 for buttonStyle, all
        // with TITLE_WEIGHT, no font family and the same trailing arguments.
        TextStyle displayHeader = new TextStyle(0L, Preconditions.textUnitFromInt(30), FontWeightSpec.TITLE_WEIGHT, null, Preconditions.textUnitFromInt(0), 0, 0L, 16777081);

        TextStyle headerStyle2 = new TextStyle(0L, Preconditions.textUnitFromInt(24), FontWeightSpec.TITLE_WEIGHT, null, Preconditions.textUnitFromInt(0), 0, 0L, 16777081);

        TextStyle sectionHeader = new TextStyle(0L, Preconditions.textUnitFromInt(20), FontWeightSpec.TITLE_WEIGHT, null, Preconditions.textUnitFromInt(0), 0, 0L, 16777081);

        TextStyle buttonStyle = new TextStyle(0L, Preconditions.textUnitFromInt(16), FontWeightSpec.TITLE_WEIGHT, null, Preconditions.textUnitFromDouble(0.15), 0, 0L, 16777081);

        TextStyle label = new TextStyle(0L, Preconditions.textUnitFromInt(14), FontWeightSpec.LABEL_WEIGHT, null, Preconditions.textUnitFromDouble(0.1), 0, 0L, 16777081);
        // monoText is the only style given a font family and the MONO_WEIGHT, and its last
        // argument is 16777049 where every other style has 16777081.
        TextStyle monoText = new TextStyle(0L, Preconditions.textUnitFromInt(16), accent, mMono, Preconditions.textUnitFromDouble(0.5), 0, 0L, 16777049);

        TextStyle captionStyle = new TextStyle(0L, Preconditions.textUnitFromInt(14), FontWeightSpec.LABEL_WEIGHT, null, Preconditions.textUnitFromDouble(0.25), 0, 0L, 16777081);

        TextStyle guideTextStyle = new TextStyle(0L, Preconditions.textUnitFromInt(14), FontWeightSpec.TITLE_WEIGHT, null, Preconditions.textUnitFromDouble(1.25), 0, 0L, 16777081);

        TextStyle headerGuideTextStyle = new TextStyle(0L, Preconditions.textUnitFromInt(12), FontWeightSpec.LABEL_WEIGHT, null, Preconditions.textUnitFromDouble(0.4), 0, 0L, 16777081);

        TextStyle accentText = new TextStyle(0L, Preconditions.textUnitFromInt(12), FontWeightSpec.TITLE_WEIGHT, null, Preconditions.textUnitFromInt(1), 0, 0L, 16777081);
        // infoTextStyle is accentText under another name; no separate style is built for it.
        TextStyle infoTextStyle = accentText;
        typography = new TypeScale(header, displayHeader, headerStyle2, sectionHeader, buttonStyle, label, monoText, captionStyle, guideTextStyle, headerGuideTextStyle, infoTextStyle, 14);
    }
}
