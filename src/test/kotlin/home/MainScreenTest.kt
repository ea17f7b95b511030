package home

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.homeactions.HomeAction
import app.ui.actions.ScreenActionHandler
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
import timer.WorkoutTimer

/** The app's start: the launcher hands over to the main screen, whose Timers tab lists the workouts. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h1600dp")
class MainScreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        WorkoutsDatabase.instance?.close()
        WorkoutsDatabase.instance = null
    }

    private fun launch(intent: Intent): Intent {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    private fun texts(view: View): List<String> = when {
        view is ViewRootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeTexts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { composeTexts(it) }

    @Test
    fun launcherOpensTheMainScreenWhoseTimersTabListsTheSeededWorkouts() {
        val main = launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashScreenActivity::class.java))
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        val end = System.currentTimeMillis() + 60_000
        var shown: List<String>
        do {
            // the main looper's clock moves with the time waited, as on a device
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
            shown = texts(activity.window.decorView)
        } while (!shown.containsAll(listOf("Tabata", "EMOM", "Boxing")) && System.currentTimeMillis() < end)
        assertTrue(shown.toString(), shown.containsAll(listOf("Timers", "Tabata", "EMOM", "Boxing", "4-7-8 Technique")))
    }

    @Test
    fun aDeepLinkOfTheLaunchIntentIsHandedToTheMainScreen() {
        val link = "sampledev://tabata/v1/home/tracker"
        val main = launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, SplashScreenActivity::class.java))
        assertEquals(link, main.getStringExtra("deeplink_extra"))
    }

    @Test
    fun homeActionsStartTheirScreens() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val handler = ScreenActionHandler(activity, 16)
        handler(HomeAction.WorkoutClicked(WorkoutTimer(7, "Tabata", "ic_workout_25", 10, 20, 10, 8)))
        val timer = shadowOf(activity).nextStartedActivity
        assertEquals(TimerActivity::class.java.name, timer.component!!.className)
        assertEquals(7, timer.getIntExtra("workout_timer_id_key", -1))
        handler(HomeAction.CreateWorkout)
        val create = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CreateActivity::class.java.name, create.intent.component!!.className)
        assertEquals(1, create.requestCode)
    }
}
