package app.compose;

import vector.ClosePath;
import vector.FillTypes;
import vector.MoveTo;
import vector.RelativeLineTo;
import vector.VectorBuilder;
import vector.VectorImage;

import labels.Labels;

import material.MaterialText;
import material.TextStyles;
import material.Palette;
import material.TextStyleLocals;
import material.PaletteLocals;

import design.DesignText;
import design.DesignStyles;
import design.DesignStyleLocals;
import design.DesignIcon;
import design.DesignSizes;

import widgets.TypeScale;
import widgets.TypeScaleLocals;
import widgets.AppText;

import text.TextStyle;

import icons.IconCache;

import java.util.ArrayList;

import graphics.Colors;
import graphics.SolidBrush;

import lang.Unit;

import runtime.Composer;

import functions.Function2;

import ui.ModifierCompanion;

import androidx.compose.foundation.layout.LayoutModifiers;

/**
 * Text-like content lambdas selected by kind, all built around the one stored string, which may be
 * null in some branches.
 */
public final class LabelLambda implements Function2 {

    public final int kind;
    public final String text;

    public LabelLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String text = this.text;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0 -> {
                Composer composer = (Composer) obj;
                // Low two bits equal to 2 with a skipping composer means nothing changed, so the
                // group is skipped instead of redrawn; every branch follows this rule.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String smallText = this.text;
                    // A null text renders nothing in this branch.
                    if (smallText != null) {
                        AppText.Text(smallText, null, 0L, 0L,
                                null, 0L,
                                null, 0L,
                                0, false, 0,
                                0, ((TypeScale) composer.consume(TypeScaleLocals.current)).captionStyle,
                                composer, 0, 0, 65534);
                    }
                }
                return unit;
            }
            case 1 ->  {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Labels.Label(text, composer, 0);
                }
                return unit;
            }
            case 2 ->  {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextStyle textStyle = ((TextStyles) composer.consume(TextStyleLocals.current)).bodyStyle;
                    MaterialText.Text(this.text, null, 0L,
                            0L, 0L, null,
                            null, 0L, 0,
                            false, 0, 0,
                            textStyle, composer, 0, 0, 65534);
                }
                return unit;
            }
            case 3 ->  {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextStyle textStyleA = ((TextStyles) composer.consume(TextStyleLocals.current)).labelStyle;
                    MaterialText.Text(this.text, null, 0L,
                            0L, 0L, null,
                            null, 0L, 0,
                            false, 0, 0,
                            textStyleA, composer, 0, 0, 65534);
                }
                return unit;
            }
            case 4 ->  {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextStyle textStyleA = ((TextStyles) composer.consume(TextStyleLocals.current)).labelStyle;
                    long accent = ((Palette) composer.consume(PaletteLocals.current)).accentColor();
                    // Mask 65530 clears the bit for the color argument, so accent is used; 65534
                    // elsewhere leaves it at its default.
                    MaterialText.Text(this.text, null, accent, 0L, 0L,
                            null, null, 0L, 0,
                            false, 0, 0,
                            textStyleA, composer, 0, 0, 65530);
                }
                return unit;
            }
            case 5 ->  {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextStyle h = ((DesignStyles) composer.consume(DesignStyleLocals.current)).titleStyle;
                    DesignText.Text(this.text, null, 0L,
                            0L, null, null,
                            0L, 0L, 0,
                            false, 0, 0,
                            null, h, composer,
                            0, 0, 65534);
                }
                return unit;
            }
            case 6 ->  {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The replace group must be closed by end(false) on both paths so the group
                    // structure stays balanced.
                    composer.startReplaceGroup(113080301);
                    String label = this.text;
                    Unit shown;
                    if (label == null) {
                        shown = null;
                    } else {
                        DesignText.Text(label, null, 0L,
                                0L, null, null,
                                0L, 0L, 0,
                                false, 0, 0,
                                null,
                                ((DesignStyles) composer.consume(DesignStyleLocals.current)).titleStyle,
                                composer, 0, 0, 65534);
                        shown = unit;
                    }
                    composer.end(false);
                    // When the text is null an icon is shown in its place instead of the title.
                    if (shown == null) {
                        // without text an arrow icon is shown; the icon is built once and cached
                        VectorImage icon = IconCache.arrowForwardIos;
                        if (icon == null) {
                            VectorBuilder builder = new VectorBuilder("AutoMirrored.Filled.ArrowForwardIos", 24.0f,
                                    24.0f, 24.0f, 24.0f, 0L, 0, true,
                                    96);
                            int defaultFillType = FillTypes.defaultType;
                            SolidBrush solid = new SolidBrush(Colors.black);
                            ArrayList paths = new ArrayList(32);
                            paths.add(new MoveTo(6.23f, 20.23f));
                            paths.add(new RelativeLineTo(1.77f, 1.77f));
                            paths.add(new RelativeLineTo(10.0f, -10.0f));
                            paths.add(new RelativeLineTo(-10.0f, -10.0f));
                            paths.add(new RelativeLineTo(-1.77f, 1.77f));
                            paths.add(new RelativeLineTo(8.23f, 8.23f));
                            paths.add(ClosePath.INSTANCE);
                            VectorBuilder.addPath(builder, paths, solid);
                            icon = builder.build();
                            IconCache.arrowForwardIos = icon;
                        }
                        DesignIcon.Icon(icon, "select section", LayoutModifiers.sized(ModifierCompanion.INSTANCE, DesignSizes.iconSize), 0L, composer, 48, 8);
                    }
                }
                return unit;
            }
            case 7 -> {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (text.length() > 0) {
                    long onSurfaceVariantOpacity = ((Palette) composer.consume(PaletteLocals.current)).mutedColor();
                    MaterialText.Text(this.text, null, onSurfaceVariantOpacity, 0L, 0L, null, null, 0L, 0, false, 1, 0, null, composer, 0, 3072, 122874);
                }
                return unit;
            }
            default -> {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AppText.Text(this.text, null, 0L, 0L,
                            null, 0L,
                            null, 0L, 0,
                            false, 0, 0,
                            null, composer, 0, 0,
                            131070);
                }
                return unit;
            }
        }
    }
}
