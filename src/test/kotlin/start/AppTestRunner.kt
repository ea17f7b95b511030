package start

import java.lang.reflect.Method
import java.util.concurrent.Future
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as AndroidJUnit4 runs it (the pom names this runner), with the manifest's content
 * providers installed before the application's onCreate, as on a device: FirebaseInitProvider starts
 * Firebase, which the app's start uses. Each test's application starts with no WorkManager, as a new
 * process does (the one of the test before stops its work first), and with no database open.
 * An exception that a background thread of an earlier test throws is printed, as a JVM does: the
 * app's crash reporter hands it to the default handler, and with none it would end the test JVM.
 * The system Credential Manager of SDK 35, which never answers here, is switched off, so that the
 * manifest's credential provider answers (as on a device without one).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // Set before the resets below, so that an exception from an earlier test's thread thrown
        // meanwhile is printed and does not end the JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Uncaught in ${thread.name}:")
            error.printStackTrace()
        }
        // the sandbox's classes are reached by reflection
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // This must come before super.beforeTest, which makes the application. Set later, the
        // providers would come after its onCreate.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        val workManager = sandbox.bootstrappedClass<Any>(Class.forName("androidx.work.impl.WorkManagerImpl"))
        val result = sandbox.bootstrappedClass<Any>(Class.forName("androidx.work.Operation")).getMethod("getResult")
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            val field = workManager.getDeclaredField(name).apply { isAccessible = true }
            // The earlier instance's work is cancelled, and the result is waited on, before the
            // field is cleared. This keeps none of that work running into this test's application.
            field.get(null)?.let { earlier ->
                (result.invoke(workManager.getMethod("cancelAllWork").invoke(earlier)) as Future<*>).get()
            }
            field.set(null, null)
        }
        val database = sandbox.bootstrappedClass<Any>(Class.forName("com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase"))
        val instance = database.getField("instance")
        // The earlier test's database is closed before its field is cleared, so its connection
        // does not stay open.
        instance.get(null)?.let { database.getMethod("close").invoke(it) }
        instance.set(null, null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // The shadow is loaded through the sandbox, not this runner's class loader, so the switch
        // reaches the ServiceManager the app calls.
        sandbox.bootstrappedClass<Any>(Class.forName("org.robolectric.shadows.ShadowServiceManager", false, javaClass.classLoader))
            .getMethod("setServiceAvailability", String::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, "credential", false)
    }
}
