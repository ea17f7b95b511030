package plandata

import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl

/** DAO of the completed_workout_sessions table. */
class CompletedSessionDao(@JvmField val database: WorkoutsDatabase_Impl)
