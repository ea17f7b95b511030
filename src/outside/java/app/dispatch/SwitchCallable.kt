/*
 * Runs one of sixteen unrelated jobs, picked by the integer tag given at construction. Tags 0 to 3
 * manage query bookkeeping in a sync tree, tags 4 to 7 and 11 to 14 insert, delete or read rows
 * through DAO objects, tags 8 to 10 fetch measurement data, and any other tag loads an animation
 * composition. Each branch casts target and argument to the types it expects, so a wrong pairing
 * only fails, with ClassCastException, when call runs. The object holds nothing but the three
 * constructor values, and the branches share no state. finalize releases the SqlQuery argument for
 * tags 5, 12 and 14, while tag 13 releases it inside call.
 */
package app.dispatch

import animation.CompositionLoader
import com.airbnb.lottie.LottieAnimationView
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import common.TaggedPair
import converters.DateConverters
import cursors.CursorUtil
import entries.LogEntity
import app.workout.Exercise
import flags.FlagDaoImpl
import habits.DeleteStatement
import habits.HabitDaoImpl
import habits.HabitEntity
import habits.HabitRecord
import habits.HabitRecordDaoImpl
import habits.InsertionAdapter
import logs.LogDaoImpl
import measurement.AppMetadata
import measurement.ConsentSettings
import measurement.ConsentType
import measurement.MeasurementBinder
import measurement.MeasurementRuntime
import measurement.ParamsBundle
import operation.ListenComplete
import operation.OperationSource
import query.CacheNode
import query.Change
import query.QuerySpec
import querying.QueryUtil
import records.MaxRepsDaoImpl
import records.MaxRepsEntity
import snapshot.ChildKey
import snapshot.EmptyNode
import snapshot.IndexedNode
import snapshot.NamedNode
import snapshot.Node
import storage.Database
import storage.SharedStatement
import storage.SqlQuery
import timers.TimerDaoImpl
import timers.TimerEntity
import timestamps.TimestampConverter
import utilities.Assertions
import utilities.ImmutableTree
import workouts.WorkoutDaoImpl
import java.util.Collections
import java.util.concurrent.Callable

