package app.theme;

import graphics.Color;

// Six colour schemes: light, light medium contrast, light high contrast,
// dark, dark medium contrast and dark high contrast.
public abstract class ColorPalette {
    /**
     * All colours are packed ARGB passed through Color.fromArgb. Many roles share a value across
     * schemes, so changing one literal may need the same change in its twins.
     */
    public static final long primaryLight = Color.fromArgb(4286600720L);
    public static final long onPrimaryLight = Color.fromArgb(4294967295L);
    public static final long primaryContainerLight = Color.fromArgb(4294958515L);
    public static final long onPrimaryContainerLight = Color.fromArgb(4280883200L);
    public static final long secondaryLight = Color.fromArgb(4285487936L);
    public static final long onSecondaryLight = Color.fromArgb(4294967295L);
    public static final long secondaryContainerLight = Color.fromArgb(4294696636L);
    public static final long onSecondaryContainerLight = Color.fromArgb(4280752388L);
    public static final long tertiaryLight = Color.fromArgb(4283524159L);
    public static final long onTertiaryLight = Color.fromArgb(4294967295L);
    public static final long tertiaryContainerLight = Color.fromArgb(4292143803L);
    public static final long onTertiaryContainerLight = Color.fromArgb(4279246852L);
    public static final long errorLight = Color.fromArgb(4290386458L);
    public static final long onErrorLight = Color.fromArgb(4294967295L);
    public static final long errorContainerLight = Color.fromArgb(4294957782L);
    public static final long onErrorContainerLight = Color.fromArgb(4282449922L);
    public static final long backgroundLight = Color.fromArgb(4294965492L);
    public static final long onBackgroundLight = Color.fromArgb(4280294163L);
    public static final long surfaceLight = Color.fromArgb(4294965492L);
    public static final long onSurfaceLight = Color.fromArgb(4280294163L);
    public static final long surfaceVariantLight = Color.fromArgb(4293976271L);
    public static final long onSurfaceVariantLight = Color.fromArgb(4283385145L);
    public static final long outlineLight = Color.fromArgb(4286674279L);
    public static final long outlineVariantLight = Color.fromArgb(4292068532L);
    public static final long scrimLight = Color.fromArgb(4278190080L);
    public static final long inverseSurfaceLight = Color.fromArgb(4281741095L);
    public static final long inverseOnSurfaceLight = Color.fromArgb(4294766562L);
    public static final long inversePrimaryLight = Color.fromArgb(4294229359L);
    public static final long surfaceDimLight = Color.fromArgb(4293187788L);
    public static final long surfaceBrightLight = Color.fromArgb(4294965492L);
    public static final long surfaceContainerLowestLight = Color.fromArgb(4294967295L);
    public static final long surfaceContainerLowLight = Color.fromArgb(4294963685L);
    public static final long surfaceContainerLight = Color.fromArgb(4294569183L);
    public static final long surfaceContainerHighLight = Color.fromArgb(4294174426L);
    public static final long surfaceContainerHighestLight = Color.fromArgb(4293779668L);
    /**
     * Medium-contrast light scheme: only the accent, container and outline roles differ from the
     * plain light scheme; background and surface values are reused.
     */
    public static final long primaryLightMediumContrast = Color.fromArgb(4284300288L);
    public static final long onPrimaryLightMediumContrast = Color.fromArgb(4294967295L);
    public static final long primaryContainerLightMediumContrast = Color.fromArgb(4288244774L);
    public static final long onPrimaryContainerLightMediumContrast = Color.fromArgb(4294967295L);
    public static final long secondaryLightMediumContrast = Color.fromArgb(4283580455L);
    public static final long onSecondaryLightMediumContrast = Color.fromArgb(4294967295L);
    public static final long secondaryContainerLightMediumContrast = Color.fromArgb(4287066453L);
    public static final long onSecondaryContainerLightMediumContrast = Color.fromArgb(4294967295L);
    public static final long tertiaryLightMediumContrast = Color.fromArgb(4281747494L);
    public static final long onTertiaryLightMediumContrast = Color.fromArgb(4294967295L);
    public static final long tertiaryContainerLightMediumContrast = Color.fromArgb(4284971860L);
    public static final long onTertiaryContainerLightMediumContrast = Color.fromArgb(4294967295L);
    public static final long errorLightMediumContrast = Color.fromArgb(4287365129L);
    public static final long onErrorLightMediumContrast = Color.fromArgb(4294967295L);
    public static final long errorContainerLightMediumContrast = Color.fromArgb(4292490286L);
    public static final long onErrorContainerLightMediumContrast = Color.fromArgb(4294967295L);
    public static final long backgroundLightMediumContrast = Color.fromArgb(4294965492L);
    public static final long onBackgroundLightMediumContrast = Color.fromArgb(4280294163L);
    public static final long surfaceLightMediumContrast = Color.fromArgb(4294965492L);
    public static final long onSurfaceLightMediumContrast = Color.fromArgb(4280294163L);
    public static final long surfaceVariantLightMediumContrast = Color.fromArgb(4293976271L);
    public static final long onSurfaceVariantLightMediumContrast = Color.fromArgb(4283121973L);
    public static final long outlineLightMediumContrast = Color.fromArgb(4285029712L);
    public static final long outlineVariantLightMediumContrast = Color.fromArgb(4286937451L);
    public static final long scrimLightMediumContrast = Color.fromArgb(4278190080L);
    public static final long inverseSurfaceLightMediumContrast = Color.fromArgb(4281741095L);
    public static final long inverseOnSurfaceLightMediumContrast = Color.fromArgb(4294766562L);
    public static final long inversePrimaryLightMediumContrast = Color.fromArgb(4294229359L);
    public static final long surfaceDimLightMediumContrast = Color.fromArgb(4293187788L);
    public static final long surfaceBrightLightMediumContrast = Color.fromArgb(4294965492L);
    public static final long surfaceContainerLowestLightMediumContrast = Color.fromArgb(4294967295L);
    public static final long surfaceContainerLowLightMediumContrast = Color.fromArgb(4294963685L);
    public static final long surfaceContainerLightMediumContrast = Color.fromArgb(4294569183L);
    public static final long surfaceContainerHighLightMediumContrast = Color.fromArgb(4294174426L);
    public static final long surfaceContainerHighestLightMediumContrast = Color.fromArgb(4293779668L);
    /**
     * High-contrast light scheme pushes onSurface and the variant text roles further from the
     * surface than the medium scheme does.
     */
    public static final long primaryLightHighContrast = Color.fromArgb(4281474560L);
    public static final long onPrimaryLightHighContrast = Color.fromArgb(4294967295L);
    public static final long primaryContainerLightHighContrast = Color.fromArgb(4284300288L);
    public static final long onPrimaryContainerLightHighContrast = Color.fromArgb(4294967295L);
    public static final long secondaryLightHighContrast = Color.fromArgb(4281212681L);
    public static final long onSecondaryLightHighContrast = Color.fromArgb(4294967295L);
    public static final long secondaryContainerLightHighContrast = Color.fromArgb(4283580455L);
    public static final long onSecondaryContainerLightHighContrast = Color.fromArgb(4294967295L);
    public static final long tertiaryLightHighContrast = Color.fromArgb(4279707144L);
    public static final long onTertiaryLightHighContrast = Color.fromArgb(4294967295L);
    public static final long tertiaryContainerLightHighContrast = Color.fromArgb(4281747494L);
    public static final long onTertiaryContainerLightHighContrast = Color.fromArgb(4294967295L);
    public static final long errorLightHighContrast = Color.fromArgb(4283301890L);
    public static final long onErrorLightHighContrast = Color.fromArgb(4294967295L);
    public static final long errorContainerLightHighContrast = Color.fromArgb(4287365129L);
    public static final long onErrorContainerLightHighContrast = Color.fromArgb(4294967295L);
    public static final long backgroundLightHighContrast = Color.fromArgb(4294965492L);
    public static final long onBackgroundLightHighContrast = Color.fromArgb(4280294163L);
    public static final long surfaceLightHighContrast = Color.fromArgb(4294965492L);
    /**
     * The same value is used as scrim in every scheme, so this sets onSurface to that value.
     */
    public static final long onSurfaceLightHighContrast = Color.fromArgb(4278190080L);
    public static final long surfaceVariantLightHighContrast = Color.fromArgb(4293976271L);
    public static final long onSurfaceVariantLightHighContrast = Color.fromArgb(4281017112L);
    public static final long outlineLightHighContrast = Color.fromArgb(4283121973L);
    public static final long outlineVariantLightHighContrast = Color.fromArgb(4283121973L);
    public static final long scrimLightHighContrast = Color.fromArgb(4278190080L);
    public static final long inverseSurfaceLightHighContrast = Color.fromArgb(4281741095L);
    public static final long inverseOnSurfaceLightHighContrast = Color.fromArgb(4294967295L);
    public static final long inversePrimaryLightHighContrast = Color.fromArgb(4294961615L);
    public static final long surfaceDimLightHighContrast = Color.fromArgb(4293187788L);
    public static final long surfaceBrightLightHighContrast = Color.fromArgb(4294965492L);
    public static final long surfaceContainerLowestLightHighContrast = Color.fromArgb(4294967295L);
    public static final long surfaceContainerLowLightHighContrast = Color.fromArgb(4294963685L);
    public static final long surfaceContainerLightHighContrast = Color.fromArgb(4294569183L);
    public static final long surfaceContainerHighLightHighContrast = Color.fromArgb(4294174426L);
    public static final long surfaceContainerHighestLightHighContrast = Color.fromArgb(4293779668L);
    /**
     * Dark scheme: inversePrimaryDark matches primaryLight and primaryDark matches
     * inversePrimaryLight, so the two schemes mirror each other.
     */
    public static final long primaryDark = Color.fromArgb(4294229359L);
    public static final long onPrimaryDark = Color.fromArgb(4282723072L);
    public static final long primaryContainerDark = Color.fromArgb(4284694272L);
    public static final long onPrimaryContainerDark = Color.fromArgb(4294958515L);
    public static final long secondaryDark = Color.fromArgb(4292723361L);
    public static final long onSecondaryDark = Color.fromArgb(4282264854L);
    public static final long secondaryContainerDark = Color.fromArgb(4283843626L);
    public static final long onSecondaryContainerDark = Color.fromArgb(4294696636L);
    public static final long tertiaryDark = Color.fromArgb(4290301601L);
    public static final long onTertiaryDark = Color.fromArgb(4280562965L);
    public static final long tertiaryContainerDark = Color.fromArgb(4282010666L);
    public static final long onTertiaryContainerDark = Color.fromArgb(4292143803L);
    public static final long errorDark = Color.fromArgb(4294948011L);
    public static final long onErrorDark = Color.fromArgb(4285071365L);
    public static final long errorContainerDark = Color.fromArgb(4287823882L);
    public static final long onErrorContainerDark = Color.fromArgb(4294957782L);
    public static final long backgroundDark = Color.fromArgb(4279767563L);
    public static final long onBackgroundDark = Color.fromArgb(4293779668L);
    public static final long surfaceDark = Color.fromArgb(4279767563L);
    public static final long onSurfaceDark = Color.fromArgb(4293779668L);
    public static final long surfaceVariantDark = Color.fromArgb(4283385145L);
    public static final long onSurfaceVariantDark = Color.fromArgb(4292068532L);
    public static final long outlineDark = Color.fromArgb(4288450432L);
    public static final long outlineVariantDark = Color.fromArgb(4283385145L);
    public static final long scrimDark = Color.fromArgb(4278190080L);
    public static final long inverseSurfaceDark = Color.fromArgb(4293779668L);
    public static final long inverseOnSurfaceDark = Color.fromArgb(4281741095L);
    public static final long inversePrimaryDark = Color.fromArgb(4286600720L);
    public static final long surfaceDimDark = Color.fromArgb(4279767563L);
    public static final long surfaceBrightDark = Color.fromArgb(4282333232L);
    public static final long surfaceContainerLowestDark = Color.fromArgb(4279373063L);
    public static final long surfaceContainerLowDark = Color.fromArgb(4280294163L);
    public static final long surfaceContainerDark = Color.fromArgb(4280622871L);
    public static final long surfaceContainerHighDark = Color.fromArgb(4281280801L);
    public static final long surfaceContainerHighestDark = Color.fromArgb(4282070059L);
    /**
     * Medium-contrast dark scheme keeps the background and surface-container values of the plain
     * dark scheme.
     */
    public static final long primaryDarkMediumContrast = Color.fromArgb(4294558066L);
    public static final long onPrimaryDarkMediumContrast = Color.fromArgb(4280423168L);
    public static final long primaryContainerDarkMediumContrast = Color.fromArgb(4290349119L);
    public static final long onPrimaryContainerDarkMediumContrast = Color.fromArgb(4278190080L);
    public static final long secondaryDarkMediumContrast = Color.fromArgb(4293052069L);
    public static final long onSecondaryDarkMediumContrast = Color.fromArgb(4280357890L);
    public static final long secondaryContainerDarkMediumContrast = Color.fromArgb(4289039727L);
    public static final long onSecondaryContainerDarkMediumContrast = Color.fromArgb(4278190080L);
    public static final long tertiaryDarkMediumContrast = Color.fromArgb(4290564773L);
    public static final long onTertiaryDarkMediumContrast = Color.fromArgb(4278917633L);
    public static final long tertiaryContainerDarkMediumContrast = Color.fromArgb(4286814062L);
    public static final long onTertiaryContainerDarkMediumContrast = Color.fromArgb(4278190080L);
    public static final long errorDarkMediumContrast = Color.fromArgb(4294949553L);
    public static final long onErrorDarkMediumContrast = Color.fromArgb(4281794561L);
    public static final long errorContainerDarkMediumContrast = Color.fromArgb(4294923337L);
    public static final long onErrorContainerDarkMediumContrast = Color.fromArgb(4278190080L);
    public static final long backgroundDarkMediumContrast = Color.fromArgb(4279767563L);
    public static final long onBackgroundDarkMediumContrast = Color.fromArgb(4293779668L);
    public static final long surfaceDarkMediumContrast = Color.fromArgb(4279767563L);
    public static final long onSurfaceDarkMediumContrast = Color.fromArgb(4294966007L);
    public static final long surfaceVariantDarkMediumContrast = Color.fromArgb(4283385145L);
    public static final long onSurfaceVariantDarkMediumContrast = Color.fromArgb(4292331704L);
    public static final long outlineDarkMediumContrast = Color.fromArgb(4289634706L);
    public static final long outlineVariantDarkMediumContrast = Color.fromArgb(4287529331L);
    public static final long scrimDarkMediumContrast = Color.fromArgb(4278190080L);
    public static final long inverseSurfaceDarkMediumContrast = Color.fromArgb(4293779668L);
    public static final long inverseOnSurfaceDarkMediumContrast = Color.fromArgb(4281346337L);
    public static final long inversePrimaryDarkMediumContrast = Color.fromArgb(4284760320L);
    public static final long surfaceDimDarkMediumContrast = Color.fromArgb(4279767563L);
    public static final long surfaceBrightDarkMediumContrast = Color.fromArgb(4282333232L);
    public static final long surfaceContainerLowestDarkMediumContrast = Color.fromArgb(4279373063L);
    public static final long surfaceContainerLowDarkMediumContrast = Color.fromArgb(4280294163L);
    public static final long surfaceContainerDarkMediumContrast = Color.fromArgb(4280622871L);
    public static final long surfaceContainerHighDarkMediumContrast = Color.fromArgb(4281280801L);
    public static final long surfaceContainerHighestDarkMediumContrast = Color.fromArgb(4282070059L);
    /**
     * High-contrast dark scheme uses the scrim value for every "on" accent role and lighter values
     * for the accents.
     */
    public static final long primaryDarkHighContrast = Color.fromArgb(4294966007L);
    public static final long onPrimaryDarkHighContrast = Color.fromArgb(4278190080L);
    public static final long primaryContainerDarkHighContrast = Color.fromArgb(4294558066L);
    public static final long onPrimaryContainerDarkHighContrast = Color.fromArgb(4278190080L);
    public static final long secondaryDarkHighContrast = Color.fromArgb(4294966007L);
    public static final long onSecondaryDarkHighContrast = Color.fromArgb(4278190080L);
    public static final long secondaryContainerDarkHighContrast = Color.fromArgb(4293052069L);
    public static final long onSecondaryContainerDarkHighContrast = Color.fromArgb(4278190080L);
    public static final long tertiaryDarkHighContrast = Color.fromArgb(4294180834L);
    public static final long onTertiaryDarkHighContrast = Color.fromArgb(4278190080L);
    public static final long tertiaryContainerDarkHighContrast = Color.fromArgb(4290564773L);
    public static final long onTertiaryContainerDarkHighContrast = Color.fromArgb(4278190080L);
    public static final long errorDarkHighContrast = Color.fromArgb(4294965753L);
    public static final long onErrorDarkHighContrast = Color.fromArgb(4278190080L);
    public static final long errorContainerDarkHighContrast = Color.fromArgb(4294949553L);
    public static final long onErrorContainerDarkHighContrast = Color.fromArgb(4278190080L);
    public static final long backgroundDarkHighContrast = Color.fromArgb(4279767563L);
    public static final long onBackgroundDarkHighContrast = Color.fromArgb(4293779668L);
    public static final long surfaceDarkHighContrast = Color.fromArgb(4279767563L);
    /**
     * onSurface here has the same value as surfaceContainerLowestLight.
     */
    public static final long onSurfaceDarkHighContrast = Color.fromArgb(4294967295L);
    public static final long surfaceVariantDarkHighContrast = Color.fromArgb(4283385145L);
    public static final long onSurfaceVariantDarkHighContrast = Color.fromArgb(4294966007L);
    public static final long outlineDarkHighContrast = Color.fromArgb(4292331704L);
    public static final long outlineVariantDarkHighContrast = Color.fromArgb(4292331704L);
    public static final long scrimDarkHighContrast = Color.fromArgb(4278190080L);
    public static final long inverseSurfaceDarkHighContrast = Color.fromArgb(4293779668L);
    public static final long inverseOnSurfaceDarkHighContrast = Color.fromArgb(4278190080L);
    public static final long inversePrimaryDarkHighContrast = Color.fromArgb(4282131712L);
    public static final long surfaceDimDarkHighContrast = Color.fromArgb(4279767563L);
    public static final long surfaceBrightDarkHighContrast = Color.fromArgb(4282333232L);
    public static final long surfaceContainerLowestDarkHighContrast = Color.fromArgb(4279373063L);
    public static final long surfaceContainerLowDarkHighContrast = Color.fromArgb(4280294163L);
    public static final long surfaceContainerDarkHighContrast = Color.fromArgb(4280622871L);
    public static final long surfaceContainerHighDarkHighContrast = Color.fromArgb(4281280801L);
    public static final long surfaceContainerHighestDarkHighContrast = Color.fromArgb(4282070059L);
}
