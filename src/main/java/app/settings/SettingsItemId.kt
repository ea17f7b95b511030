package app.settings

/**
 * The settings menu's items. SettingsNavigationHandler dispatches on the ordinal, so the order
 * is the handler's: 0 licences ... 11 reminders.
 */
enum class SettingsItemId {
    /**
     * Inserting or reordering shifts every later ordinal and so changes what the handler opens.
     */
    LICENSES,
    PRIVACY,
    TERMS,
    EMAIL_ME,
    SHARE,
    LABS,
    MANAGE_TIMERS,
    MANAGE_TRAINING_PLAN,
    ANNUAL_STATS,
    AUDIO_SETTINGS,
    FEEDBACK,
    REMINDERS,
}
