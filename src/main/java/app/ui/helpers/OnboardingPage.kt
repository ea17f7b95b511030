package app.ui.helpers

import androidx.compose.ui.graphics.Color

/** One onboarding page: its text, its picture and its background colour. */
data class OnboardingPage(val textRes: Int, val imageRes: Int, val color: Color)
