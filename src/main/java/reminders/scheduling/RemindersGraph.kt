package reminders.scheduling

/** The reminders' part of the app's graph; its receivers need nothing injected. */
interface RemindersGraph
