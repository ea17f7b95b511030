package notifications

import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl

/** DAO of the local_notification table. */
class LocalNotificationDao(@JvmField val database: WorkoutsDatabase_Impl)
