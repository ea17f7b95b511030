package run

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app the way a user does: the manifest's Application, then the launcher activity (or the
 * activity / intent given), following each activity the screen starts. Saves a PNG of every screen
 * under target/screens and prints the text it shows. Not part of the test run (surefire excludes it):
 *   mvn -B test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false
 *     [-Dapp.activity=<class>] [-Dapp.action=<action>] [-Dapp.data=<uri>] [-Dapp.extra=<key>=<value>]
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {
    @Test
    fun run() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        println("application: ${app.javaClass.name}")
        var next = startIntent(app) ?: return println("the manifest names no launcher activity")
        val dir = File("target/screens").apply { mkdirs() }
        for (step in 0 until 10) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView
            val png = File(dir, "$step-${type.simpleName}.png")
            save(root, png)
            println("screen $step: ${type.name} -> $png")
            texts(root).forEach { println("  $it") }
            next = shadowOf(activity).nextStartedActivity ?: return
        }
    }

    private fun startIntent(app: Application): Intent? {
        val intent = Intent(System.getProperty("app.action") ?: Intent.ACTION_MAIN)
        System.getProperty("app.data")?.let { intent.data = Uri.parse(it) }
        System.getProperty("app.extra")?.split("=", limit = 2)?.let { intent.putExtra(it[0], it[1]) }
        System.getProperty("app.activity")?.let { return intent.setClassName(app, it) }
        if (intent.action == Intent.ACTION_MAIN) intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setPackage(app.packageName)
        val found = app.packageManager.queryIntentActivities(intent, 0).firstOrNull() ?: return null
        return intent.setClassName(app, found.activityInfo.name)
    }

    private fun save(root: View, file: File) {
        val width = root.width.coerceAtLeast(1)
        val height = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Text of the views and of the Compose semantics tree, in drawing order. */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeTexts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) } ?: emptyList()) +
            node.children.flatMap { composeTexts(it) }
}
