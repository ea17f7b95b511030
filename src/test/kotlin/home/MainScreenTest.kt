/*
 * Tests the app's entry points. A launch through SplashScreenActivity finishes it and starts
 * MainActivity, and a VIEW intent's link is carried along as an extra. On MainActivity, the Timers
 * tab lists the seeded workouts, and the bottom bar marks the selected tab. The Report tab's
 * neutral-day count rises after a rest day is saved to Firebase and the screen resumes. Home
 * actions start TimerActivity and CreateActivity with their extras and request code. waitFor polls
 * the Compose semantics texts while moving the main looper clock, for up to 60 seconds.
 */
package home

import start.texts
import start.semanticsNodes
import start.clickTarget
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.homeactions.HomeAction
import app.ui.actions.ScreenActionHandler
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import com.melrelia.tabits.presentation.create.CreateActivity
import com.melrelia.tabits.presentation.home.MainActivity
import com.melrelia.tabits.presentation.splashscreen.SplashScreenActivity
import com.melrelia.tabits.timer.ui.workout.TimerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import timer.WorkoutTimer

/** The app's start: the launcher hands over to the main screen, whose Timers tab lists the workouts. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h1600dp")
class MainScreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        // Clears the shared database instance after each test.
        WorkoutsDatabase.instance?.close()
        WorkoutsDatabase.instance = null
    }

    /**
     * The splash screen must already be finishing after setup and one idle. The returned intent is
     * the next activity it started.
     */
    private fun launch(intent: Intent): Intent {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    /** Waits until the texts shown on [activity] pass [done], and gives them. */
    private fun waitFor(activity: Activity, done: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 60_000
        var shown: List<String>
        do {
            // the main looper's clock moves with the time waited, as on a device
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
            shown = semanticsNodes(activity.window.decorView).flatMap(::texts)
        } while (!done(shown) && System.currentTimeMillis() < end)
        // The last texts seen are returned whether or not the condition held, so callers check
        // them with their own assertions.
        return shown
    }

    private fun click(activity: Activity, text: String) {
        // Clicks the first node carrying the text, through the node clickTarget returns for it. No
        // frames are run afterwards.
        val node = semanticsNodes(activity.window.decorView).first { text in texts(it) }
        clickTarget(node)!!.config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun launcherOpensTheMainScreenWhoseTimersTabListsTheSeededWorkouts() {
        val main = launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashScreenActivity::class.java))
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        val controller = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        val activity = controller.get()
        val shown = waitFor(activity) { it.containsAll(listOf("Tabata", "EMOM", "Boxing")) }
        // Passing the texts as the assertion message lists everything shown if the check fails.
        assertTrue(shown.toString(), shown.containsAll(listOf("Timers", "Tabata", "EMOM", "Boxing", "4-7-8 Technique")))

        // the tracker's rest day, saved while the Report shows: the Report counts it once the screen resumes
        val neutralDays = { it: List<String> -> it.getOrNull(it.indexOf("Neutral") - 1) }
        click(activity, "Report")
        assertEquals("0", neutralDays(waitFor(activity) { neutralDays(it) == "0" }))
        // the bottom bar marks the tab that is shown
        val selected = { tab: String -> clickTarget(semanticsNodes(activity.window.decorView).first { tab in texts(it) })!!.config[SemanticsProperties.Selected] }
        // Reads the Selected flag on each tab's clickable node: Report is on and Timers is off.
        assertEquals(listOf(true, false), listOf(selected("Report"), selected("Timers")))
        click(activity, "Rest day")
        // saved under the anonymous user that the save signs in
        val saved = { FirebaseAuth.getInstance().currentUser?.let { FirebaseDatabase.getInstance()
            .getReference("users/${it.uid}/user_data/activities/${LocalDate.now()}/state").get().result.value } }
        waitFor(activity) { saved() != null }
        // The count only changes once the Report screen resumes, so the activity is paused and
        // resumed.
        controller.pause().resume()
        assertEquals("1", neutralDays(waitFor(activity) { neutralDays(it) == "1" }))
    }

    @Test
    fun aDeepLinkOfTheLaunchIntentIsHandedToTheMainScreen() {
        val link = "sampledev://tabata/v1/home/tracker"
        val main = launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, SplashScreenActivity::class.java))
        // The splash screen copies the launch intent's data URI into the "deeplink_extra" string
        // extra, unchanged.
        assertEquals(link, main.getStringExtra("deeplink_extra"))
    }

    @Test
    fun homeActionsStartTheirScreens() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val handler = ScreenActionHandler(activity, 16)
        // Clicking a workout opens TimerActivity with that workout's id, here 7.
        handler(HomeAction.WorkoutClicked(WorkoutTimer(7, "Tabata", "ic_workout_25", 10, 20, 10, 8)))
        val timer = shadowOf(activity).nextStartedActivity
        assertEquals(TimerActivity::class.java.name, timer.component!!.className)
        // The -1 default means a missing extra fails the check rather than passing silently.
        assertEquals(7, timer.getIntExtra("workout_timer_id_key", -1))
        handler(HomeAction.CreateWorkout)
        val create = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CreateActivity::class.java.name, create.intent.component!!.className)
        // CreateActivity is started for a result with request code 1.
        assertEquals(1, create.requestCode)
    }
}
