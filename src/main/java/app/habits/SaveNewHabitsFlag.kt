/*
 * Writes the new-habits flag with a blocking commit, then has the view model reload all three
 * flags so its state includes the write.
 */
package app.habits

internal class SaveNewHabitsFlag(
    private val viewModel: HabitsSettingsViewModel,
    private val enabled: Boolean,
) {
    fun save() {
        viewModel.settingsRepository.sharedPreferences
            .edit()
            .putBoolean("NEW_HABITS_ENABLED_KEY", enabled)
            .commit()

        viewModel.observeSettings()
    }
}
