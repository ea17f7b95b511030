package localnotification

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ReminderEntry
import notifications.LocalNotificationDao
import parsing.ParserAdapter

/** The local_notification table as the notification engine sees it: rows through [mapper]. */
class LocalNotificationRepository(val dao: LocalNotificationDao, val mapper: ParserAdapter) {
    /** Takes the notifications due at [time] (epoch millis as text) out of the table. */
    suspend fun getDueNotifications(time: String): List<ReminderEntry> = withContext(Dispatchers.IO) {
        // Rows the mapper turns to null are dropped here, yet the DAO has already deleted them.
        dao.takeDueNotifications(time).mapNotNull { mapper.toDomain(it) }
    }

    suspend fun removeType(type: String) = withContext(Dispatchers.IO) {
        // Run on IO because the DAO calls block and assert they are outside a suspending
        // transaction.
        dao.deleteByType(type)
    }

    suspend fun add(notification: ReminderEntry) = withContext(Dispatchers.IO) {
        dao.insert(mapper.toEntity(notification))
    }
}