/** Runs one of several unrelated tasks, chosen by [tag], on [target] with [argument]. */
class SwitchCallable(
    val tag: Int,
    val target: Any?,
    val argument: Any?
) : Callable<Any?> {
    /**
     * Returns a different kind of value per tag: null, a list of events, a Long row id, a list of
     * entities, Unit, a Boolean, a ParamsBundle or a loaded composition, so callers must know
     * which tag they built.
     */
    override fun call(): Any? {
        when (tag) {
            0 -> {
                // Tag 0 only marks the query active in the persistence manager and yields null.
                val dimensionId = argument as QuerySpec
                (target as SyncTree).persistenceManager.setQueryActive(dimensionId)
                return null
            }
            1 -> {
                // Tag 1 registers a listener: it finds or creates the SyncPoint at the query path,
                // builds a server cache, gives a tag to filtered queries, attaches the
                // registration to a view and returns the initial events.
                val task = argument as EventRegistration
                val dimensionId = task.querySpec
                val path = dimensionId.path

                val syncTree = target as SyncTree
                var rootNode = syncTree.syncPointTree
                var currentPath = path
                var maybeSerializableNode: Node? = null
                // Once true it stays true; it records whether any point from the root down to the
                // path has a complete view.
                var maybeKeepTracked = false
                // Walk down from the root, taking the first complete server cache met on the way.
                while (!rootNode.isEmpty()) {
                    val point = rootNode.value as SyncPoint?
                    if (point != null) {
                        if (maybeSerializableNode == null) {
                            // Only the shallowest complete cache is kept, asked for with the path
                            // still left below that point; for path /a/b a root point is asked for
                            // /a/b and a point at /a for /b.
                            maybeSerializableNode = point.getCompleteServerCache(currentPath)
                        }
                        maybeKeepTracked = maybeKeepTracked || point.hasCompleteView()
                    }
                    // Each pass moves down one segment and drops it from currentPath; after the
                    // path runs out the lookup uses the empty key, and the loop stops when the
                    // reached subtree is empty.
                    rootNode = rootNode.child(if (currentPath.isEmpty()) ChildKey.fromString("") else currentPath.front())
                    currentPath = currentPath.popFront()
                }
                val existing = syncTree.syncPointTree.get(path) as SyncPoint?
                val persistenceManager = syncTree.persistenceManager
                val syncPoint: SyncPoint
                // set returns a tree that has to be stored back into syncPointTree, otherwise the
                // new point would not be kept.
                if (existing == null) {
                    syncPoint = SyncPoint(persistenceManager)
                    syncTree.syncPointTree = syncTree.syncPointTree.set(path, syncPoint)
                } else {
                    syncPoint = existing
                    if (!maybeKeepTracked) {
                        syncPoint.hasCompleteView()
                    }
                    // With no ancestor cache, the existing point's own complete cache at its root
                    // is tried next.
                    if (maybeSerializableNode == null) {
                        maybeSerializableNode = syncPoint.getCompleteServerCache(Path.EMPTY)
                    }
                }
                persistenceManager.setQueryActive(dimensionId)
                val params = dimensionId.params
                var serverViewState: CacheNode
                if (maybeSerializableNode != null) {
                    serverViewState = CacheNode(IndexedNode(maybeSerializableNode, params.index), true, false)
                } else {
                    // With no complete cache anywhere, the persisted cache is loaded, and if it is
                    // incomplete it is patched from child sync points.
                    serverViewState = persistenceManager.serverCache(dimensionId)
                    if (!serverViewState.fullyInitialized) {
                        var merged: Node = EmptyNode.EMPTY
                        // Complete caches of the direct child sync points are placed under their
                        // keys first.
                        for (entry in syncTree.syncPointTree.subtree(path).children as Iterable<Map.Entry<*, *>>) {
                            val childPoint = (entry.value as ImmutableTree<*>).value as SyncPoint?
                            if (childPoint != null) {
                                val complete = childPoint.getCompleteServerCache(Path.EMPTY)
                                if (complete != null) {
                                    merged = merged.updateImmediateChild(entry.key as ChildKey, complete)
                                }
                            }
                        }
                        // Persisted children only fill keys that no child point supplied, so live
                        // data wins: a child point giving x and a persisted cache holding x and y
                        // give the live x plus the persisted y.
                        for (named in (serverViewState.node as IndexedNode).node as Iterable<NamedNode>) {
                            if (!merged.hasChild(named.name)) {
                                merged = merged.updateImmediateChild(named.name, named.node)
                            }
                        }
                        // The merged result is still marked not fully initialized, because it was
                        // built from partial sources.
                        serverViewState = CacheNode(IndexedNode(merged, params.index), false, false)
                    }
                }
                // Only a query that has no view yet and does not load all data gets a new tag; the
                // assertion makes sure no tag was left behind for a query that lacks a view.
                if (syncPoint.viewForQuery(dimensionId) == null && !params.loadsAllData()) {
                    val queryToTagMap = syncTree.queryToTagMap
                    Assertions.hardAssert("View does not exist but we have a tag", !queryToTagMap.containsKey(dimensionId))
                    // The post-increment hands out the current counter value and advances it, so
                    // tags are unique within this sync tree.
                    val queryTag = Tag(syncTree.nextQueryTag++)
                    queryToTagMap[dimensionId] = queryTag
                    syncTree.tagToQueryMap[queryTag] = dimensionId
                }
                // Pairs the path with the pending write tree, and getView below receives this pair
                // as its writes argument.
                val writes = TaggedPair(4, path, syncTree.pendingWriteTree)
                val query = task.querySpec
                val view = syncPoint.getView(query, writes, serverViewState)
                val queryParams = query.params
                // For filtered queries, every child key now in the view's server cache is stored
                // as a tracked key for that query.
                if (!queryParams.loadsAllData()) {
                    val keys = HashSet<ChildKey>()
                    val iterator = (((view.viewCache.serverCache as CacheNode).node as IndexedNode).node as Iterable<*>).iterator()
                    while (iterator.hasNext()) {
                        keys.add((iterator.next() as NamedNode).name)
                    }
                    syncPoint.persistenceManager.setTrackedQueryKeys(query, keys)
                }
                val views = syncPoint.views
                if (!views.containsKey(queryParams)) {
                    views[queryParams] = view
                }
                views[queryParams] = view
                // The registration is added before events are generated, so the view already
                // includes it.
                view.eventRegistrations.add(task)
                val cache = view.viewCache.serverCache as CacheNode
                val changes = ArrayList<Change>()
                val indexed = cache.node as IndexedNode
                // Initial events are built as one change per child of the server cache, plus one
                // final change carrying the whole indexed node when the cache is fully
                // initialized.
                for (named in indexed.node as Iterable<NamedNode>) {
                    changes.add(Change(2, IndexedNode.from(named.node), named.name, null))
                }
                if (cache.fullyInitialized) {
                    changes.add(Change(5, indexed, null, null))
                }
                return view.generateEventsForChanges(changes, indexed, task)
            }
            2 -> {
                val syncTree = target as SyncTree
                val dimensionId = argument as Path
                // Tag 2 marks the default query at the path complete, then applies a server
                // ListenComplete operation to the sync points.
                syncTree.persistenceManager.setQueryComplete(QuerySpec.defaultQueryAtPath(dimensionId))

                return SyncTree.applyOperationToSyncPoints(
                    syncTree,
                    ListenComplete(
                        OperationSource.SERVER,
                        dimensionId
                    )
                )
            }
            3 -> {
                val syncTree = target as SyncTree
                val nativeHandle = argument as Tag
                // Tag 3 resolves the tag to its query; an unknown tag returns an empty list and
                // leaves persistence unchanged.
                val query = syncTree.tagToQueryMap[nativeHandle] as QuerySpec?
                return if (query != null) {
                    syncTree.persistenceManager.setQueryComplete(query)
                    // The operation uses Path.EMPTY, so it applies at the tagged query's own
                    // location.
                    SyncTree.applyTaggedOperation(
                        syncTree,
                        query,
                        ListenComplete(
                            OperationSource(2, query.params, true),
                            Path.EMPTY
                        )
                    )
                } else {
                    Collections.EMPTY_LIST
                }
            }
            4 -> {
                // Tag 4 inserts a HabitEntity in a transaction and returns the new row id.
                val entryInfo = target as HabitDaoImpl
                val database: Database = entryInfo.database as WorkoutsDatabase_Impl
                database.beginTransaction()
                val id: Long
                try {
                    val adapter = entryInfo.insertionAdapter as InsertionAdapter
                    val param = argument as HabitEntity
                    // The statement is released in the inner finally even if binding or the insert
                    // throws, and this happens before the transaction ends.
                    val statement = adapter.acquire()
                    val rowId: Long
                    try {
                        adapter.bind(statement, param)
                        rowId = statement.executeInsert()
                    } finally {
                        adapter.release(statement)
                    }
                    id = rowId
                    // This line is only reached if the insert did not throw; endTransaction runs
                    // in either case.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return id
            }
            5 -> {
                val entryInfo = target as HabitDaoImpl
                val param = argument as SqlQuery
                // Tag 5 maps every result row to a HabitEntity; the cursor is closed here, and the
                // query is released in finalize.
                val cursor = QueryUtil.query(entryInfo.database as WorkoutsDatabase_Impl, param, false)
                val list: ArrayList<HabitEntity>
                try {
                    // Column indices are looked up by name once, and a missing column throws
                    // before any row is read.
                    val id = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val name = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                    val description = CursorUtil.getColumnIndexOrThrow(cursor, "description")
                    val color = CursorUtil.getColumnIndexOrThrow(cursor, "color")
                    val icon = CursorUtil.getColumnIndexOrThrow(cursor, "icon")
                    val startDate = CursorUtil.getColumnIndexOrThrow(cursor, "startDate")
                    val isArchived = CursorUtil.getColumnIndexOrThrow(cursor, "isArchived")
                    val updatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt")
                    // The list is sized up front to the row count.
                    list = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        list.add(
                            HabitEntity(
                                cursor.getString(id),
                                cursor.getString(name),
                                cursor.getString(description),
                                cursor.getString(color),
                                cursor.getString(icon),
                                (entryInfo.dateConverters as DateConverters).toLocalDate(cursor.getString(startDate)),
                                cursor.getInt(isArchived) != 0,
                                cursor.getLong(updatedAt)
                            )
                        )
                    }
                } finally {
                    cursor.close()
                }
                return list
            }
            6 -> {
                // Tag 6 follows the same transaction, acquire and release pattern as tag 4, but
                // for a HabitRecord.
                val entryInfo = target as HabitRecordDaoImpl
                val database: Database = entryInfo.database as WorkoutsDatabase_Impl
                database.beginTransaction()
                val id: Long
                try {
                    val adapter = entryInfo.insertionAdapter as InsertionAdapter
                    val param = argument as HabitRecord
                    val statement = adapter.acquire()
                    val rowId: Long
                    try {
                        adapter.bind(statement, param)
                        rowId = statement.executeInsert()
                    } finally {
                        adapter.release(statement)
                    }
                    id = rowId
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return id
            }
            7 -> {
                // Tag 7 deletes using the string argument bound as the first parameter and returns
                // Unit.
                val entryInfo = target as WorkoutDaoImpl
                val database: Database = entryInfo.database as WorkoutsDatabase_Impl
                val deleteStatement: SharedStatement = entryInfo.deleteStatement as DeleteStatement
                // The statement is acquired before the transaction starts and released in the
                // outer finally after the transaction has ended, including when the delete throws.
                val statement = deleteStatement.acquire()
                statement.bindString(1, argument as String)

                try {
                    database.beginTransaction()

                    try {
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    deleteStatement.release(statement)
                }
                return Unit
            }
            8 -> {
                // Tag 8 initializes the runtime and checks its database before reading app data
                // for the string id.
                val runtime = (target as MeasurementBinder).runtime
                runtime.ensureInitialized()
                val database = runtime.database
                MeasurementRuntime.requireInitialized(database)
                return database.readAppData(argument as String)
            }
            9 -> {
                // Tag 9 loads the bundle for the metadata's app id and wraps it in a ParamsBundle.
                val entryInfo = target as MeasurementBinder
                entryInfo.runtime.ensureInitialized()
                val appId = (argument as AppMetadata).appId
                val bundle = entryInfo.runtime.loadBundle(appId)
                return ParamsBundle(bundle)
            }
            10 -> {
                // Tag 10 returns the app instance id only when both the runtime's stored consent
                // for the app and the metadata's own storage consent grant analytics storage.
                val metadata = argument as AppMetadata
                val appId = metadata.appId
                com.google.android.gms.common.internal.H_2.g(appId)
                val runtime = target as MeasurementRuntime
                val settings = runtime.consentSettingsFor(appId)
                val type = ConsentType.ANALYTICS_STORAGE
                if (settings.isGranted(type) && ConsentSettings.parse(100, metadata.storageConsent).isGranted(type)) {
                    return runtime.appInfoFor(metadata).appInstanceId()
                }
                // If either consent is denied, the refusal is logged and null is returned.
                runtime.logger().diagnostics.log("Analytics storage consent denied. Returning null app instance id")
                return null
            }
            11 -> {
                // Tag 11 inserts a LogEntity through the adapter inside a transaction and returns
                // Unit.
                val entryInfo = target as LogDaoImpl
                val database: Database = entryInfo.database as WorkoutsDatabase_Impl
                database.beginTransaction()

                try {
                    (entryInfo.insertionAdapter as InsertionAdapter).insert(argument as LogEntity)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
            12 -> {
                // Tag 12 maps every row to a TimerEntity; the cursor is closed here, and the query
                // is released in finalize.
                val cursor = QueryUtil.query((target as TimerDaoImpl).database as WorkoutsDatabase_Impl, argument as SqlQuery, false)
                val list: ArrayList<TimerEntity>
                try {
                    val id = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val name = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                    val iconId = CursorUtil.getColumnIndexOrThrow(cursor, "iconId")
                    val readyTime = CursorUtil.getColumnIndexOrThrow(cursor, "readyTime")
                    val goTime = CursorUtil.getColumnIndexOrThrow(cursor, "goTime")
                    val restTime = CursorUtil.getColumnIndexOrThrow(cursor, "restTime")
                    val numberOfSets = CursorUtil.getColumnIndexOrThrow(cursor, "numberOfSets")
                    val created = CursorUtil.getColumnIndexOrThrow(cursor, "created")
                    val lastUse = CursorUtil.getColumnIndexOrThrow(cursor, "lastUse")
                    list = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        val timerId = cursor.getInt(id)
                        // name and iconId may be null and pass through as null, while the numeric
                        // columns are read directly.
                        val timerName = if (cursor.isNull(name)) null else cursor.getString(name)
                        val timerIcon = if (cursor.isNull(iconId)) null else cursor.getString(iconId)
                        val ready = cursor.getLong(readyTime)
                        val go = cursor.getLong(goTime)
                        val rest = cursor.getLong(restTime)
                        val sets = cursor.getInt(numberOfSets)
                        // created and lastUse must both convert to a Date; a null column or a null
                        // conversion throws IllegalStateException and stops the read.
                        val createdDate = TimestampConverter.toDate(if (cursor.isNull(created)) null else cursor.getLong(created))
                            ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        val lastUseDate = TimestampConverter.toDate(if (cursor.isNull(lastUse)) null else cursor.getLong(lastUse))
                            ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        list.add(
                            TimerEntity(
                                timerId,
                                timerName,
                                timerIcon,
                                ready,
                                go,
                                rest,
                                sets,
                                createdDate,
                                lastUseDate
                            )
                        )
                    }
                } finally {
                    cursor.close()
                }
                return list
            }
            13 -> {
                // Tag 13 maps rows to MaxRepsEntity, turning the stored date string into a
                // LocalDate and the exercise column into an Exercise by name.
                val entryInfo = target as MaxRepsDaoImpl
                val param = argument as SqlQuery
                val cursor = QueryUtil.query(entryInfo.database as WorkoutsDatabase_Impl, param, false)
                val list: ArrayList<MaxRepsEntity>
                try {
                    val id = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val date = CursorUtil.getColumnIndexOrThrow(cursor, "date")
                    val exercise = CursorUtil.getColumnIndexOrThrow(cursor, "exercise")
                    val maxReps = CursorUtil.getColumnIndexOrThrow(cursor, "maxReps")
                    list = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        val recordId = cursor.getLong(id)
                        val recordDate = (entryInfo.dateConverters as DateConverters).toLocalDate(cursor.getString(date))
                        val recordExercise = Exercise.valueOf(cursor.getString(exercise))
                        val reps = cursor.getInt(maxReps)
                        list.add(MaxRepsEntity(recordId, recordDate, recordExercise, reps))
                    }
                } finally {
                    cursor.close()
                    // This tag releases its query here, after closing the cursor, so finalize has
                    // no case for it.
                    param.release()
                }
                return list
            }
            14 -> {
                // Tag 14 reads the first column of the first row as a flag: no rows gives false, 0
                // gives false, and any other value gives true.
                val cursor = QueryUtil.query((target as FlagDaoImpl).database, argument as SqlQuery, false)
                try {
                    return if (cursor.moveToFirst()) cursor.getInt(0) != 0 else false
                } finally {
                    cursor.close()
                }
            }

            else -> {
                // Every tag not listed above loads the named asset synchronously for this
                // animation view.
                val view = target as LottieAnimationView
                val cacheComposition = view.cacheComposition
                val name = argument as String
                // With caching on, the cache key is the name with an asset_ prefix, so spin.json
                // becomes asset_spin.json; with caching off, the key is null.
                return if (cacheComposition) {
                    val context = view.context
                    CompositionLoader.loadAssetSync(context, name, "asset_$name")
                } else {
                    CompositionLoader.loadAssetSync(view.context, name, null)
                }
            }
        }
    }

    /**
     * Releases the SqlQuery argument for tags 5, 12 and 14 only; the other tags either hold no
     * query or, like tag 13, release it in call.
     */
    fun finalize() {
        when (tag) {
            5 -> {
                val param = argument as SqlQuery
                param.release()
            }
            12 -> {
                val param = argument as SqlQuery
                param.release()
            }
            14 -> {
                val param = argument as SqlQuery
                param.release()
            }
        }
    }
}
