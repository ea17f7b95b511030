package settings

import start.texts
import start.semanticsLevels
import start.semanticsNodes
import start.clickTarget
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.app.Application
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import com.melrelia.tabits.presentation.home.MainActivity
import com.melrelia.tabits.presentation.settings.SettingsActivity
import com.melrelia.tabits.presentation.splashscreen.SplashScreenActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import com.melrelia.tabits.presentation.platform.TabataTimerApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The settings screens, opened the way the app opens them. */
@RunWith(AndroidJUnit4::class)
// A tall screen, so the whole menu is laid out at once.
@Config(qualifiers = "w400dp-h1600dp")
class SettingsScreensTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        // the frame the paused choreographer still holds runs, so the next test's screens get theirs
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The database is a singleton across tests; it is closed and cleared so the next test
        // opens its own.
        WorkoutsDatabase.instance?.close()
        WorkoutsDatabase.instance = null
    }

    /**
     * Builds the settings activity from the intent and returns its texts once until holds, or
     * after 30 s.
     */
    private fun textsOf(intent: Intent, until: (List<String>) -> Boolean): List<String> {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java, intent)
        // The manifest's AppCompat theme (an activity not yet listed there gets none).
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_DayNight_NoActionBar)
        // setup takes the activity through create, start and resume.
        val activity = controller.setup().get()
        return waitFor({ activity.window.decorView }, until)
    }

    @Test
    fun theMenuListsItsItemsAndTheVersion() {
        val texts = textsOf(Intent(app, SettingsActivity::class.java)) { "v2.0.584" in it }
        assertTrue(texts.toString(), "v2.0.584" in texts)
        for (item in listOf("Feedback", "Annual stats", "Manage timers", "Share", "Email me", "Licences", "Labs", "Privacy", "Terms")) {
            assertTrue("$item in $texts", item in texts)
        }
    }

    @Test
    fun aSectionExtraOpensThatPage() {
        // This extra opens the licences page directly, not the menu.
        val intent = Intent(app, SettingsActivity::class.java).putExtra("settings_section_extra", "licenses")
        val texts = textsOf(intent) { list -> list.any { "Timber" in it } }
        assertTrue(texts.toString(), texts.any { "Timber (https://github.com/JakeWharton/timber)" in it })
    }

    // The job: from the main screen into settings, where vibration and the first day are switched and kept.

    /** Lets the screen run (its clock moving, as on a device) until [done] holds for the texts of [root]. */
    private fun waitFor(root: () -> View, done: (List<String>) -> Boolean): List<String> {
        // After 30 s, the last texts are returned even if done never held, so callers assert on
        // them and print them.
        val end = System.currentTimeMillis() + 30_000
        var texts: List<String>
        do {
            // Moves the looper clock about one 60 Hz frame, so frames and delayed tasks run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // Real time for background work, which the looper clock does not drive.
            Thread.sleep(10)
            texts = texts(root())
        } while (!done(texts) && System.currentTimeMillis() < end)
        return texts
    }

    /** The user taps the node showing [label] (or the clickable node around it). */
    private fun tap(root: View, label: String) {
        // Matches either shown text or content description. The first matching level wins.
        val node = semanticsLevels(root).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
            label in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        // The !! calls fail the test at once when there is no clickable node or action.
        clickTarget(node)!!.config[SemanticsActions.OnClick].action!!()
    }

    /** The vibration switch: the toggle level with the "Vibration" text. */
    private fun vibration(root: View): SemanticsNode {
        // The label and the switch are separate nodes. The switch is found as the toggleable node
        // whose bounds span the label row's vertical centre.
        val row = semanticsLevels(root).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Vibration" } }
        return semanticsLevels(root).first { n ->
            SemanticsProperties.ToggleableState in n.config && row.boundsInRoot.center.y in n.boundsInRoot.top..n.boundsInRoot.bottom
        }
    }

    /** The drop-down menu's window over the screen (the last window added). */
    private fun popup(): View {
        // The drop-down has its own window outside the activity's decor view. It is reached
        // through the list of all windows, kept in the order they were added.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.last() as View
    }

    @Test
    fun fromTheMainScreenIntoSettingsWhereVibrationAndTheFirstDayOfTheWeekAreKept() {
        ShadowChoreographer.setPaused(true) // frames run as the clock moves (an open drop-down would spin the main thread)
        // A new user: installed now, so no promo opens over the main screen.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime = System.currentTimeMillis()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashScreenActivity::class.java)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launcher).setup()
        // Lets the splash run far enough to start the main activity.
        shadowOf(Looper.getMainLooper()).idle()
        // Main is built from the intent the splash started, as on a real launch.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
        splash.destroy()
        val mainRoot = { main.get().window.decorView }
        fun openSettings(): org.robolectric.android.controller.ActivityController<SettingsActivity> {
            // The user scrolls the Timers tab down to its last entry.
            waitFor(mainRoot) { "Tabata" in it }
            // The Timers list is the node that scrolls vertically and can scroll to an index.
            val list = semanticsLevels(mainRoot()).first { SemanticsProperties.VerticalScrollAxisRange in it.config && SemanticsActions.ScrollToIndex in it.config }
            // Scrolls to the last row (rowCount - 1), where Settings is.
            list.config[SemanticsActions.ScrollToIndex].action!!(list.config[SemanticsProperties.CollectionInfo].rowCount - 1)
            assertTrue(waitFor(mainRoot) { "Settings" in it }.toString(), "Settings" in texts(mainRoot()))
            tap(mainRoot(), "Settings")
            // Under Robolectric a tap only records the intent, so the test builds the settings
            // activity from it.
            val intent = shadowOf(main.get()).nextStartedActivity
            assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
            // Main is paused and stopped, as when settings covers it. Later it is restarted and
            // resumed.
            main.pause().stop()
            val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup()
            waitFor({ settings.get().window.decorView }) { "v2.0.584" in it }
            return settings
        }

        val settings = openSettings()
        val root = settings.get().window.decorView
        // The state before is kept, so the test holds whichever way vibration starts.
        val before = vibration(root).config[SemanticsProperties.ToggleableState]
        vibration(root).config[SemanticsActions.OnClick].action!!()
        // Sunday is the shown first day; tapping it opens the drop-down.
        tap(root, "Sunday")
        waitFor(::popup) { "Monday" in it }
        tap(popup(), "Monday")
        waitFor({ root }) { "Monday" in it }
        // Fully destroyed, so reopening reads only what was stored.
        settings.pause().stop().destroy()

        // Back on the main screen, the week row starts on Monday.
        main.restart().resume()
        // Whichever of Sun or Mon comes first in the texts starts the week row.
        val week = waitFor(mainRoot) { it.firstOrNull { day -> day in listOf("Sun", "Mon") } == "Mon" }
        assertEquals(week.toString(), "Mon", week.first { it in listOf("Sun", "Mon") })

        // Settings opened again keep both.
        val again = openSettings()
        val shown = texts(again.get().window.decorView)
        assertTrue(shown.toString(), "Monday" in shown)
        // Vibration must be the opposite of the state before.
        assertEquals(if (before == ToggleableState.On) ToggleableState.Off else ToggleableState.On,
            vibration(again.get().window.decorView).config[SemanticsProperties.ToggleableState])
        again.pause().stop().destroy()
        main.destroy()
    }

    private fun texts(view: View): List<String> = semanticsNodes(view).flatMap(::texts)
}
