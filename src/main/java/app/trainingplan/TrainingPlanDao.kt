/*
 * Reads and writes the training plan tables through a Room database. The four insert adapters
 * write plan, session, exercise and set rows. The three fetch methods fill child lists for a batch
 * of plan ids. Each fetch takes a map from planId to a list, runs one SELECT with an IN clause
 * over the map's keys, and appends each returned row to the list under its planId. The converter
 * fields are shared with TrainingPlanInsertAdapter, so the strings written on insert are the ones
 * parsed back here.
 */
package app.trainingplan

import androidx.collection.ArrayMap
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import app.data.room.DeleteAndUpdateStatements
import app.db.DatabaseStatement
import convert.TypeConverters
import app.workout.Exercise
import app.workout.SessionType
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import java.time.LocalDate

class TrainingPlanDao(val __db: WorkoutsDatabase_Impl) {
    /**
     * The insert adapter formats dates with this converter and the session fetch parses them with
     * it, so both sides share one text form.
     */
    val dateConverter = TypeConverters(18)

    val sessionTypeConverter = TypeConverters(16)

    /**
     * Turns Exercise into its stored string and back, for both exercise rows and set rows.
     */
    val exerciseTypeConverter = TypeConverters(15)

    /**
     * tableKind 0 writes training_plans, 1 sessions, 2 exercises and 3 sets, following the when
     * branches in TrainingPlanInsertAdapter.
     */
    val trainingPlanInsertAdapter = TrainingPlanInsertAdapter(this, __db, 0)

    val sessionInsertAdapter = TrainingPlanInsertAdapter(this, __db, 1)

    val exerciseInsertAdapter = TrainingPlanInsertAdapter(this, __db, 2)

    val setInsertAdapter = TrainingPlanInsertAdapter(this, __db, 3)

    val trainingPlanDeleteAdapter = DatabaseStatement(__db, 6)

    val sessionDeleteAdapter = DeleteAndUpdateStatements(__db, 10)

    val exerciseDeleteAdapter = DeleteAndUpdateStatements(__db, 11)

    val setDeleteAdapter = DeleteAndUpdateStatements(__db, 12)

