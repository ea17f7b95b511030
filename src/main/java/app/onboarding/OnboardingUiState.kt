package app.onboarding

/** The onboarding button's state: loading while the answer is saved. */
data class OnboardingUiState(val isLoading: Boolean)
