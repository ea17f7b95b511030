/*
 * Defines 210 packed colour constants: the thirty-five role names of a Material 3 colour scheme,
 * repeated for each of six schemes. Each one is built once at class initialisation by passing a
 * literal to ColorKt.Color. Every scheme lists the same roles in the same order, from primary
 * through the five surface container steps, so a full scheme is picked by choosing one name
 * suffix. The class is abstract and holds only static fields, so it serves purely as a constant
 * holder. Many literals repeat across roles and schemes; the comments below point out the shared
 * ones so that edits keep related roles in step.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

// Six colour schemes: light, light medium contrast, light high contrast,
// dark, dark medium contrast and dark high contrast.
public abstract class ColorPalette {
    /**
     * ColorKt.Color(long) reads its argument as a packed 32-bit ARGB value and returns a Compose
     * Color, held here as a long. The literals need the L suffix because they exceed
     * Integer.MAX_VALUE (2147483647); for example, 4286600720 would not compile as an int literal.
     * primaryLight reappears as inversePrimaryDark, and inversePrimaryLight matches primaryDark,
     * so the light and dark schemes mirror each other's primary colour.
     */
    public static final long primaryLight = ColorKt.Color(4286600720L);
    /**
     * This literal is shared by onPrimaryLight, onSecondaryLight, onTertiaryLight, onErrorLight
     * and surfaceContainerLowestLight. It is also used for every on-role and on-container role of
     * the light medium and light high contrast schemes, so changing only one of these fields
     * breaks that match.
     */
    public static final long onPrimaryLight = ColorKt.Color(4294967295L);
    /**
     * Each light container colour returns as the matching on-container colour of the dark scheme:
     * primaryContainerLight equals onPrimaryContainerDark. The same holds for the secondary,
     * tertiary and error containers, so the two sides should be edited together.
     */
    public static final long primaryContainerLight = ColorKt.Color(4294958515L);
    public static final long onPrimaryContainerLight = ColorKt.Color(4280883200L);
    public static final long secondaryLight = ColorKt.Color(4285487936L);
    public static final long onSecondaryLight = ColorKt.Color(4294967295L);
    public static final long secondaryContainerLight = ColorKt.Color(4294696636L);
    public static final long onSecondaryContainerLight = ColorKt.Color(4280752388L);
    public static final long tertiaryLight = ColorKt.Color(4283524159L);
    public static final long onTertiaryLight = ColorKt.Color(4294967295L);
    public static final long tertiaryContainerLight = ColorKt.Color(4292143803L);
    public static final long onTertiaryContainerLight = ColorKt.Color(4279246852L);
    public static final long errorLight = ColorKt.Color(4290386458L);
    public static final long onErrorLight = ColorKt.Color(4294967295L);
    public static final long errorContainerLight = ColorKt.Color(4294957782L);
    public static final long onErrorContainerLight = ColorKt.Color(4282449922L);
    /**
     * backgroundLight, surfaceLight and surfaceBrightLight share one literal, and
     * onBackgroundLight equals onSurfaceLight. onBackgroundLight also equals
     * surfaceContainerLowDark, linking the light text colour to a dark surface step.
     */
    public static final long backgroundLight = ColorKt.Color(4294965492L);
    public static final long onBackgroundLight = ColorKt.Color(4280294163L);
    public static final long surfaceLight = ColorKt.Color(4294965492L);
    public static final long onSurfaceLight = ColorKt.Color(4280294163L);
    /**
     * The variant roles cross between the schemes: onSurfaceVariantLight equals surfaceVariantDark
     * and outlineVariantDark, while outlineVariantLight equals onSurfaceVariantDark.
     */
    public static final long surfaceVariantLight = ColorKt.Color(4293976271L);
    public static final long onSurfaceVariantLight = ColorKt.Color(4283385145L);
    public static final long outlineLight = ColorKt.Color(4286674279L);
    public static final long outlineVariantLight = ColorKt.Color(4292068532L);
    /**
     * All six scrim fields use this same literal. The dark medium contrast scheme reuses it for
     * its four on-container roles, the dark high contrast scheme for all its on-roles and
     * inverseOnSurface, and the light high contrast scheme for onSurface.
     */
    public static final long scrimLight = ColorKt.Color(4278190080L);
    /**
     * inverseSurfaceLight equals inverseOnSurfaceDark, so the inverse pair swaps between the light
     * and dark schemes.
     */
    public static final long inverseSurfaceLight = ColorKt.Color(4281741095L);
    public static final long inverseOnSurfaceLight = ColorKt.Color(4294766562L);
    public static final long inversePrimaryLight = ColorKt.Color(4294229359L);
    /**
     * The surface container steps run from dim through lowest to highest, and all three light
     * schemes share the same seven literals. surfaceContainerHighestLight also equals
     * onBackgroundDark, onSurfaceDark and inverseSurfaceDark.
     */
    public static final long surfaceDimLight = ColorKt.Color(4293187788L);
    public static final long surfaceBrightLight = ColorKt.Color(4294965492L);
    public static final long surfaceContainerLowestLight = ColorKt.Color(4294967295L);
    public static final long surfaceContainerLowLight = ColorKt.Color(4294963685L);
    public static final long surfaceContainerLight = ColorKt.Color(4294569183L);
    public static final long surfaceContainerHighLight = ColorKt.Color(4294174426L);
    public static final long surfaceContainerHighestLight = ColorKt.Color(4293779668L);
    /**
     * The light medium contrast scheme gives new values to primary, secondary, tertiary, error and
     * their containers, all eight of whose on-roles use the same literal as onPrimaryLight. From
     * background onward it copies the light scheme literal for literal, except for
     * onSurfaceVariant, outline and outlineVariant.
     */
    public static final long primaryLightMediumContrast = ColorKt.Color(4284300288L);
    public static final long onPrimaryLightMediumContrast = ColorKt.Color(4294967295L);
    public static final long primaryContainerLightMediumContrast = ColorKt.Color(4288244774L);
    public static final long onPrimaryContainerLightMediumContrast = ColorKt.Color(4294967295L);
    public static final long secondaryLightMediumContrast = ColorKt.Color(4283580455L);
    public static final long onSecondaryLightMediumContrast = ColorKt.Color(4294967295L);
    public static final long secondaryContainerLightMediumContrast = ColorKt.Color(4287066453L);
    public static final long onSecondaryContainerLightMediumContrast = ColorKt.Color(4294967295L);
    public static final long tertiaryLightMediumContrast = ColorKt.Color(4281747494L);
    public static final long onTertiaryLightMediumContrast = ColorKt.Color(4294967295L);
    public static final long tertiaryContainerLightMediumContrast = ColorKt.Color(4284971860L);
    public static final long onTertiaryContainerLightMediumContrast = ColorKt.Color(4294967295L);
    public static final long errorLightMediumContrast = ColorKt.Color(4287365129L);
    public static final long onErrorLightMediumContrast = ColorKt.Color(4294967295L);
    public static final long errorContainerLightMediumContrast = ColorKt.Color(4292490286L);
    public static final long onErrorContainerLightMediumContrast = ColorKt.Color(4294967295L);
    public static final long backgroundLightMediumContrast = ColorKt.Color(4294965492L);
    public static final long onBackgroundLightMediumContrast = ColorKt.Color(4280294163L);
    public static final long surfaceLightMediumContrast = ColorKt.Color(4294965492L);
    public static final long onSurfaceLightMediumContrast = ColorKt.Color(4280294163L);
    public static final long surfaceVariantLightMediumContrast = ColorKt.Color(4293976271L);
    /**
     * This value is reused as both outlineLightHighContrast and outlineVariantLightHighContrast,
     * so the high contrast outlines follow the medium contrast variant text colour.
     */
    public static final long onSurfaceVariantLightMediumContrast = ColorKt.Color(4283121973L);
    public static final long outlineLightMediumContrast = ColorKt.Color(4285029712L);
    public static final long outlineVariantLightMediumContrast = ColorKt.Color(4286937451L);
    public static final long scrimLightMediumContrast = ColorKt.Color(4278190080L);
    public static final long inverseSurfaceLightMediumContrast = ColorKt.Color(4281741095L);
    public static final long inverseOnSurfaceLightMediumContrast = ColorKt.Color(4294766562L);
    public static final long inversePrimaryLightMediumContrast = ColorKt.Color(4294229359L);
    public static final long surfaceDimLightMediumContrast = ColorKt.Color(4293187788L);
    public static final long surfaceBrightLightMediumContrast = ColorKt.Color(4294965492L);
    public static final long surfaceContainerLowestLightMediumContrast = ColorKt.Color(4294967295L);
    public static final long surfaceContainerLowLightMediumContrast = ColorKt.Color(4294963685L);
    public static final long surfaceContainerLightMediumContrast = ColorKt.Color(4294569183L);
    public static final long surfaceContainerHighLightMediumContrast = ColorKt.Color(4294174426L);
    public static final long surfaceContainerHighestLightMediumContrast = ColorKt.Color(4293779668L);
    /**
     * In the light high contrast scheme each container takes the base colour of the medium
     * contrast scheme. For example, primaryContainerLightHighContrast equals
     * primaryLightMediumContrast, and the same holds for secondary, tertiary and error.
     */
    public static final long primaryLightHighContrast = ColorKt.Color(4281474560L);
    public static final long onPrimaryLightHighContrast = ColorKt.Color(4294967295L);
    public static final long primaryContainerLightHighContrast = ColorKt.Color(4284300288L);
    public static final long onPrimaryContainerLightHighContrast = ColorKt.Color(4294967295L);
    public static final long secondaryLightHighContrast = ColorKt.Color(4281212681L);
    public static final long onSecondaryLightHighContrast = ColorKt.Color(4294967295L);
    public static final long secondaryContainerLightHighContrast = ColorKt.Color(4283580455L);
    public static final long onSecondaryContainerLightHighContrast = ColorKt.Color(4294967295L);
    public static final long tertiaryLightHighContrast = ColorKt.Color(4279707144L);
    public static final long onTertiaryLightHighContrast = ColorKt.Color(4294967295L);
    public static final long tertiaryContainerLightHighContrast = ColorKt.Color(4281747494L);
    public static final long onTertiaryContainerLightHighContrast = ColorKt.Color(4294967295L);
    public static final long errorLightHighContrast = ColorKt.Color(4283301890L);
    public static final long onErrorLightHighContrast = ColorKt.Color(4294967295L);
    public static final long errorContainerLightHighContrast = ColorKt.Color(4287365129L);
    public static final long onErrorContainerLightHighContrast = ColorKt.Color(4294967295L);
    public static final long backgroundLightHighContrast = ColorKt.Color(4294965492L);
    public static final long onBackgroundLightHighContrast = ColorKt.Color(4280294163L);
    public static final long surfaceLightHighContrast = ColorKt.Color(4294965492L);
    /**
     * Only onSurface takes the scrim literal here; onBackgroundLightHighContrast keeps the plain
     * light value, so the two text colours differ in this scheme.
     */
    public static final long onSurfaceLightHighContrast = ColorKt.Color(4278190080L);
    public static final long surfaceVariantLightHighContrast = ColorKt.Color(4293976271L);
    public static final long onSurfaceVariantLightHighContrast = ColorKt.Color(4281017112L);
    public static final long outlineLightHighContrast = ColorKt.Color(4283121973L);
    public static final long outlineVariantLightHighContrast = ColorKt.Color(4283121973L);
    public static final long scrimLightHighContrast = ColorKt.Color(4278190080L);
    public static final long inverseSurfaceLightHighContrast = ColorKt.Color(4281741095L);
    /**
     * Among this scheme's inverse roles, only inverseOnSurface and inversePrimary differ from the
     * light scheme; inverseSurface keeps the light literal.
     */
    public static final long inverseOnSurfaceLightHighContrast = ColorKt.Color(4294967295L);
    public static final long inversePrimaryLightHighContrast = ColorKt.Color(4294961615L);
    public static final long surfaceDimLightHighContrast = ColorKt.Color(4293187788L);
    public static final long surfaceBrightLightHighContrast = ColorKt.Color(4294965492L);
    public static final long surfaceContainerLowestLightHighContrast = ColorKt.Color(4294967295L);
    public static final long surfaceContainerLowLightHighContrast = ColorKt.Color(4294963685L);
    public static final long surfaceContainerLightHighContrast = ColorKt.Color(4294569183L);
    public static final long surfaceContainerHighLightHighContrast = ColorKt.Color(4294174426L);
    public static final long surfaceContainerHighestLightHighContrast = ColorKt.Color(4293779668L);
    /**
     * The dark scheme's primary, secondary, tertiary and error roles are distinct values. Their
     * on-container colours reuse the light container literals noted above.
     */
    public static final long primaryDark = ColorKt.Color(4294229359L);
    public static final long onPrimaryDark = ColorKt.Color(4282723072L);
    public static final long primaryContainerDark = ColorKt.Color(4284694272L);
    public static final long onPrimaryContainerDark = ColorKt.Color(4294958515L);
    public static final long secondaryDark = ColorKt.Color(4292723361L);
    public static final long onSecondaryDark = ColorKt.Color(4282264854L);
    public static final long secondaryContainerDark = ColorKt.Color(4283843626L);
    public static final long onSecondaryContainerDark = ColorKt.Color(4294696636L);
    public static final long tertiaryDark = ColorKt.Color(4290301601L);
    public static final long onTertiaryDark = ColorKt.Color(4280562965L);
    public static final long tertiaryContainerDark = ColorKt.Color(4282010666L);
    public static final long onTertiaryContainerDark = ColorKt.Color(4292143803L);
    public static final long errorDark = ColorKt.Color(4294948011L);
    public static final long onErrorDark = ColorKt.Color(4285071365L);
    public static final long errorContainerDark = ColorKt.Color(4287823882L);
    public static final long onErrorContainerDark = ColorKt.Color(4294957782L);
    /**
     * backgroundDark, surfaceDark and surfaceDimDark share one literal, and onBackgroundDark,
     * onSurfaceDark and inverseSurfaceDark share another. All three dark schemes keep the same
     * background, onBackground, surface and surfaceDim values.
     */
    public static final long backgroundDark = ColorKt.Color(4279767563L);
    public static final long onBackgroundDark = ColorKt.Color(4293779668L);
    public static final long surfaceDark = ColorKt.Color(4279767563L);
    public static final long onSurfaceDark = ColorKt.Color(4293779668L);
    public static final long surfaceVariantDark = ColorKt.Color(4283385145L);
    public static final long onSurfaceVariantDark = ColorKt.Color(4292068532L);
    public static final long outlineDark = ColorKt.Color(4288450432L);
    public static final long outlineVariantDark = ColorKt.Color(4283385145L);
    public static final long scrimDark = ColorKt.Color(4278190080L);
    public static final long inverseSurfaceDark = ColorKt.Color(4293779668L);
    public static final long inverseOnSurfaceDark = ColorKt.Color(4281741095L);
    public static final long inversePrimaryDark = ColorKt.Color(4286600720L);
    public static final long surfaceDimDark = ColorKt.Color(4279767563L);
    public static final long surfaceBrightDark = ColorKt.Color(4282333232L);
    /**
     * These dark surface container steps, together with surfaceBrightDark, are repeated unchanged
     * in the dark medium and high contrast schemes.
     */
    public static final long surfaceContainerLowestDark = ColorKt.Color(4279373063L);
    public static final long surfaceContainerLowDark = ColorKt.Color(4280294163L);
    public static final long surfaceContainerDark = ColorKt.Color(4280622871L);
    public static final long surfaceContainerHighDark = ColorKt.Color(4281280801L);
    public static final long surfaceContainerHighestDark = ColorKt.Color(4282070059L);
    /**
     * In the dark medium contrast scheme all four on-container roles use the scrim literal, while
     * the base on-roles keep their own values. onSurfaceDarkMediumContrast, outline,
     * outlineVariant, inverseOnSurface and inversePrimary differ from the dark scheme.
     */
    public static final long primaryDarkMediumContrast = ColorKt.Color(4294558066L);
    public static final long onPrimaryDarkMediumContrast = ColorKt.Color(4280423168L);
    public static final long primaryContainerDarkMediumContrast = ColorKt.Color(4290349119L);
    public static final long onPrimaryContainerDarkMediumContrast = ColorKt.Color(4278190080L);
    public static final long secondaryDarkMediumContrast = ColorKt.Color(4293052069L);
    public static final long onSecondaryDarkMediumContrast = ColorKt.Color(4280357890L);
    public static final long secondaryContainerDarkMediumContrast = ColorKt.Color(4289039727L);
    public static final long onSecondaryContainerDarkMediumContrast = ColorKt.Color(4278190080L);
    public static final long tertiaryDarkMediumContrast = ColorKt.Color(4290564773L);
    public static final long onTertiaryDarkMediumContrast = ColorKt.Color(4278917633L);
    public static final long tertiaryContainerDarkMediumContrast = ColorKt.Color(4286814062L);
    public static final long onTertiaryContainerDarkMediumContrast = ColorKt.Color(4278190080L);
    public static final long errorDarkMediumContrast = ColorKt.Color(4294949553L);
    public static final long onErrorDarkMediumContrast = ColorKt.Color(4281794561L);
    public static final long errorContainerDarkMediumContrast = ColorKt.Color(4294923337L);
    public static final long onErrorContainerDarkMediumContrast = ColorKt.Color(4278190080L);
    public static final long backgroundDarkMediumContrast = ColorKt.Color(4279767563L);
    public static final long onBackgroundDarkMediumContrast = ColorKt.Color(4293779668L);
    public static final long surfaceDarkMediumContrast = ColorKt.Color(4279767563L);
    /**
     * This literal is reused as primaryDarkHighContrast, secondaryDarkHighContrast and
     * onSurfaceVariantDarkHighContrast.
     */
    public static final long onSurfaceDarkMediumContrast = ColorKt.Color(4294966007L);
    public static final long surfaceVariantDarkMediumContrast = ColorKt.Color(4283385145L);
    public static final long onSurfaceVariantDarkMediumContrast = ColorKt.Color(4292331704L);
    public static final long outlineDarkMediumContrast = ColorKt.Color(4289634706L);
    public static final long outlineVariantDarkMediumContrast = ColorKt.Color(4287529331L);
    public static final long scrimDarkMediumContrast = ColorKt.Color(4278190080L);
    public static final long inverseSurfaceDarkMediumContrast = ColorKt.Color(4293779668L);
    public static final long inverseOnSurfaceDarkMediumContrast = ColorKt.Color(4281346337L);
    public static final long inversePrimaryDarkMediumContrast = ColorKt.Color(4284760320L);
    public static final long surfaceDimDarkMediumContrast = ColorKt.Color(4279767563L);
    public static final long surfaceBrightDarkMediumContrast = ColorKt.Color(4282333232L);
    public static final long surfaceContainerLowestDarkMediumContrast = ColorKt.Color(4279373063L);
    public static final long surfaceContainerLowDarkMediumContrast = ColorKt.Color(4280294163L);
    public static final long surfaceContainerDarkMediumContrast = ColorKt.Color(4280622871L);
    public static final long surfaceContainerHighDarkMediumContrast = ColorKt.Color(4281280801L);
    public static final long surfaceContainerHighestDarkMediumContrast = ColorKt.Color(4282070059L);
    /**
     * In the dark high contrast scheme every on-role and on-container role for primary, secondary,
     * tertiary and error uses the scrim literal. Each container repeats the base colour of the
     * dark medium contrast scheme; for example, primaryContainerDarkHighContrast equals
     * primaryDarkMediumContrast.
     */
    public static final long primaryDarkHighContrast = ColorKt.Color(4294966007L);
    public static final long onPrimaryDarkHighContrast = ColorKt.Color(4278190080L);
    public static final long primaryContainerDarkHighContrast = ColorKt.Color(4294558066L);
    public static final long onPrimaryContainerDarkHighContrast = ColorKt.Color(4278190080L);
    public static final long secondaryDarkHighContrast = ColorKt.Color(4294966007L);
    public static final long onSecondaryDarkHighContrast = ColorKt.Color(4278190080L);
    public static final long secondaryContainerDarkHighContrast = ColorKt.Color(4293052069L);
    public static final long onSecondaryContainerDarkHighContrast = ColorKt.Color(4278190080L);
    public static final long tertiaryDarkHighContrast = ColorKt.Color(4294180834L);
    public static final long onTertiaryDarkHighContrast = ColorKt.Color(4278190080L);
    public static final long tertiaryContainerDarkHighContrast = ColorKt.Color(4290564773L);
    public static final long onTertiaryContainerDarkHighContrast = ColorKt.Color(4278190080L);
    public static final long errorDarkHighContrast = ColorKt.Color(4294965753L);
    public static final long onErrorDarkHighContrast = ColorKt.Color(4278190080L);
    public static final long errorContainerDarkHighContrast = ColorKt.Color(4294949553L);
    public static final long onErrorContainerDarkHighContrast = ColorKt.Color(4278190080L);
    public static final long backgroundDarkHighContrast = ColorKt.Color(4279767563L);
    public static final long onBackgroundDarkHighContrast = ColorKt.Color(4293779668L);
    public static final long surfaceDarkHighContrast = ColorKt.Color(4279767563L);
    /**
     * onSurfaceDarkHighContrast takes the same literal as onPrimaryLight, while
     * onBackgroundDarkHighContrast keeps the dark value, so the two text colours differ here.
     */
    public static final long onSurfaceDarkHighContrast = ColorKt.Color(4294967295L);
    public static final long surfaceVariantDarkHighContrast = ColorKt.Color(4283385145L);
    public static final long onSurfaceVariantDarkHighContrast = ColorKt.Color(4294966007L);
    /**
     * outline and outlineVariant share one literal in this scheme, the same value as
     * onSurfaceVariantDarkMediumContrast.
     */
    public static final long outlineDarkHighContrast = ColorKt.Color(4292331704L);
    public static final long outlineVariantDarkHighContrast = ColorKt.Color(4292331704L);
    public static final long scrimDarkHighContrast = ColorKt.Color(4278190080L);
    public static final long inverseSurfaceDarkHighContrast = ColorKt.Color(4293779668L);
    public static final long inverseOnSurfaceDarkHighContrast = ColorKt.Color(4278190080L);
    public static final long inversePrimaryDarkHighContrast = ColorKt.Color(4282131712L);
    public static final long surfaceDimDarkHighContrast = ColorKt.Color(4279767563L);
    public static final long surfaceBrightDarkHighContrast = ColorKt.Color(4282333232L);
    public static final long surfaceContainerLowestDarkHighContrast = ColorKt.Color(4279373063L);
    public static final long surfaceContainerLowDarkHighContrast = ColorKt.Color(4280294163L);
    public static final long surfaceContainerDarkHighContrast = ColorKt.Color(4280622871L);
    public static final long surfaceContainerHighDarkHighContrast = ColorKt.Color(4281280801L);
    public static final long surfaceContainerHighestDarkHighContrast = ColorKt.Color(4282070059L);
}
