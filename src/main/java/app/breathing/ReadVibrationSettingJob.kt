/*
 * Reads the stored vibration flag, defaulting to false when it is absent.
 */
package app.breathing

class ReadVibrationSettingJob(private val viewModel: BreathingViewModel) {

    suspend fun read(): Boolean {
        return viewModel.settings.sharedPreferences.getBoolean("IS_VIBRATION_ENABLED_KEY", false)
    }

}
