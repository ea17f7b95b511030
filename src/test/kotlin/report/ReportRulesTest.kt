/*
 * Tests the habit and report rules against the app's Room database and the Firebase realtime
 * database, both through repositories and through the main screen. Helpers sign in anonymously or
 * with Google and write the user's user_data node. Others build HabitLogRepository from its local,
 * remote and habit sources, and run suspend code on a worker thread while the main looper is idled
 * so task listeners fire. The UI test finds Compose nodes by text or test tag, polling frame by
 * frame, while the repository tests read back what they wrote. Each test gets a test WorkManager
 * and ends with no Firebase user and the database singleton closed.
 */
package report

import start.clickTarget
import start.semanticsLevels
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.auth.FirebaseAccountManager
import app.common.LoadingState
import app.data.room.HabitLogLocalDataSource
import app.habit.model.ActivityState
import app.habit.model.HabitLog
import app.habit.sync.HabitLogRepository
import app.habit.sync.HabitRepository3
import app.habit.sync2.LogRemoteDataSource
import app.platform.ServiceFactory
import app.habit.model.ActivityEntry
import app.report.ReportViewModel
import app.report.weekRows
import app.settings4.PreferenceStore
import app.user.UserData
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.database.FirebaseDatabase
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import app.common.LoadResult
import androidx.lifecycle.viewModelScope
import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.melrelia.tabits.presentation.home.MainActivity
import org.robolectric.Robolectric

