/*
 * Reads whether vibration is enabled from shared preferences, defaulting to false.
 */
package app.timer

suspend fun loadVibrationEnabled(viewModel: TimerViewModel) = viewModel.settingsRepository.sharedPreferences.getBoolean("IS_VIBRATION_ENABLED_KEY", false)
