package plandata

import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import convert.TypeConverters

/** DAO of the user_profile table; maps are stored as JSON and the date as ISO text. */
class UserProfileDao(@JvmField val database: WorkoutsDatabase_Impl) {
    @JvmField val jsonHelper = TypeConverters(23)

    @JvmField val dateHelper = TypeConverters(18)
}
