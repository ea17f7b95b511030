package localnotification

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of the local_notification table; every column may be NULL. */
@Entity(tableName = "local_notification")
data class LocalNotification(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val id: Long?,
    val type: String?,
    val subtype: String?,
    val scheduledTime: Long?,
    val iteration: Int?,
    val repeatingSettings: String?,
    val contentId: String?,
    val data1: String?,
    val data2: String?,
    val data3: String?,
    val data4: String?
)
