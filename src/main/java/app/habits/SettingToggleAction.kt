package app.habits

/**
 * Click on a Labs row: asks for the opposite of the row's current flag. kind 0 is reminders,
 * 1 workouts, 2 new habits.
 */
class SettingToggleAction(
    private val onChanged: (Boolean) -> Unit,
    private val state: HabitFlags,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val current = when (kind) {
            0 -> state.newRemindersEnabled
            1 -> state.newWorkoutsEnabled
            else -> state.newHabitsEnabled
        }
        onChanged(!current)
    }
}
