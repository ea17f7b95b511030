package model

/** A local notification: when it fires ([time]), how often it has fired ([count]) and what it shows. */
data class ReminderEntry(
    var time: Long,
    var count: Int,
    val type: String,
    val title: String?,
    val description: String?,
    val externalLink: String?,
    val data: TrackerReminderData?
)
