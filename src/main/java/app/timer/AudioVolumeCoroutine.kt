/*
 * Reads the saved audio volume from shared preferences, defaulting to 0.7.
 */
package app.timer

suspend fun loadAudioVolume(viewModel: TimerViewModel) = viewModel.settingsRepository.sharedPreferences.getFloat("AUDIO_VOLUME_KEY", 0.7F)
