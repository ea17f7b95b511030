/*
 * Wraps one delegate object chosen by the constructor, records which constructor built it in kind,
 * and exposes operations that each cast delegate to the type they expect. Constructors pick
 * delegates such as sign-in storage or an app-context holder, a content provider client, a byte
 * buffer, a depth-ordered node set, a change map, a date formatter and inset helpers. The
 * implemented interfaces let one class serve as a loader factory, provider query, byte reader,
 * recaptcha continuation and event listener. A method whose cast does not match the delegate fails
 * with ClassCastException, so each instance must be used only through the members that match its
 * kind.
 */
package app.core

import app.dispatch.AppCheckTokenListener
import app.dispatch.SyncRepo

import validation.Assertions

import holders.AppContextHolder

import loaders.ContentUriLoader
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.ResourceStreamLoader
import loaders.UriFetcherFactory

import insets.ViewInsetsHelper

import layout.NodeOrdering
import layout.NodeSet
import layout.UiNode

import X7.m_2

import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.EditText

import androidx.profileinstaller.ProfileInstallReceiver
import androidx.work.impl.WorkDatabase

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.internal.H_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.melrelia.tabits.home.ui.tv.TvHomeActivity

import measurement.EventLogger
import measurement.HiddenEventListener
import measurement.MeasurementRuntime
import measurement.ServiceHolder

import analytics.EventBundleListener
import auth.RecaptchaConfigException
import callbacks.MainThreadCallback
import compat.ViewCompatHelper
import conditions.Conditions
import encoding.EncoderConfig
import encoding.JsonStreamEncoder
import events.EventsConsumer
import failures.Failures
import fetchers.ContentFetcher
import fetchers.Fetcher
import fonts.ProviderQuery
import functions.ValueMapper
import headers.ByteReader
import headers.EndOfDataException
import mapping.ArrayMapper
import nodes.NodeKey
import streams.CombineSource
import sync.SyncRequest
import syncwork.SyncBlock
import textinput.EditTextHelper
import tracking.ChildChange
import typing.TypeCapture
import wrappers.PackageWrappers

import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.io.StringWriter
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Collections
import java.util.HashMap

import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONException

