package settings

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
        val activity = controller.setup().get()
        val end = System.currentTimeMillis() + 30_000
        var texts: List<String>
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            texts = texts(activity.window.decorView)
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

    private fun texts(view: View): List<String> = when {
        view is ViewRootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { nodeTexts(it) }
}
