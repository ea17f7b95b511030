package habitdata

import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import convert.TypeConverters

/** DAO of the exercise_test_results table; dates are stored as ISO text through [converter]. */
class ExerciseTestDao(@JvmField val database: WorkoutsDatabase_Impl) {
    @JvmField val converter = TypeConverters(18)
}