// Most members work on [delegate]; which object it holds depends on [kind].
class MultiTypeHelper : AppCheckTokenListener, ValueMapper<Any?, Any?>, ProviderQuery, LoaderFactory,
    UriFetcherFactory, ByteReader, HiddenEventListener, Continuation<RecaptchaTasksClient, Task<String>>,
    EventBundleListener {

    /**
     * Records which constructor built this instance. build and toString branch on it, while the
     * other members rely on the caller knowing it.
     */
    val kind: Int
    /**
     * The object that every member casts and works on. It stays null after the (kind, flag)
     * constructor, and can be null when a null object is passed or no provider client is acquired.
     */
    var delegate: Any? = null


    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Mode 10 wraps the context in an AppContextHolder. Any other mode uses the SignInStorage
     * singleton, refreshes it and, when a default account name is stored, reads and parses that
     * account's stored sign-in options. A null context throws NullPointerException.
     */
    constructor(context: Context?, mode: Int) {
        kind = mode

        delegate = when (mode) {
            10 -> AppContextHolder(context!!, 0.toByte())

            else -> SignInStorage.getInstance(context!!).apply {
                refresh()

                getString("defaultGoogleSignInAccount").takeIf {
                    !TextUtils.isEmpty(it)
                }?.let { account ->
                    getString(SignInStorage.keyFor("googleSignInOptions", account))?.let { option ->
                        try {
                        GoogleSignInOptions.x(option)
                        } catch (e: JSONException) {
                            // Unreadable stored options are ignored.
                        }
                    }
                }
            }
        }}

    /**
     * Holds both this helper's monitor and the storage's own lock while clearing. Needs a
     * SignInStorage delegate, as built by the context-and-mode constructor with a mode other than
     * 10.
     */
    @Synchronized
    fun clearPreferences() {
        (delegate as SignInStorage).apply {
            lock.lock()
            try {
                preferences.edit().clear().apply()
            } finally {
                lock.unlock()
            }
        }
    }

    /**
     * obtainInstance lazily creates one shared mode-0 helper, and getInstance passes the
     * application context so the cached instance is built from it. Both are synchronized on the
     * companion, so concurrent first calls create only one instance.
     */
    companion object {
        var primaryInstance: MultiTypeHelper? = null
        var secondaryInstance: MultiTypeHelper? = null

        @Synchronized
        fun obtainInstance(context: Context): MultiTypeHelper {

            return primaryInstance ?: MultiTypeHelper(context, 0).also { primaryInstance = it }
        }
        @Synchronized
        fun getInstance(context: Context): MultiTypeHelper {

            return obtainInstance(context.applicationContext)
        }
    }



    /**
     * The unstable client is null when no provider matches the URI, and both query and close
     * tolerate that.
     */
    constructor(context: Context?, uri: Uri?) {
        kind = 7
        delegate = context!!.contentResolver.acquireUnstableContentProviderClient(uri!!)
    }


    constructor(workDatabase: WorkDatabase){
        kind = 28
        delegate = workDatabase

    }


    constructor(p: Any?, kind: Int) {
        this.kind = kind
        delegate = p
    }


    /**
     * Sets big-endian order on the caller's own buffer, because the same object is stored as the
     * delegate.
     */
    constructor(bb: ByteBuffer?) {
        kind = 16
        delegate = bb
        bb!!.order(ByteOrder.BIG_ENDIAN)
    }

    /**
     * Kind 15 serves addNode, removeNode and toString; kind 11 serves applyChildChange; kind 18
     * serves parseDate and formatDate; kind 23 serves parseJsonMap.
     */
    constructor(kind: Int) {
        this.kind = kind

        when (kind) {
            15 -> {
                delegate = NodeSet(NodeOrdering.byDepth)
            }
            11 -> {
                delegate = HashMap<Any, Any>()
            }
            18 -> {
                delegate = DateTimeFormatter.ISO_LOCAL_DATE
            }
            23 ->{
                delegate = m_2()
            }
            else -> {
                delegate = Any()
                val mMainThreadHandler = Handler(Looper.getMainLooper(), MainThreadCallback(this, 0))
            }
        }
    }

    /**
     * From API 30 a ViewInsetsHelper with its view set explicitly is used; older versions use
     * ViewCompatHelper.
     */
    constructor(view: View) {
        kind = 14
        if (Build.VERSION.SDK_INT >= 30) {
            delegate = ViewInsetsHelper(view, 14).also { it.view = view }
        } else delegate = ViewCompatHelper(view, 14)
    }

    constructor(editText: EditText?) {
        kind = 24
        delegate = EditTextHelper(editText!!)
    }

    constructor(holder: ServiceHolder) {
        kind = 21
        delegate = holder.service
    }

    /**
     * Suspends the caller while a SyncBlock built from this helper and the request runs on the IO
     * dispatcher, and returns its result.
     */
    suspend fun fetchWithContext(request: SyncRequest): Any? = withContext(Dispatchers.IO, SyncBlock(this, request, null))

    /**
     * Kind 12 expects a Resources delegate and wraps the registry's Uri-to-InputStream loader.
     * Every other kind returns a ContentUriLoader over this helper.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return when (kind) {
            12 -> ResourceStreamLoader((delegate as Resources), registry.loaderFor(Uri::class.java, InputStream::class.java))
            else -> ContentUriLoader(this)
        }
    }

    /**
     * On success the recaptcha client executes the RecaptchaAction held in delegate. On failure a
     * RecaptchaConfigException becomes a successful task holding an empty string, logged at info
     * level when enabled. Any other exception yields a failed task, and a failure with no
     * exception throws NullPointerException.
     */
    override fun then(task: Task<RecaptchaTasksClient>): Task<String> {
        return if (task.isSuccessful) (task.result as RecaptchaTasksClient).executeTask(
            delegate as RecaptchaAction
        ) else {
            val exception = task.exception
            H_2.g(exception)
            if (exception is RecaptchaConfigException) {
                if (Log.isLoggable("RecaptchaHandler", 4)) {
                    Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + exception.message)
                }
                Tasks.forResult("")
            } else Tasks.forException(exception!!)
        }
    }



    /**
     * Wraps the single input in a one-element array before passing it to the combine source's
     * array mapper.
     */
    override fun apply(it: Any?): Any? {
        return ((delegate as CombineSource).mapper as ArrayMapper).apply(arrayOf(it))
    }

    fun syncOnDelegate() {
        // Waits until no other thread holds the delegate's monitor.
        synchronized(delegate!!) { }
    }

    /**
     * Needs a TvHomeActivity delegate. One TypedValue is reused for every lookup, so each resolve
     * overwrites the last, and it is then handed to applyThemeOverride, which resolves into it
     * again.
     */
    fun applyThemeAttributes() {
        val value = TypedValue()
        val theme = (delegate as TvHomeActivity).theme
        theme.resolveAttribute(2130969936, value, true)
        if (theme.resolveAttribute(2130969934, value, true)) {
            theme.getDrawable(value.resourceId)
        }
        theme.resolveAttribute(2130969666, value, true)
        applyThemeOverride(theme, value)
    }

    fun applyThemeOverride(theme: Resources.Theme, value: TypedValue) {
        // setTheme runs only when the attribute resolves to a nonzero resource id, so a missing
        // attribute leaves the activity theme unchanged.
        if (theme.resolveAttribute(2130969550, value, true)) {
            val resourceId = value.resourceId
            if (resourceId != 0) {
                (delegate as TvHomeActivity).setTheme(resourceId)
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
        15 -> (delegate as NodeSet).toString()
        else -> super.toString()
        }
    }


    /**
     * Needs the kind-18 ISO_LOCAL_DATE formatter, so input must be in year-month-day form. Any
     * other text throws DateTimeParseException.
     */
    fun parseDate (dateString: String): LocalDate {

       return LocalDate.parse(dateString, delegate as DateTimeFormatter)
    }



  /**
   * Produces the same year-month-day form that parseDate accepts, so the two round-trip.
   */
  fun formatDate(date: LocalDate): String = date.format(delegate as DateTimeFormatter?)


    fun parseJsonMap(value: String): Map<*, Serializable> {
        // The anonymous subclass keeps the Map<String, Any> type argument at runtime, which
        // erasure would drop from a plain class reference. Its captured type is what parseJson
        // receives.
        val mapType: TypeCapture<*> = object : TypeCapture<Map<String, Any>>() {}
        val parser = delegate as m_2
        return parser.parseJson<Map<*, *>?>(value, TypeCapture(mapType.type)) as Map<*, Serializable>
    }

    /**
     * Asks the package manager wrapper for the Play Store package info and compares its
     * versionCode with a fixed minimum. A missing wrapper or any exception logs a warning through
     * the runtime's monitor, after making sure it is initialized, and returns false.
     */
    fun isPlayStoreCompatible(): Boolean {
        try {
            val packageManagerWrapper = PackageWrappers.packageManager((delegate as MeasurementRuntime).context)
            if (packageManagerWrapper != null) return (packageManagerWrapper.packageInfo(128, "com.android.vending").versionCode >= 80837300)
            val monitor = (delegate as MeasurementRuntime).monitor
            MeasurementRuntime.ensureInitialized(monitor)
            monitor.warningLog.log("Failed to get PackageManager for Install Referrer Play Store compatibility check")
            return false
        } catch (exception: Exception) {
            val monitor = (delegate as MeasurementRuntime).monitor
            MeasurementRuntime.ensureInitialized(monitor)
            monitor.warningLog.logWithValue(exception, "Failed to retrieve Play Store version for Install Referrer")
            return false
        }
    }


    /**
     * A non-empty first argument throws IllegalStateException. Otherwise the bundle is logged as
     * an auto-origin _err event stamped with the current time.
     */
    override fun logErrorEvent(str: String?, str2: String?, bundle2: Bundle?) {
        if (!TextUtils.isEmpty(str) ) throw IllegalStateException("Unexpected call on client side")

         (delegate as EventLogger).logEvent( "auto", "_err", bundle2,  true, true, System.currentTimeMillis());
    }

    /**
     * Merges a new change into the one stored for its key, so each key keeps one net change.
     * Stored 1 then new 2 becomes 4, built from the new node and the stored node. Stored 2 then
     * new 1 removes the key. Stored 4 then new 1 becomes 1 with the stored old node. Stored 2 then
     * new 4 becomes 2 with the new node. Stored 4 then new 4 keeps the stored old node with the
     * new node. Any other pair, such as 1 after 1 or 2 after 4, throws IllegalStateException.
     */
    fun applyChildChange(change: ChildChange) {
        val type = change.eventType
        Assertions.assertWithMessage(
            "Only child changes supported for tracking",
            type == 2 || type == 4 || type == 1
        )
        val key = change.childKey
        // Changes keyed by the priority key fail this assertion.
        Assertions.assertCondition(!key.equals(NodeKey.priorityKey))

        val hashMap = delegate as HashMap<NodeKey, ChildChange>

        if (hashMap.containsKey(key)) {
            val change2 = hashMap.get(key)!!
            val type2 = change2.eventType
            val snapshot = change.node
            if (type == 2 && type2 == 1) {
                hashMap.put(key, ChildChange(4, snapshot, key, change2.node))
            } else if (type == 1 && type2 == 2) {
                hashMap.remove(key)
            } else {
                val snapshot2 = change2.oldNode
                if (type == 1 && type2 == 4) {
                    hashMap.put(key, ChildChange(1, snapshot2, key, null))
                } else if (type == 4 && type2 == 2) {
                    hashMap.put(key, ChildChange(2, snapshot, key, null))
                } else if (type != 4 || type2 != 4) {
                    throw IllegalStateException("Illegal combination of changes: $change occurred after $change2")
                } else {
                    hashMap.put(key, ChildChange(4, snapshot, key, snapshot2))
                }
            }
        } else {
            hashMap.put(key, change)
        }


    }


    /**
     * Clamps the skip to the bytes remaining: with 10 remaining and a count of 25, the position
     * advances by 10 and 10 is returned.
     */
    override fun skipBytes(count: Long): Long {
        val limit = min((delegate as ByteBuffer?)!!.remaining().toLong(), count)
        val skipped = limit.toInt()
        (delegate as ByteBuffer).position(skipped + (delegate as ByteBuffer).position())
        return skipped.toLong()
    }


    /**
     * Reads two bytes high byte first, regardless of the buffer's byte order, so 0x01 then 0x02
     * gives 258. If only one byte remains, it is consumed before EndOfDataException is thrown.
     */
    override fun readUnsignedShort(): Int {
        return (readUnsignedByte().toInt() shl 8) or readUnsignedByte().toInt()
    }

    @Throws(EndOfDataException::class)
    override fun readUnsignedByte(): Short {
        if ((delegate as ByteBuffer?)!!.remaining() < 1) {
            throw EndOfDataException()
        }
        // Masking with 255 turns a signed byte such as -1 into 255.
        return (((delegate as ByteBuffer?)!!.get().toInt() and 255).toShort())
    }

    /**
     * Returns null when no client was acquired, or when the provider throws RemoteException, which
     * is logged. Otherwise the selection is fixed to "query = ?" and filled from args2.
     */
    override fun query(uri: Uri?, projection: Array<String?>?, args2: Array<String?>?): Cursor? {
        val client: ContentProviderClient? = delegate as ContentProviderClient?
        if (client == null) {
            return null
        }
        try {
            return client.query(uri!!, projection, "query = ?", args2, null, null as CancellationSignal?)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            return null
        }
    }


    /**
     * Releases the provider client only if one was acquired.
     */
    override fun close() {
        val client: ContentProviderClient? = delegate as ContentProviderClient?
        client?.release()
    }

    /**
     * Unattached nodes are reported through Failures.illegalState before the set is touched.
     */
    fun addNode(node: UiNode) {
        if (!node.isAttached()) {
            Failures.illegalState("DepthSortedSet.add called on an unattached node")
        }
        (delegate as NodeSet).add(node)
    }

    fun removeNode(node: UiNode): Boolean {
        if (!node.isAttached()) {
            Failures.illegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (delegate as NodeSet).remove(node)
    }

    /**
     * Encodes obj with the encoders and null handling held by the EncoderConfig delegate,
     * finishing and flushing before the collected text is read.
     */
    fun toJsonString(obj: Any?): String {
        val stringWriter = StringWriter()
        try {
            val config = (delegate as EncoderConfig)
            val encoder = JsonStreamEncoder(stringWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls)
            encoder.add(obj)
            encoder.finish()
            encoder.writer.flush()
        } catch (unused: IOException) {
            // The output written so far is returned.
        }
        return stringWriter.toString()
    }

    /**
     * Stores the new token on the connection before checking whether it is connected, so an
     * unconnected connection still keeps the latest value. When connected, a non-null token is
     * sent; a null token sends an unappcheck action with an empty map after asserting the
     * connection state.
     */
    override fun onAppCheckTokenChanged(str: String?) {
        val repo = (delegate as SyncRepo)
        repo.logger.debug(null, "App check token changed, triggering app check token refresh")

        val connection = repo.connection

        connection.logger.debug(null, "App check token refreshed.")
        connection.appCheckToken = str
        if (connection.isConnected()) {
            if (str != null) {
                connection.sendAppCheckToken(false)
            } else {
                Conditions.hardAssert(connection.isConnected(), "Must be connected to send unauth.")
                Conditions.hardAssert(connection.appCheckToken == null, "App check token must not be set.")
                connection.sendAction("unappcheck", false,
                    Collections.EMPTY_MAP as Map<String, Any>?, null)
            }
        }
    }


    /**
     * Only event type 2 is handled, and for it the bundle must be non-null. Its events string,
     * which may be null, goes to the consumer.
     */
    override fun handleEvents(i: Int, bundle: Bundle?) {
        if (i == 2) {
            val array: String? = bundle!!.getString("events")
            (delegate as EventsConsumer).onEvents(array)
        }
    }

    /**
     * Creates a variant-1 ContentFetcher for the URI using the ContentResolver delegate.
     */
    override fun openDataSource(uri: Uri?): Fetcher {
        return ContentFetcher(1, uri, delegate as ContentResolver?)
    }

    /**
     * Maps the result code to its name, logs it under ProfileInstaller, then stores the code on
     * the receiver delegate. Codes 6, 7 and 8 log at error level with the throwable, which must
     * then be null or a Throwable; all other codes log at debug. An unmapped code such as 9 logs
     * an empty name.
     */
    fun reportInstallResult(
        resultCode: Int,
        throwable: Serializable?
    ) {
        var resultName = ""
        when (resultCode) {
            1 -> resultName = "RESULT_INSTALL_SUCCESS"
            2 -> resultName = "RESULT_ALREADY_INSTALLED"
            3 -> resultName = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> resultName = "RESULT_NOT_WRITABLE"
            5 -> resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> resultName = "RESULT_IO_EXCEPTION"
            8 -> resultName = "RESULT_PARSE_EXCEPTION"
            10 -> resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }

        when (resultCode) {
            6, 7, 8 -> Log.e("ProfileInstaller", resultName, throwable as Throwable?)
            else -> Log.d("ProfileInstaller", resultName)
        }

        (delegate as ProfileInstallReceiver).setResultCode(resultCode)
    }

}
