/*
 * Composable content lambda that draws the stored string in one of nine forms chosen by kind, 0 to
 * 7 plus a default, each time the Composer runs it. Every branch first applies the Compose skip
 * test to the caller's flags and otherwise calls one text helper from JavaBridge, Labels or TV
 * material3. Only kinds 0 and 6 test the string for null, and kind 6 draws a forward-arrow icon
 * instead of text when it is null; kind 7 draws nothing for an empty string.
 */
package app.compose;

import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.ImageVector;

import labels.Labels;

import androidx.compose.material3.MaterialTheme;

import androidx.tv.material3.TextKt;
import androidx.tv.material3.IconKt;

import androidx.compose.ui.text.TextStyle;

import icons.IconCache;

import java.util.ArrayList;

import androidx.compose.ui.graphics.Brush;

import app.compose.util.JavaBridge;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class LabelLambda implements Function2 {

    /**
     * Values 0 to 7 have their own branch; any other value, negative included, takes the default
     * branch.
     */
    public final int kind;
    /**
     * Kinds 0 and 6 check it for null: kind 0 then draws nothing and kind 6 shows the icon.
     */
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
                // Compose skip test: the low two bits equal 2 only when bit 0 is clear and bit 1
                // is set, and with getSkipping true skipToGroupEnd reuses the earlier output.
                // Every kind repeats this test.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String smallText = this.text;
                    if (smallText != null) {
                        // Same call as the default branch except for the caption style of the
                        // material (not material3) theme.
                        JavaBridge.text(smallText, Modifier.Companion, 16L,
                                androidx.compose.material.MaterialTheme.INSTANCE.getTypography(composer, 0).getCaption(),
                                composer, 0);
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
                    // Kinds 2 and 3 differ only in style, bodyMedium here versus labelMedium, both
                    // from the material3 theme; both pass 16L and Integer.MAX_VALUE, where kind 7
                    // passes 1.
                    TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyMedium();
                    JavaBridge.text3(this.text, 16L, Integer.MAX_VALUE,
                            textStyle, composer, 0);
                }
                return unit;
            }
            case 3 ->  {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextStyle textStyleA = MaterialTheme.INSTANCE.getTypography(composer, 0).getLabelMedium();
                    JavaBridge.text3(this.text, 16L, Integer.MAX_VALUE,
                            textStyleA, composer, 0);
                }
                return unit;
            }
            case 4 ->  {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextStyle textStyleA = MaterialTheme.INSTANCE.getTypography(composer, 0).getLabelMedium();
                    // Kind 4 matches kind 3 except that the second argument is the long that
                    // JavaBridge.primaryColor3 takes from the material3 color scheme instead of
                    // 16L.
                    long accent = JavaBridge.primaryColor3(MaterialTheme.INSTANCE.getColorScheme(composer, 0));
                    JavaBridge.text3(this.text, accent, Integer.MAX_VALUE,
                            textStyleA, composer, 0);
                }
                return unit;
            }
            case 5 ->  {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextStyle h = androidx.tv.material3.MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleMedium();
                    // TV material3 Text with changed 0 and mask 14, binary 1110, which flags the
                    // three null arguments at positions 1 to 3 to take their defaults.
                    TextKt.Text(this.text, null, null, null, h, composer,
                            0, 14);
                }
                return unit;
            }
            case 6 ->  {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The text call sits in a replaceable group with a fixed key, so the composer
                    // can drop or insert it when the label switches between null and non-null; the
                    // start and end calls must stay paired.
                    composer.startReplaceGroup(113080301);
                    String label = this.text;
                    // Stays null exactly when no text was drawn, which is what selects the icon
                    // path below.
                    Unit shown;
                    if (label == null) {
                        shown = null;
                    } else {
                        TextKt.Text(label, null, null, null,
                                androidx.tv.material3.MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleMedium(),
                                composer, 0, 14);
                        shown = unit;
                    }
                    composer.endReplaceGroup();
                    if (shown == null) {
                        // without text an arrow icon is shown; the icon is built once and cached
                        ImageVector icon = IconCache.arrowForwardIos;
                        if (icon == null) {
                            ImageVector.Builder builder = JavaBridge.vectorBuilder("AutoMirrored.Filled.ArrowForwardIos", 24.0f,
                                    24.0f, 24.0f, 24.0f, true);
                            int defaultFillType = 0; // PathFillType.NonZero
                            Brush solid = JavaBridge.solidColor(0xFF000000); // Color.Black
                            ArrayList paths = new ArrayList(32);
                            // In the 24-unit viewport the path runs from (6.23, 20.23) to (8, 22),
                            // (18, 12), (8, 2), (6.23, 3.77) and (14.46, 12), then closes back,
                            // outlining a chevron that points right.
                            paths.add(new PathNode.MoveTo(6.23f, 20.23f));
                            paths.add(new PathNode.RelativeLineTo(1.77f, 1.77f));
                            paths.add(new PathNode.RelativeLineTo(10.0f, -10.0f));
                            paths.add(new PathNode.RelativeLineTo(-10.0f, -10.0f));
                            paths.add(new PathNode.RelativeLineTo(-1.77f, 1.77f));
                            paths.add(new PathNode.RelativeLineTo(8.23f, 8.23f));
                            paths.add(PathNode.Close.INSTANCE);
                            JavaBridge.addPath(builder, paths, solid);
                            icon = builder.build();
                            IconCache.arrowForwardIos = icon;
                        }
                        // The description string is fixed; 48 is the changed value and 0 the
                        // defaults mask.
                        IconKt.Icon(icon, "select section", JavaBridge.sized(Modifier.Companion, 24f), composer, 48, 0); // the standard icon size
                    }
                }
                return unit;
            }
            case 7 -> {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (text.length() > 0) {
                    long onSurfaceVariantOpacity = JavaBridge.onSurfaceVariantColor3(MaterialTheme.INSTANCE.getColorScheme(composer, 0));
                    JavaBridge.text3(this.text, onSurfaceVariantOpacity, 1, null, composer, 0);
                }
                return unit;
            }
            default -> {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Body1 of the material theme with 16L; unlike kind 0 there is no null check
                    // on the string.
                    JavaBridge.text(this.text, Modifier.Companion, 16L,
                            androidx.compose.material.MaterialTheme.INSTANCE.getTypography(composer, 0).getBody1(),
                            composer, 0);
                }
                return unit;
            }
        }
    }
}