    /**
     * Fills each list in _map with the training_plan_exercises rows whose planId is that list's
     * key; an empty map returns without querying.
     */
    fun __fetchRelationshipexercisesAsAppWorkoutExercise(_map: ArrayMap<String, ArrayList<TrainingPlanExerciseEntity>>) {
        val __mapKeySet = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Too many keys for one query: fetch in chunks.
        if (_map.size > 999) {
            // 999 matches SQLite's default limit on bound parameters in one statement; each
            // smaller map is fetched by a recursive call.
            recursiveFetchArrayMap(_map, true) { _tmpMap: ArrayMap<String, ArrayList<TrainingPlanExerciseEntity>> ->
                __fetchRelationshipexercisesAsAppWorkoutExercise(_tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT `planId`,`sessionId`,`exercise`,`totalReps` FROM `training_plan_exercises` WHERE `planId` IN (")
        val _inputSize: Int = __mapKeySet.size
        // Adds one comma-separated ? per key, so three keys give IN (?,?,?) once the closing
        // bracket is appended.
        appendPlaceholders(_stringBuilder, _inputSize)
        val _sql: String = _stringBuilder.append(")").toString()
        // The second argument is the bind argument count, which equals the number of keys.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        // SQLite parameter indexes start at 1, so the nth key binds to index n.
        var _argIndex: Int = 1
        for (_item in __mapKeySet) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor = query(__db, _statement, false)
        try {
            val _itemPlanId: Int = getColumnIndex(_cursor, "planId")
            // Without a planId column nothing is added and every list stays as it was; the finally
            // block still closes the cursor.
            if (_itemPlanId == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: String
                _tmpKey = _cursor.getString(_itemPlanId)
                // Rows whose planId is not a key in the map are skipped.
                val _values: ArrayList<TrainingPlanExerciseEntity>? = _map.get(_tmpKey)
                if (_values != null) {
                    val _item_1: TrainingPlanExerciseEntity
                    val _tmpPlanId: String
                    // Fixed indexes 0 to 3 follow the column order in the SELECT above, so
                    // changing that column list means changing these reads too.
                    _tmpPlanId = _cursor.getString(0)
                    val _tmpSessionId: String
                    _tmpSessionId = _cursor.getString(1)
                    val _tmpExercise: Exercise
                    val _tmp: String
                    _tmp = _cursor.getString(2)
                    _tmpExercise = exerciseTypeConverter.exerciseFromString(_tmp)
                    val _tmpTotalReps: Int
                    _tmpTotalReps = _cursor.getInt(3)
                    _item_1 = TrainingPlanExerciseEntity(_tmpPlanId, _tmpSessionId, _tmpExercise, _tmpTotalReps)
                    _values.add(_item_1)
                }
            }
        } finally {
            // Closing in finally releases the cursor on a normal end, on the early return, and
            // when a converter throws.
            _cursor.close()
        }
    }

    /**
     * Uses the same batching and key matching as the exercise fetch, here for training_plan_sets
     * rows, with columns 0 to 6 read in SELECT order.
     */
    fun __fetchRelationshipsetsAsAppWorkoutSet(_map: ArrayMap<String, ArrayList<TrainingPlanSetEntity>>) {
        val __mapKeySet = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Too many keys for one query: fetch in chunks.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap: ArrayMap<String, ArrayList<TrainingPlanSetEntity>> ->
                __fetchRelationshipsetsAsAppWorkoutSet(_tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT `planId`,`sessionId`,`exercise`,`setIndex`,`reps`,`isFailureSet`,`restSeconds` FROM `training_plan_sets` WHERE `planId` IN (")
        val _inputSize: Int = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        val _sql: String = _stringBuilder.append(")").toString()
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        for (_item in __mapKeySet) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor = query(__db, _statement, false)
        try {
            val _itemPlanId: Int = getColumnIndex(_cursor, "planId")
            if (_itemPlanId == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: String
                _tmpKey = _cursor.getString(_itemPlanId)
                val _values: ArrayList<TrainingPlanSetEntity>? = _map.get(_tmpKey)
                if (_values != null) {
                    val _item_1: TrainingPlanSetEntity
                    val _tmpPlanId: String
                    _tmpPlanId = _cursor.getString(0)
                    val _tmpSessionId: String
                    _tmpSessionId = _cursor.getString(1)
                    val _tmpExercise: Exercise
                    val _tmp: String
                    _tmp = _cursor.getString(2)
                    _tmpExercise = exerciseTypeConverter.exerciseFromString(_tmp)
                    val _tmpSetIndex: Int
                    _tmpSetIndex = _cursor.getInt(3)
                    val _tmpReps: Int
                    _tmpReps = _cursor.getInt(4)
                    val _tmpIsFailureSet: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _cursor.getInt(5)
                    // Stored as an integer; any nonzero value reads as true, matching the 1 or 0
                    // written by the insert adapter.
                    _tmpIsFailureSet = _tmp_1 != 0
                    val _tmpRestSeconds: Int
                    _tmpRestSeconds = _cursor.getInt(6)
                    _item_1 = TrainingPlanSetEntity(_tmpPlanId, _tmpSessionId, _tmpExercise, _tmpSetIndex, _tmpReps, _tmpIsFailureSet, _tmpRestSeconds)
                    _values.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Uses the same batching for training_plan_sessions rows, which also carry a date, a type name
     * and optional notes.
     */
    fun __fetchRelationshipsessionsAsAppWorkoutSession(_map: ArrayMap<String, ArrayList<TrainingPlanSessionEntity>>) {
        val __mapKeySet = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Too many keys for one query: fetch in chunks.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap: ArrayMap<String, ArrayList<TrainingPlanSessionEntity>> ->
                __fetchRelationshipsessionsAsAppWorkoutSession(_tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT `planId`,`sessionId`,`date`,`type`,`notes` FROM `training_plan_sessions` WHERE `planId` IN (")
        val _inputSize: Int = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        val _sql: String = _stringBuilder.append(")").toString()
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        for (_item in __mapKeySet) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor = query(__db, _statement, false)
        try {
            val _itemPlanId: Int = getColumnIndex(_cursor, "planId")
            if (_itemPlanId == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: String
                _tmpKey = _cursor.getString(_itemPlanId)
                val _values: ArrayList<TrainingPlanSessionEntity>? = _map.get(_tmpKey)
                if (_values != null) {
                    val _item_1: TrainingPlanSessionEntity
                    val _tmpPlanId: String
                    _tmpPlanId = _cursor.getString(0)
                    val _tmpSessionId: String
                    _tmpSessionId = _cursor.getString(1)
                    val _tmpDate: LocalDate
                    val _tmp: String
                    _tmp = _cursor.getString(2)
                    _tmpDate = dateConverter.parseDate(_tmp)
                    val _tmpType: SessionType
                    val _tmp_1: String
                    _tmp_1 = _cursor.getString(3)
                    // valueOf throws IllegalArgumentException when the stored text names no
                    // SessionType constant, so the whole fetch fails after the cursor is closed.
                    _tmpType = SessionType.valueOf(_tmp_1)
                    // notes is nullable, so the cursor is checked for SQL NULL before getString.
                    val _tmpNotes: String?
                    if (_cursor.isNull(4)) {
                        _tmpNotes = null
                    } else {
                        _tmpNotes = _cursor.getString(4)
                    }
                    _item_1 = TrainingPlanSessionEntity(_tmpPlanId, _tmpSessionId, _tmpDate, _tmpType, _tmpNotes)
                    _values.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }
}
