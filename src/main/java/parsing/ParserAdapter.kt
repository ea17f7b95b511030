package parsing

import json.JsonParser
import localnotification.LocalNotification
import model.ReminderEntry
import model.TrackerReminderData

/** Maps local_notification rows to notifications; [kind] is the graph's binding number. */
class ParserAdapter(val parser: JsonParser, val kind: Int) {
    /** A row without a type or a time is no notification and gives null. */
    fun toDomain(row: LocalNotification): ReminderEntry? {
        val type = row.type ?: return null
        val time = row.scheduledTime ?: return null
        // data1, data2 and data3 carry title, description and link; toEntity writes the same
        // columns, so the two must change together.
        return ReminderEntry(
            time = time,
            count = row.iteration ?: 0,
            type = type,
            title = row.data1,
            description = row.data2,
            externalLink = row.data3,
            data = row.repeatingSettings?.let { parser.fromJson(it, TrackerReminderData::class.java) }
        )
    }

    fun toEntity(notification: ReminderEntry) = LocalNotification(
        id = null,
        type = notification.type,
        subtype = null,
        scheduledTime = notification.time,
        iteration = notification.count,
        repeatingSettings = notification.data?.let { parser.gson.toJson(it) },
        contentId = null,
        data1 = notification.title,
        data2 = notification.description,
        data3 = notification.externalLink,
        data4 = null
    )
}
