/*
 * Checks the database seeding. The first open of the app's database enqueues seed work that
 * inserts three preset workouts and one habit, and a later open after closing neither enqueues
 * more work nor inserts duplicates. The test WorkManager uses a default configuration, so the seed
 * worker runs on a background executor. openDatabase opens the database and then polls until every
 * seed work item has finished, or 30 seconds have passed. tearDown closes the shared instance and
 * clears it.
 */
package com.melrelia.tabits.local.datasource.data.impl

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.platform.ServiceFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class WorkoutsDatabaseSeedTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // The app's default worker executor: the seed worker runs off the main thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().build())
    }

    @After
    fun tearDown() {
        // Closing and nulling the shared instance makes the next getDatabase call open the
        // database again.
        WorkoutsDatabase.instance?.close()
        WorkoutsDatabase.instance = null
    }

    /**
     * WorkManager tags each work request with its worker's class name by default, so this finds
     * the seed work without needing its id.
     */
    private fun seedWork(): List<WorkInfo> =
        WorkManager.getInstance(context).getWorkInfosByTag(SeedDatabaseWorker::class.java.name).get()

    /**
     * Returns one string per row, with the columns joined by spaces, for example "Tabata 8 20 10".
     * The list is sized by the cursor count, and each element moves the cursor one row forward.
     */
    private fun rows(sql: String): List<String> =
        WorkoutsDatabase.instance!!.openHelper.readableDatabase.query(sql).use { c ->
            List(c.count) { c.moveToNext(); (0 until c.columnCount).joinToString(" ") { c.getString(it) } }
        }

    /** Opens the database as the app does and waits until the seed work it enqueued has ended. */
    private fun openDatabase() {
        // Reading writableDatabase forces the database to actually open, which is when the seed
        // work is enqueued.
        ServiceFactory.getDatabase(context).openHelper.writableDatabase
        val deadline = System.currentTimeMillis() + 30_000
        // Each pass runs pending main-thread work and sleeps so the background worker can
        // progress. If no seed work exists, the condition is false and the loop ends after one
        // pass.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (seedWork().any { !it.state.isFinished } && System.currentTimeMillis() < deadline)
    }

    @Test
    fun firstOpenSeedsPresetsAndHabitAndLaterOpensDoNotSeedAgain() {
        openDatabase()
        val workouts = listOf("Tabata 8 20 10", "EMOM 15 60 0", "Boxing 3 180 60")
        val habits = listOf("exercise_habit_seed")
        assertEquals(workouts, rows("SELECT name, numberOfSets, goTime, restTime FROM workouts ORDER BY id"))
        assertEquals(habits, rows("SELECT id FROM habits"))
        // Exactly one seed work item exists, and it succeeded.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), seedWork().map { it.state })

        // Closing and clearing the instance stands for an app restart, so the next open goes
        // through the same path again.
        WorkoutsDatabase.instance!!.close()
        WorkoutsDatabase.instance = null
        openDatabase()
        assertEquals(workouts, rows("SELECT name, numberOfSets, goTime, restTime FROM workouts ORDER BY id"))
        assertEquals(habits, rows("SELECT id FROM habits"))
        // Still one work record, so the reopen enqueued no second seeding.
        assertEquals(1, seedWork().size)
    }
}
