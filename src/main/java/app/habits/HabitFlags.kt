package app.habits

/** The Labs flags as HabitsSettingsViewModel reads them from the settings store. */
data class HabitFlags(
    val newHabitsEnabled: Boolean,
    val newWorkoutsEnabled: Boolean,
    val newRemindersEnabled: Boolean,
)
