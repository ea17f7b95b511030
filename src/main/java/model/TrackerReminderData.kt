package model

/** Repeating settings of the daily tracker reminder. */
class TrackerReminderData
