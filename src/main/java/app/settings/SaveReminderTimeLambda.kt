package app.settings

import kotlinx.coroutines.CoroutineScope
import java.util.Date

/** The block the reminder-time picker launches in the view model's scope: saves [date] (null: off). */
internal fun SaveReminderTimeLambda(date: Date?, viewModel: SettingsViewModel): suspend CoroutineScope.() -> Unit =
    { saveDate(date, viewModel) }
