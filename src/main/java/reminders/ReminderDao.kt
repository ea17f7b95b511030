package reminders

import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl

/** DAO of the reminders table. */
class ReminderDao(@JvmField val database: WorkoutsDatabase_Impl)