/** The rules the habits, the report and the annual stats rest on. */
@RunWith(AndroidJUnit4::class)
class ReportRulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val auth = FirebaseAuth.getInstance()
    private val database = FirebaseDatabase.getInstance()
    /**
     * Activity paths are keyed by this yyyy-MM-dd format, which uses the default time zone.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd")

    @Before
    fun setUp() {
        // A test WorkManager, so work such as the seed job can run inside the test.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().build())
    }

    @After
    fun tearDown() {
        auth.signOut()
        WorkoutsDatabase.instance?.close()
        WorkoutsDatabase.instance = null
    }

    /** Signs in (anonymously or with Google) and gives the account its user_data node. */
    private fun signIn(anonymous: Boolean, created: Date = Date()): String {
        // result reads the Task's result right away, so a sign-in that has not completed yet would
        // throw here.
        val user = if (anonymous) auth.signInAnonymously().result.user!!
            else auth.signInWithCredential(GoogleAuthProvider.getCredential("token", null)).result.user!!
        // Each sign-in overwrites that uid's user_data node with the given creation date.
        database.getReference("users/${user.uid}/user_data").setValue(UserData(created))
        return user.uid
    }

    private fun logRepository(): HabitLogRepository {
        // A new accounts manager and repository are built on every call, so each call works with
        // whoever is signed in at that moment.
        val accounts = FirebaseAccountManager(auth, database)
        return HabitLogRepository(
            HabitLogLocalDataSource(ServiceFactory.getDatabase(context).habitLogDao()),
            LogRemoteDataSource(accounts, database),
            HabitRepository3(accounts, database),
        )
    }

    /** Runs [block] off the main thread while the main looper serves the Task listeners it waits for. */
    private fun <T> onWorker(block: suspend () -> T): T = runBlocking {
        val work = async(Dispatchers.Default) { block() }
        while (!work.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        work.await()
    }

    /** Logs through the repository and waits for its background remote save to end. */
    private suspend fun logAndWaitForRemote(repository: HabitLogRepository, log: HabitLog) {
        // Counts FirebasePerformance log lines for the remote save. A count above the one taken
        // before logging means this save has ended.
        val done = { ShadowLog.getLogsForTag("FirebasePerformance").count { "logHabitCompletion - Remote" in it.msg } }
        val before = done()
        assertTrue(repository.logHabitCompletion(log).isSuccess)
        // Fails after 10 seconds if no new line appears.
        withTimeout(10_000) { while (done() == before) delay(10) }
    }

    /** The first node of [activity] with the text or test tag [label] that [ready] accepts, waited for. */
    private fun node(activity: Activity, label: String, ready: (SemanticsNode) -> Boolean = { true }): SemanticsNode {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            // the clock moves as frames pass, so the tab's transition ends
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            semanticsLevels(activity.window.decorView).firstOrNull {
                // Test tags count as labels too, which is how the habit's check box is found.
                val labels = it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } +
                    listOfNotNull(it.config.getOrNull(SemanticsProperties.TestTag))
                label in labels && ready(it)
            }?.let { return it }
            // The failure message lists every text on screen, to show what was there instead.
            check(System.currentTimeMillis() < deadline) { "no $label in " + semanticsLevels(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() } }
            Thread.sleep(10)
        }
    }

    private fun click(node: SemanticsNode) {
        // A null clickTarget or a missing OnClick action throws.
        clickTarget(node)!!.config[SemanticsActions.OnClick].action!!()
    }

    /**
     * Reads every log date of the seed habit, not only today's, so a leftover or extra log fails
     * the comparison.
     */
    private fun todaysLogs(): List<String> = WorkoutsDatabase.instance!!.openHelper.readableDatabase
        .query("SELECT date FROM habit_logs WHERE habitId = ?", arrayOf<Any>("exercise_habit_seed"))
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    /** The job: with new habits on, the main screen's Report tab lists the seed habit, and its check logs today and takes the log back. */
    @Test
    fun theReportTabsCheckLogsTheSeedHabitTodayAndRemovesTheLog() {
        // The new-habits flag must be stored before MainActivity reads it.
        context.getSharedPreferences("SETTINGS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putBoolean("NEW_HABITS_ENABLED_KEY", true).commit()
        // the database as on a first start: created and seeded
        ServiceFactory.getDatabase(context).openHelper.writableDatabase
        val seed = { androidx.work.WorkManager.getInstance(context).getWorkInfosByTag(
            "com.melrelia.tabits.local.datasource.data.impl.SeedDatabaseWorker").get() }
        // Unlike node, this loop neither idles the looper nor times out.
        while (!seed().all { it.state.isFinished }) Thread.sleep(10)
        // installed just now: no account promo over the main screen
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).firstInstallTime = System.currentTimeMillis()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(node(main, "Report"))
        node(main, "Drink water")
        val check = "habit_today_exercise_habit_seed"
        // Matches the check only in the given state and while it is enabled, so each click waits
        // until the previous toggle has settled.
        fun toggled(state: ToggleableState) = { it: SemanticsNode ->
            it.config.getOrNull(SemanticsProperties.ToggleableState) == state && SemanticsProperties.Disabled !in it.config
        }
        click(node(main, check, toggled(ToggleableState.Off)))
        node(main, check, toggled(ToggleableState.On))
        // Exactly one log, dated today in ISO form.
        assertEquals(listOf(LocalDate.now().toString()), todaysLogs())
        click(node(main, check, toggled(ToggleableState.On)))
        node(main, check, toggled(ToggleableState.Off))
        // Unchecking deletes the row rather than marking it.
        assertEquals(emptyList<String>(), todaysLogs())
    }

    @Test
    fun anAnonymousUsersHabitLogStaysLocalWhileASignedInUsersIsSaved() = onWorker {
        val today = LocalDate.now()
        val log = HabitLog("exercise_habit_seed", today)

        val anonymous = signIn(anonymous = true)
        val repository = logRepository()
        // Waiting for the remote step keeps its write from racing the checks below.
        logAndWaitForRemote(repository, log)
        // first skips any non-Success emissions, such as loading, and takes the first Success.
        val local = repository.fetchDayStatuses(log.habitId, today, today).first { it is LoadResult.Success }
        assertEquals(listOf(log), (local as LoadResult.Success).data)
        // Nothing was written under the anonymous uid's logs.
        assertNull(database.getReference("users/$anonymous/logs").get().result.value)

        val signedIn = signIn(anonymous = false)
        // A new repository after the Google sign-in, whose save lands under
        // users/uid/logs/habitId/date.
        logAndWaitForRemote(logRepository(), log)
        assertEquals(today.toString(), database.getReference("users/$signedIn/logs/${log.habitId}/$today").get().result.child("date").value)
    }

    @Test
    fun aDayWithNoStateIsEmptyAfterTheAccountsCreationAndUnbornBefore() {
        val created = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -10) }.time
        val uid = signIn(anonymous = false, created = created)
        fun daysAgo(n: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -n) }.time
        // The two states differ in case, "success" and "FAIL", and both read back as states. The
        // FAIL day is 20 days back, before the 10-day-old account was created.
        database.reference.updateChildren(mapOf(
            "users/$uid/user_data/activities/${day.format(daysAgo(3))}/state" to "success",
            "users/$uid/user_data/activities/${day.format(daysAgo(20))}/state" to "FAIL",
        ))
        val activities = database.getReference("users/$uid/user_data/activities").get().result
        val repository = HabitRepository3(FirebaseAccountManager(auth, database), database)

        assertEquals(ActivityState.SUCCESS, repository.computeDayStatus(activities, daysAgo(3), created))
        assertEquals(ActivityState.FAIL, repository.computeDayStatus(activities, daysAgo(20), created))
        // Without a stored state, day 5, after creation, is EMPTY, and day 15, before it, is
        // UNBORN.
        assertEquals(ActivityState.EMPTY, repository.computeDayStatus(activities, daysAgo(5), created))
        assertEquals(ActivityState.UNBORN, repository.computeDayStatus(activities, daysAgo(15), created))
        // today counts as a day of the account even when its creation date lies ahead
        assertEquals(ActivityState.EMPTY, repository.computeDayStatus(activities, Date(), daysAgo(-1)))
    }

    @Test
    fun theWeekStartsOnTheChosenFirstDayAndTheReportCountsTheMonthsStates() {
        val preferences = context.getSharedPreferences("SETTINGS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        val settings = PreferenceStore(preferences)
        // nothing chosen yet: the locale's first day, kept from then on
        val localeFirstDay = Calendar.getInstance().firstDayOfWeek
        // The first read stores the locale's first day under FIRST_DAY_OF_WEEK_KEY, as the next
        // line checks.
        assertEquals(localeFirstDay, runBlocking { settings.getFirstDayOfWeek() })
        assertEquals(localeFirstDay, preferences.getInt("FIRST_DAY_OF_WEEK_KEY", -1))
        // Picks a day that differs from the locale's, so the later check proves the stored choice
        // is the one used.
        val chosen = if (localeFirstDay == Calendar.MONDAY) Calendar.SATURDAY else Calendar.MONDAY
        preferences.edit().putInt("FIRST_DAY_OF_WEEK_KEY", chosen).commit()

        // An account created a year ago, so every day of this month falls after its creation.
        val uid = signIn(anonymous = false, created = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.time)
        val today = Date()
        // The 1st of this month, or the 2nd when today is the 1st, so it never coincides with
        // today.
        val other = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, if (get(Calendar.DAY_OF_MONTH) == 1) 2 else 1)
        }.time
        database.reference.updateChildren(mapOf(
            "users/$uid/user_data/activities/${day.format(today)}/state" to ActivityState.SUCCESS.name,
            "users/$uid/user_data/activities/${day.format(other)}/state" to ActivityState.FAIL.name,
        ))
        val accounts = FirebaseAccountManager(auth, database)
        val viewModel = ReportViewModel(HabitRepository3(accounts, database), settings, accounts)
        val deadline = System.currentTimeMillis() + 30_000
        // Waits up to 30 seconds for loading to end and the user to arrive. A timeout does not
        // throw; the assertions below fail instead.
        while ((viewModel.uiState.value.loading != LoadingState.NONE || viewModel.uiState.value.user == null)
            && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val state = viewModel.uiState.value
        // Cancelling the view model's scope stops its collectors before the test ends.
        viewModel.viewModelScope.cancel()
        assertEquals(chosen, state.firstDayOfWeek)
        // One entry for each day of the current month, for example 30 in a 30-day month.
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH), state.activitiesFeed.activities.size)
        val byDay = state.activitiesFeed.activities.associate { day.format(it.date) to it.state }
        assertEquals(ActivityState.SUCCESS, byDay[day.format(today)])
        assertEquals(ActivityState.FAIL, byDay[day.format(other)])
        // Only the two seeded days carry a state, so every other day of the month counts toward
        // neither total.
        assertEquals(1, state.successCount)
        assertEquals(1, state.failCount)

        // the month's calendar: each week row begins on the chosen day
        weekRows(state.activitiesFeed.activities, chosen).forEach { week ->
            week.filterNotNull().firstOrNull()?.let {
                val weekday = Calendar.getInstance().apply { time = it.date }.get(Calendar.DAY_OF_WEEK)
                // The column is the number of days after the chosen first day. With Monday (2)
                // chosen, a Sunday (1) lands at (1 - 2 + 7) % 7 = 6.
                assertEquals((weekday - chosen + 7) % 7, week.indexOf(it))
            }
        }
        val june2025 = (1..30).map { ActivityEntry(day.parse("2025-06-%02d".format(it))!!, ActivityState.EMPTY) }
        // 1 June 2025 is a Sunday: first in a Sunday week, last in a Monday week
        assertEquals(0, weekRows(june2025, Calendar.SUNDAY).first().indexOfFirst { it != null })
        // With Monday first, a Sunday falls in the last column, index 6, after six null cells.
        assertEquals(6, weekRows(june2025, Calendar.MONDAY).first().indexOfFirst { it != null })
    }
}
