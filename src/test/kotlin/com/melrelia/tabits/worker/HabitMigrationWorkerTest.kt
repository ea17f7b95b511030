/*
 * Runs HabitMigrationWorker directly. The worker is built through a WorkerFactory with the same
 * collaborators the app passes: a flush task, a habit repository, a Firebase account manager and a
 * data store. The database's own seed work is first allowed to finish, so the migration sees the
 * seeded state. The first run succeeds and leaves the single seed habit. After every habit is
 * deleted, a second run also succeeds but adds nothing back.
 */
package com.melrelia.tabits.worker

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.auth.FirebaseAccountManager
import app.data.room.HabitLocalDataSource
import app.habit.sync.FlushTask
import app.habit.sync.HabitRepository2
import app.habit.sync2.HabitRemoteDataSource
import app.platform.ServiceFactory
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.melrelia.tabits.local.datasource.data.impl.SeedDatabaseWorker
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import datastore.genericDataStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class HabitMigrationWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        // Clears the shared database instance so later tests open their own.
        WorkoutsDatabase.instance?.close()
        WorkoutsDatabase.instance = null
    }

    /**
     * Each habit row is given as "id name", for example "exercise_habit_seed Today's exercises".
     */
    private fun habits(): List<String> =
        ServiceFactory.getDatabase(context).openHelper.readableDatabase.query("SELECT id, name FROM habits").use { c ->
            List(c.count) { c.moveToNext(); "${c.getString(0)} ${c.getString(1)}" }
        }

    /** The worker as the app's worker factory builds it. */
    private fun runMigration(): ListenableWorker.Result {
        val database = ServiceFactory.getDatabase(context)
        val accounts = FirebaseAccountManager(FirebaseAuth.getInstance(), FirebaseDatabase.getInstance())
        // Local data source, flush task and repository all share this one DAO, so the worker and
        // the assertions see the same rows.
        val local = HabitLocalDataSource(database.habitDao())
        val remote = HabitRemoteDataSource(accounts, FirebaseDatabase.getInstance())
        // The test builder creates the worker through this factory, which passes on the context
        // and parameters it is given.
        val worker = TestListenableWorkerBuilder<HabitMigrationWorker>(context)
            .setWorkerFactory(object : WorkerFactory() {
                override fun createWorker(c: Context, name: String, params: WorkerParameters) =
                    HabitMigrationWorker(c, params, FlushTask(local, remote), HabitRepository2(local, remote, accounts), c.genericDataStore)
            })
            .build()
        // doWork is a suspend call, and runBlocking holds the test thread until it returns a
        // result.
        return runBlocking { worker.doWork() }
    }

    @Test
    fun seedHabitIsAddedOnceAndNotAgainAfterMigrationIsDone() {
        // WorkManager must be set up before the database opens, because the open enqueues the seed
        // work.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().build())
        ServiceFactory.getDatabase(context).openHelper.writableDatabase
        // let the database's own seeding finish first
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (WorkManager.getInstance(context).getWorkInfosByTag(SeedDatabaseWorker::class.java.name).get()
                .any { !it.state.isFinished })

        assertEquals(ListenableWorker.Result.success(), runMigration())
        assertEquals(listOf("exercise_habit_seed Today's exercises"), habits())

        // Removing every habit shows whether a second run would recreate the seed habit.
        ServiceFactory.getDatabase(context).openHelper.writableDatabase.execSQL("DELETE FROM habits")
        assertEquals(ListenableWorker.Result.success(), runMigration())
        // Still empty after the second run, so the migration adds the seed habit only once.
        assertEquals(emptyList<String>(), habits())
    }
}
