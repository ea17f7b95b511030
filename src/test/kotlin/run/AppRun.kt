package run

import start.semanticsTree
import start.clickTarget
import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import java.time.Duration
import java.util.Date
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Starts the app the way a user does: the manifest's Application, then the launcher activity (or the
 * activity / intent given), following each activity the screen starts, then plays the user's steps.
 * Saves a PNG of every screen under target/screens and prints the text it shows. Not part of the test
 * run (surefire excludes it):
 *   mvn -B test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false
 *     [-Dapp.activity=<class>] [-Dapp.action=<action>] [-Dapp.data=<uri>] [-Dapp.extra=<key>=<value>]
 *     [-Dapp.firstOpenDaysAgo=<days>] [-Dapp.steps='click:Tabata;wait:30;back;type:Name=Legs']
 * Steps, separated by ';': click:<text, content description or test tag>, click:#<view id>, longclick:<text>,
 * type:<label or hint>=<text>, back, wait:<seconds>, live:<seconds> (the seconds pass in real time too),
 * restart (leave the app and open it again from the launcher),
 * picker:cancel or picker:account (the next sign-in's account picker: closed, or the account picked).
 * show:database or show:<table> (print the database stand-in's tree, or a table of the app's Room database).
 * type:=<text> types into the first field; toggle:<text> (the first switch or checkbox after that text), slide:<text>=<value>
 * (moves the first slider after that text; a slider shows as "[slider at <value>]"), grant / deny
 * (answers the screen's pending permission request), allow-exact-alarms (the user allows them in the system screen and
 * comes back), time:<hh:mm> (sets the time picker shown), alarm (the next alarm rings, once its time has come if that
 * is within two minutes: its intent is sent, a service it names is run), tap-notification (opens the last
 * notification's link). A dialog or a drop-down menu that shows takes the steps and is printed with the screen; the
 * alarms set and the notifications shown are printed when they change.
 * After each step an activity that the screen started is followed.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone's screen (Pixel-sized), so a screen's list shows its entries.
@Config(qualifiers = "w411dp-h891dp")
class AppRun {
    /** The activities shown, each with the intent that started it and its request code (-1: no result wanted). */
    private val stack = ArrayList<Triple<ActivityController<out Activity>, Intent, Int>>()
    private val dir = File("target/screens")
    private var shot = 0

    @Test
    fun run() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        println("application: ${app.javaClass.name}")
        // Frames (and so animations) run as the clock moves, as on a device.
        ShadowChoreographer.setPaused(true)
        // A sound plays, and is printed once (with its volume and the vibration that goes with it), as on a device (Robolectric knows no media file by itself).
        val played = java.util.Collections.newSetFromMap(java.util.WeakHashMap<ShadowMediaPlayer, Boolean>())
        ShadowMediaPlayer.setMediaInfoProvider {
            ShadowMediaPlayer.MediaInfo(500, 0).apply {
                // Fires 1 ms into playback, so only a player that actually starts prints. The weak
                // set keeps released players from being held.
                scheduleEventAtOffset(1) { _, player ->
                    val buzz = if (shadowOf(app.getSystemService(android.os.Vibrator::class.java)).isVibrating) ", the phone vibrates" else ""
                    // A player built from a data source has no resource entry name, so its data
                    // source is printed instead.
                    if (played.add(player)) println("  (sound: ${runCatching { app.resources.getResourceEntryName(player.sourceResId) }.getOrDefault(player.dataSource)} at volume ${player.leftVolume}$buzz)")
                }
            }
        }
        dir.mkdirs()
        // Bound before any activity starts, so a bind made at startup finds its binder.
        bindableServices(app)
        // The app was installed (first opened) now, as by a new user, or -Dapp.firstOpenDaysAgo=N days ago.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            System.currentTimeMillis() - Duration.ofDays(System.getProperty("app.firstOpenDaysAgo", "0").toLong()).toMillis()
        // Without a launcher activity, the run prints this and ends without failing.
        open(startIntent(app) ?: return println("the manifest names no launcher activity"))
        // "a;;b; " gives two steps: blanks are trimmed and empty steps dropped.
        for (step in System.getProperty("app.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("step: $step")
            val activity = stack.last().first.get()
            // A showing dialog takes the step first, then a popup, then the activity's screen.
            val root = dialog() ?: popup(activity) ?: activity.window.decorView
            when {
                step == "back" -> ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.onBackPressed() ?: activity.onBackPressed()
                // The user leaves the app and opens it again from the launcher: the process (and its data) stays.
                step == "restart" -> {
                    stack.last().first.pause().stop()
                    // Destroyed top first, as the back stack unwinds. The process and its data
                    // stay.
                    stack.reversed().forEach { (controller) -> controller.destroy() }
                    stack.clear()
                    open(startIntent(app)!!)
                    // `open` already ran frames and settle, so the shared tail is skipped.
                    continue
                }
                // What the app keeps: the Realtime Database stand-in's tree, or a table of the app's Room database.
                step == "show:database" -> println("  database: " + com.google.firebase.database.FirebaseDatabase.getInstance().reference.get().result.value)
                step.startsWith("show:") -> com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase.instance!!.openHelper.readableDatabase
                    .query("SELECT * FROM `${step.substring(5)}`").use { c ->
                        while (c.moveToNext()) println("  ${step.substring(5)}: " + (0 until c.columnCount).joinToString { "${c.getColumnName(it)}=${c.getString(it)}" })
                    }
                // What the user does in the account picker of the next sign-in (the stand-in provider's).
                step == "picker:cancel" || step == "picker:account" ->
                    localcredentials.LocalGoogleAccountProvider.userCancels = step == "picker:cancel"
                step == "grant" || step == "deny" -> answerPermissions(activity, step == "grant")
                step == "alarm" -> ringNextAlarm(activity.application)
                step == "tap-notification" -> tapNotification(activity.application)
                step == "allow-exact-alarms" -> {
                    ShadowAlarmManager.setCanScheduleExactAlarms(true)
                    // Pausing and resuming lets the activity's onResume see the changed
                    // permission.
                    stack.last().first.pause().resume()
                }
                // "time:7:30" sets hour 7 and minute 30. A step without ':' fails on the missing
                // minute.
                step.startsWith("time:") -> step.substring(5).split(':').let { (hour, minute) ->
                    val picker = checkNotNull(timePicker(root)) { "no time picker: $step" }
                    picker.hour = hour.toInt()
                    picker.minute = minute.toInt()
                }
                step.startsWith("toggle:") -> check(toggle(root, step.substring(7))) { "nothing to switch: $step" }
                step.startsWith("slide:") -> step.substring(6).split('=', limit = 2).let { (label, value) ->
                    check(slide(root, label, value.toFloat())) { "no slider: $step" }
                }
                // Moves only the looper clock, so a delay running on the real clock does not
                // advance.
                step.startsWith("wait:") -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(step.substring(5).toLong()))
                // The seconds pass on the clock and in real time together: a coroutine's delay (a Compose
                // countdown, say) runs on the real clock.
                step.startsWith("live:") -> repeat(step.substring(5).toInt() * 20) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    Thread.sleep(50)
                }
                step.startsWith("click:#") -> root.findViewById<View>(activity.resources.getIdentifier(step.substring(7), "id", activity.packageName))!!.performClick()
                step.startsWith("click:") -> check(click(root, step.substring(6))) { "nothing to click: $step" }
                step.startsWith("longclick:") -> check(longClick(root, step.substring(10))) { "nothing to long-click: $step" }
                step.startsWith("type:") -> step.substring(5).split('=', limit = 2).let { (label, text) ->
                    check(type(root, label, text)) { "no field: $step" }
                }
                else -> error("unknown step: $step")
            }
            frames()
            settle()
        }
    }

    /** Lets the app settle: the main thread's due work, a few frames, and the background work they wait for. */
    private fun frames() {
        // Moves the looper clock 160 ms in 16 ms frames, with about 200 ms of real time for
        // background threads.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
    }

    /** Shows the activity, then follows the activities it starts; a finished one returns to the one below. */
    private fun open(intent: Intent, requestCode: Int = -1) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        // The screen below is paused and stopped before the new activity is built, as on a device.
        stack.lastOrNull()?.first?.pause()?.stop()
        // An activity that finished as it started the next one (the splash) is not returned to.
        if (stack.lastOrNull()?.first?.get()?.isFinishing == true) stack.removeAt(stack.size - 1)
        // `setup` takes the activity through create, start and resume.
        stack.add(Triple(Robolectric.buildActivity(type, intent).setup(), intent, requestCode))
        frames()
        settle()
    }

    private fun settle() {
        val (controller, startIntent, requestCode) = stack.last()
        val activity = controller.get()
        // Takes the next recorded start off the shadow's queue, so each start is followed once.
        val started = shadowOf(activity).nextStartedActivityForResult
        // Only an activity with one below it is popped. A finishing bottom activity is just shown.
        if (activity.isFinishing && stack.size > 1) {
            // One it started as it finished (the promo's sign-in) goes on top of the one below.
            if (started?.intent?.component != null) return open(started.intent, started.requestCode)
            stack.removeAt(stack.size - 1)
            controller.pause().stop().destroy()
            val below = stack.last().first
            val result = shadowOf(activity)
            // A result goes back only when one was asked for (request code 0 or above).
            if (requestCode >= 0) shadowOf(below.get()).receiveResult(startIntent, result.resultCode, result.resultIntent)
            below.restart().resume()
            frames()
            // Returns after showing the activity below, without following starts made by it.
            return show(below.get())
        }
        show(activity)
        if (started != null && started.intent.component != null) open(started.intent, started.requestCode)
        else if (started != null) println("  (sends ${started.intent.action} ${started.intent.dataString.orEmpty()} to the system)")
    }

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        // One counter is shared with dialog shots, so files sort in the order shown, for example
        // "0-MainActivity.png".
        val png = File(dir, "${shot++}-${activity.javaClass.simpleName}.png")
        save(root, png)
        println("screen: ${activity.javaClass.name} -> $png")
        texts(root).forEach { println("  $it") }
        showSystem(activity.application)
        val dialog = dialog() ?: popup(activity) ?: return
        val dialogPng = File(dir, "${shot++}-dialog.png")
        save(dialog, dialogPng)
        println("dialog -> $dialogPng")
        texts(dialog).forEach { println("  $it") }
    }

    private var system = ""

    /** The alarms set and the notifications shown, printed when they change. */
    private fun showSystem(app: Application) {
        fun target(intent: PendingIntent?) = intent?.let { shadowOf(it).savedIntent }
            ?.let { i -> listOfNotNull(i.component?.shortClassName, i.dataString, i.extras?.keySet()?.joinToString { k -> "$k=${i.extras!!.get(k)}" }).joinToString(" ") }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .map { "alarm at ${Date(it.triggerAtTime)} -> ${target(it.operation)}" }
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.map {
            "notification \"${it.extras.getCharSequence(Notification.EXTRA_TITLE)}\" (${it.extras.getCharSequence(Notification.EXTRA_TEXT)}) -> ${target(it.contentIntent)}"
        }
        val now = (alarms + shown).ifEmpty { listOf("no alarm, no notification") }.joinToString("\n") { "  [$it]" }
        // `system` starts empty, so the first call always prints.
        if (now != system) println(now)
        system = now
    }

    /** The next alarm rings: its intent is sent, and a service it names runs its start command. */
    private fun ringNextAlarm(app: Application) {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        fun next() = alarms.scheduledAlarms.minByOrNull { it.triggerAtTime }
        // Real time is waited only for an alarm due within two minutes. Example: due in 30 s, it
        // sleeps 30.1 s. A past alarm, or one more than two minutes ahead, rings at once.
        val until = checkNotNull(next()) { "no alarm is set" }.triggerAtTime - System.currentTimeMillis()
        if (until in 1..120_000) Thread.sleep(until + 100)
        // (the app may have set the alarm again meanwhile: the one set now rings)
        val alarm = checkNotNull(next()) { "no alarm is set" }
        val operation = shadowOf(alarm.operation)
        println("  (the alarm of ${Date(alarm.triggerAtTime)} rings)")
        alarms.fireAlarm(alarm)
        @Suppress("UNCHECKED_CAST")
        if (operation.isServiceIntent) Robolectric.buildService(
            Class.forName(operation.savedIntent.component!!.className) as Class<out Service>, operation.savedIntent,
        ).create().startCommand(0, 1)
        // 50 passes of 20 ms each give background work about a second to post its results.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /** The user taps the last notification: the activity its intent names (or resolves to) opens. */
    private fun tapNotification(app: Application) {
        val shown = checkNotNull(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.lastOrNull()) { "no notification" }
        // A copy, so the notification's own intent is left unchanged.
        val intent = Intent(shadowOf(shown.contentIntent).savedIntent)
        // An intent without a component is resolved to an activity. If nothing resolves, the step
        // fails.
        if (intent.component == null) intent.setClassName(app, checkNotNull(app.packageManager.resolveActivity(intent, 0)) { "nothing opens $intent" }.activityInfo.name)
        println("  (opens ${intent.dataString.orEmpty()} in ${intent.component!!.className})")
        open(intent)
    }

    private fun timePicker(view: View): android.widget.TimePicker? = when (view) {
        is android.widget.TimePicker -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { timePicker(view.getChildAt(it)) }
        else -> null
    }

    /** The first Compose node after the node showing [label] for which [wanted] holds. */
    private fun nodeAfter(view: View, label: String, wanted: (SemanticsNode) -> Boolean): SemanticsNode? = when {
        view.visibility != View.VISIBLE -> null
        // `dropWhile` keeps the label's own node, so that node itself may be the one matched.
        view is ViewRootForTest -> semanticsTree(view.semanticsOwner.unmergedRootSemanticsNode).dropWhile { label !in labels(it) }.firstOrNull(wanted)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { nodeAfter(view.getChildAt(it), label, wanted) }
        else -> null
    }

    /** Switches the first toggleable Compose node that follows the node showing [label]. */
    private fun toggle(view: View, label: String): Boolean =
        nodeAfter(view, label) { SemanticsProperties.ToggleableState in it.config && SemanticsActions.OnClick in it.config }
            ?.let { it.config[SemanticsActions.OnClick].action?.invoke() } ?: false

    /** Moves the first slider that follows the node showing [label] to [value]. */
    private fun slide(view: View, label: String, value: Float): Boolean =
        nodeAfter(view, label) { SemanticsActions.SetProgress in it.config }
            ?.let { it.config[SemanticsActions.SetProgress].action?.invoke(value) } ?: false

    /** The dialog showing over the screen, if any. */
    /** A popup window (a drop-down menu) over [activity]'s screen, if one shows: the last window added. */
    private fun popup(activity: Activity): View? {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        // Only the last window added counts, and only when it is not the activity's own and its
        // class name contains "Popup".
        return (views.lastOrNull() as? View)?.takeIf { it !== activity.window.decorView && it.javaClass.name.contains("Popup") }
    }

    /** The user answers the activity's last permission request: allows or refuses each permission asked. */
    private fun answerPermissions(activity: Activity, grant: Boolean) {
        val request = checkNotNull(shadowOf(activity).lastRequestedPermission) { "no permission was asked" }
        if (grant) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        // 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED. Deny revokes nothing granted
        // earlier.
        val results = IntArray(request.requestedPermissions.size) { if (grant) 0 else -1 }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
    }

    /** The dialog shown over the screen (the steps act on it while it shows). */
    private fun dialog(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    /** Robolectric binds no service by itself: each of the app's services that binds answers with its binder. */
    private fun bindableServices(app: Application) {
        val services = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services.orEmpty()
        // Only services under the app's package name are bound. One whose create or onBind throws,
        // or that returns no binder, is skipped.
        for (info in services.filter { it.name.startsWith(app.packageName) }) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<out Service>
            val binder = runCatching { Robolectric.buildService(type).create().get().onBind(Intent()) }.getOrNull() ?: continue
            val name = ComponentName(app, type)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent().setComponent(name), name, binder)
        }
    }

    private fun startIntent(app: Application): Intent? {
        val intent = Intent(System.getProperty("app.action") ?: Intent.ACTION_MAIN)
        System.getProperty("app.data")?.let { intent.data = Uri.parse(it) }
        // Split at the first '=' only, so the value may contain '='. A property without '=' fails
        // on the missing value.
        System.getProperty("app.extra")?.split("=", limit = 2)?.let { intent.putExtra(it[0], it[1]) }
        // A named activity is opened directly, skipping the launcher lookup and the package
        // filter.
        System.getProperty("app.activity")?.let { return intent.setClassName(app, it) }
        // The launcher category applies only to the MAIN action.
        if (intent.action == Intent.ACTION_MAIN) intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setPackage(app.packageName)
        val found = app.packageManager.queryIntentActivities(intent, 0).firstOrNull() ?: return null
        return intent.setClassName(app, found.activityInfo.name)
    }

    private fun save(root: View, file: File) {
        // An unlaid view has width or height 0, which createBitmap rejects, so each side is at
        // least 1.
        val width = root.width.coerceAtLeast(1)
        val height = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Clicks the first view or Compose node whose text or content description (or Compose test tag) is [label]. */
    private fun click(view: View, label: String): Boolean = when {
        view.visibility != View.VISIBLE -> false
        view is ViewRootForTest -> semanticsTree(view.semanticsOwner.unmergedRootSemanticsNode)
            .filter { (labels(it) + listOfNotNull(it.config.getOrNull(SemanticsProperties.TestTag))).any { text -> text == label } }
            // The first one that can be clicked (a heading may carry the same text as a tab).
            .firstNotNullOfOrNull { clickTarget(it) }
            ?.let { if (SemanticsProperties.Disabled in it.config) disabled(label) else it.config[SemanticsActions.OnClick].action?.invoke() ?: false } ?: false
        (view as? TextView)?.text?.toString() == label || view.contentDescription?.toString() == label ->
            generateSequence(view) { it.parent as? View }.first { it.isClickable }.let { if (it.isEnabled) it.performClick() else disabled(label) }
        // `any` stops at the first child that handled the click.
        view is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), label) }
        else -> false
    }

    /** Long-presses the first view whose text or content description is [label]. */
    private fun longClick(view: View, label: String): Boolean = when {
        view.visibility != View.VISIBLE -> false
        (view as? TextView)?.text?.toString() == label || view.contentDescription?.toString() == label ->
            generateSequence(view) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
        view is ViewGroup -> (0 until view.childCount).any { longClick(view.getChildAt(it), label) }
        else -> false
    }

    /** A user's tap on a disabled control does nothing. */
    private fun disabled(label: String): Boolean = true.also { println("  ($label is disabled: the tap does nothing)") }

    /** Types [text] into the first field whose label or hint is [label]. */
    private fun type(view: View, label: String, text: String): Boolean = when {
        view.visibility != View.VISIBLE -> false
        view is ViewRootForTest -> semanticsTree(view.semanticsOwner.unmergedRootSemanticsNode)
            .firstOrNull { SemanticsActions.SetText in it.config && (label.isEmpty() || semanticsTree(it).flatMap(::labels).contains(label)) }
            ?.let { it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)) } ?: false
        // An EditText matches by its own hint or by the hint of its nearest TextInputLayout.
        view is EditText && (view.hint?.toString() == label || hintOfLayout(view) == label) -> { view.setText(text); true }
        view is ViewGroup -> (0 until view.childCount).any { type(view.getChildAt(it), label, text) }
        else -> false
    }

    private fun hintOfLayout(view: View): String? =
        generateSequence(view.parent) { it.parent }.filterIsInstance<com.google.android.material.textfield.TextInputLayout>()
            .firstOrNull()?.hint?.toString()

    private fun labels(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    /** Text of the views and of the Compose semantics tree, in drawing order. */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A slider prints as "[slider at 0.5]". Its value is shown only when it also accepts
     * SetProgress.
     */
    private fun composeTexts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) } ?: emptyList()) +
            // a slider's value
            (node.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.takeIf { SemanticsActions.SetProgress in node.config }
                ?.let { listOf("[slider at ${it.current}]") } ?: emptyList()) +
            node.children.flatMap { composeTexts(it) }
}
