package settings

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.homeactions.HomeAction
import app.ui.actions.ScreenActionHandler
import com.melrelia.tabits.presentation.home.MainActivity
import org.junit.Assert.assertEquals
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.app.Application
import android.view.ViewGroup
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import com.melrelia.tabits.presentation.settings.SettingsActivity
import org.junit.After
import org.junit.Assert.assertTrue
import com.melrelia.tabits.presentation.platform.TabataTimerApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings screens, opened the way the app opens them. */
@RunWith(AndroidJUnit4::class)
// A tall screen, so the whole menu is laid out at once.
@Config(qualifiers = "w400dp-h1600dp")
class SettingsScreensTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        WorkoutsDatabase.instance?.close()
        WorkoutsDatabase.instance = null
    }


    private fun textsOf(intent: Intent, until: (List<String>) -> Boolean): List<String> {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java, intent)
        // The manifest's AppCompat theme (an activity not yet listed there gets none).
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_DayNight_NoActionBar)
        return textsOf(controller.setup().get().window.decorView, until)
    }

    private fun textsOf(view: View, until: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 30_000
        var texts: List<String>
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            texts = texts(view)
        } while (!until(texts) && System.currentTimeMillis() < end)
        return texts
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
        val intent = Intent(app, SettingsActivity::class.java).putExtra("settings_section_extra", "licenses")
        val texts = textsOf(intent) { list -> list.any { "Timber" in it } }
        assertTrue(texts.toString(), texts.any { "Timber (https://github.com/JakeWharton/timber)" in it })
    }

    // The job: from the main screen into settings, where the switched vibration is kept.

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level ->
            level.flatMap { it.children }.takeIf { it.isNotEmpty() }
        }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The vibration switch of a settings screen opened with [intent], and how to close that screen. */
    private fun vibration(intent: Intent): Pair<SemanticsNode, () -> Unit> {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup()
        val view = controller.get().window.decorView
        textsOf(view) { "v2.0.584" in it } // the settings have loaded
        val row = nodes(view).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Vibration" } }
        val switch = nodes(view).first { n ->
            n.config.getOrNull(SemanticsProperties.ToggleableState) != null && row.boundsInRoot.center.y in n.boundsInRoot.top..n.boundsInRoot.bottom
        }
        return switch to { controller.pause().stop().destroy() }
    }

    @Test
    fun fromTheMainScreenIntoSettingsWhereTheSwitchedVibrationIsKept() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        ScreenActionHandler(main.get(), 16)(HomeAction.OpenSettings) // the Timers tab's "Settings"
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)

        val (switch, close) = vibration(intent)
        val before = switch.config[SemanticsProperties.ToggleableState]
        switch.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        close()
        val (reopened, closeAgain) = vibration(intent)
        assertEquals(if (before == ToggleableState.On) ToggleableState.Off else ToggleableState.On, reopened.config[SemanticsProperties.ToggleableState])
        closeAgain()
        main.pause().stop().destroy()
    }

    private fun texts(view: View): List<String> = when {
        view is ViewRootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { nodeTexts(it) }
}
