/*
 * Wraps one untyped value and, depending on the integer kind chosen at construction, acts in
 * whichever callback, factory or helper role that value supports. Each method casts value to the
 * type it expects, so calling a method that does not match the holder's value fails at the cast;
 * the constructors and createValue fix that pairing. Some roles keep mutable state in the value: a
 * bounded object pool, a reused four-byte buffer for digests, a consent-state map, and an
 * animation state that is replaced on each adjustment. Other roles forward to the wrapped object:
 * cache file writes, a deferred deep link response handler, object constructor selection, content
 * info accessors, and task or coroutine completion.
 */
package app.format

import B6.Interceptor
import B9.SettingsCreator
import D3.KeyUpdater
import D7.Builder
import E3.AssetSource
import E3.Source
import E3.UriSource
import H8.FetchItemSuspend
import I3.Pooled
import I7.Transport
import J.DragDefaults
import J.ResumeAnimationBlock
import J.StartAnimationBlock
import J7.Timer
import K3.AssetFetcherFactory
import K3.FactoryLoader
import K3.Loader
import K3.LoaderFactory
import K3.LoaderRegistry
import K3.ResourceLoader
import K3.UriFetcherFactory
import L1.ContentInfoSource
import L3.CacheHost
import Q1.BroadcastCompat
import Q1.CredentialCallback
import Q1.Success
import R1.Failure
import T3.FragmentObserver
import T3.HostFragment
import Y6.DismissType
import Z5.FallbackCreator
import Z7.EnumCollectionFactory
import Z7.FailingFactory
import Z7.InstanceFactory
import Z7.StringKeyMap
import Z7.TypeHelpers
import a7.FiamDisplay
import android.app.BroadcastOptions
import android.content.ClipData
import android.content.ContentResolver
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.ContentInfo
import androidx.recyclerview.widget.RecyclerView
import b2.DataMigration
import b2.MigrationInput
import c7.DismissCallback
import c7.LogD
import c8.TypeUtils
import com.google.android.gms.tasks.TaskCompletionSource
import d5.AppMeasurementService
import d5.ConsentType
import d5.Measurement
import d5.ReadListener
import d5.RequestCallback
import d5.State
import e8.TypeToken
import telemetry.DisplayCallbacksHandler
import j1.Bundle2
import j1.Density
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.atomic.AtomicInteger
import l0.Snapshots
import nc.ApplicationScope
import nc.CoroutineContinuation
import nc.DispatcherHolder
import nc.launch
import nc.withContext
import okhttp3.Callback
import org.json.JSONException
import org.json.JSONObject
import u0.ClosableResourceHolder
import u0.Color
import u0.ColorFactory
import u0.ColorHolder
import y.AnimatedState
import y.AnimationStates
import y.VectorConverters
import y.Zero

/**
 * Multi-purpose holder whose behavior depends on [kind].
 */
class TypedHolder(
    var value: Any?,
    val kind: Int
) : Interceptor, Callback, LoaderFactory, AssetFetcherFactory, UriFetcherFactory,
    ContentInfoSource, ColorFactory, KeyUpdater, CredentialCallback, FragmentObserver,
    DismissCallback, DataMigration, RequestCallback, ReadListener {

    /**
     * The value comes from createValue, so only kinds with a case there get a non-null value, and
     * any kind without one starts as null and fails whichever casting method is called.
     */
    constructor(kind: Int) : this(createValue(kind), kind)

    /**
     * putAll copies the caller's entries into a new EnumMap, so later setConsentStatus writes do
     * not change the caller's map; kind 26 selects the consent branch of toString.
     */
    constructor(map: EnumMap<ConsentType, State>) : this(EnumMap<ConsentType, State>
        (ConsentType::class.java).apply { putAll(map) }, 26)

    /**
     * The callback becomes the value, with kind 6.
     */
    constructor(callback: Callback, transport: Transport, timer: Timer, startTime: Long) : this(callback, 6) {
        Builder(transport)
    }

    /**
     * Kind 16 selects the ContentInfoCompat form of toString; the getFlags, getClip and getSource
     * accessors cast the same value.
     */
    constructor(info: ContentInfo) : this(info, 16)

    /**
     * Resolved again on every write, so a directory removed between writes is recreated; a plain
     * file sitting at that path is deleted first, because mkdirs cannot create a directory over
     * it.
     */
    fun getNetworkCacheDir() : File {
        val value = value as CacheHost
        return File(value.context.cacheDir, "lottie_network_cache").apply {
            if (isFile) {
                delete() }
            if (!exists()) {
                mkdirs() }
        }
    }

    /**
     * The name is built with isTemp true, so the file gets the temporary suffix. The input stream
     * is closed in finally and the output stream by use, so both are closed even when a read or
     * write throws and the exception propagates.
     */
    fun writeToCacheFile(url: String, fileStream: InputStream, type: FileExtension): File {
        val file = File(getNetworkCacheDir(), buildCacheFileName(url, type, true))
        try {
            FileOutputStream(file).use { outputStream ->
                val buffer = ByteArray(1024)
                var bytesRead: Int
                // read returns -1 at end of stream, and only bytesRead bytes are written, so the
                // last short read adds no stale bytes; a 2500-byte stream is copied as 1024, 1024
                // and 452 bytes.
                while (fileStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()
            }
        } finally {
            fileStream.close()
        }
        return file
    }

    fun setConsentStatus(
        consentType: ConsentType,
        status: Int
    ) {
        // Maps the numeric status to a State: -20 and 0 both give API, and any code not listed,
        // such as 10, gives UNSET.
        val initialStatus = when (status) {
            -10 -> State.MANIFEST
            -20 -> State.API
            -30 -> State.TCF
            30  -> State.INITIALIZATION
            0   -> State.API
            else -> State.UNSET
        }

        (value as EnumMap<ConsentType, State>)[consentType] = initialStatus
    }

    /**
     * Overwrites any state already stored for this consent type.
     */
    fun putConsentStatus(consentType: ConsentType, status: State) {
        (value as EnumMap<ConsentType, State>)[consentType] = status
    }

    /**
     * Treats 200, 204 and 304 as success only when no IOException came with them. The fetched flag
     * is set before the body is read, so an empty, unparseable or invalid body still counts as
     * fetched; the failure branch only logs and leaves the flag unchanged.
     */
    override fun onCompleted(responseCode: Int, error: IOException?, responseBody: ByteArray?) {
        val value = value as Measurement
        if ((responseCode == 200 || responseCode == 204 || responseCode == 304) && error == null) {
            val prefs = value.prefs
            Measurement.requireCreated(prefs)
            prefs.deepLinkFetched.set(true)
            val t = value.logger
            if (responseBody == null || responseBody.isEmpty()) {
                Measurement.requireInitialized(t)
                t.verbose.log("Deferred Deep Link response empty.")
            } else {
                // Kotlin's String(ByteArray) decodes the body as UTF-8.
                val str = String(responseBody)
                var deepLink: String = ""
                var gclidParam: String = ""
                var gbraidParam: String = ""
                var adSource: String = ""
                var timestamp: Double = 0.0
                try {
                    val response = JSONObject(str)
                    // optString returns the "" fallback when the key is missing, so a response
                    // without a deeplink stops at the empty check below.
                    deepLink = response.optString("deeplink", "")
                    if (TextUtils.isEmpty(deepLink)) {
                        Measurement.requireInitialized(t)
                        t.verbose.log("Deferred Deep Link is empty.")
                        return
                    }
                    gclidParam = response.optString("gclid", "")
                    gbraidParam = response.optString("gbraid", "")
                    adSource = response.optString("gad_source", "")
                    // The timestamp falls back to 0.0 when it is absent or not numeric.
                    timestamp = response.optDouble("timestamp", 0.0)
                    val params = Bundle()
                    val wrapper = value.wrapper
                    Measurement.requireCreated(wrapper)
                    val host = wrapper.host as Measurement
                    if (!TextUtils.isEmpty(deepLink)) {
                        val context = host.context
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(deepLink))
                        // Continues only if at least one activity resolves a VIEW intent for the
                        // link; otherwise control falls through to the validation warning after
                        // this block.
                        val resolveInfo = context.packageManager.queryIntentActivities(intent, 0)
                        if (resolveInfo != null && !resolveInfo.isEmpty()) {
                            if (!TextUtils.isEmpty(gbraidParam)) {
                                params.putString("gbraid", gbraidParam)
                            }
                            if (!TextUtils.isEmpty(adSource)) {
                                params.putString("gad_source", adSource)
                            }
                            // gclid is always put, even when empty, while gbraid and gad_source
                            // are put only when they are non-empty.
                            params.putString("gclid", gclidParam)
                            params.putString("_cis", "ddp")
                            // The event is logged before the link is persisted, so a later commit
                            // failure or exception still leaves the event logged but sends no
                            // broadcast.
                            value.events.logEvent("auto", "_cmp", params)
                            if (TextUtils.isEmpty(deepLink)) {
                                return
                            }
                            try {
                                // commit writes synchronously and returns false on failure, which
                                // ends the method without broadcasting.
                                val sharedPreferences = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0)
                                val editor = sharedPreferences.edit()
                                editor.putString("deeplink", deepLink)
                                // Stores the exact bit pattern of the double in a long preference;
                                // reading it back needs Double.longBitsToDouble.
                                editor.putLong("timestamp", java.lang.Double.doubleToRawLongBits(timestamp))
                                if (!editor.commit()) {
                                    return
                                }
                            } catch (e: RuntimeException) {
                                val hostLogger = host.logger
                                Measurement.requireInitialized(hostLogger)
                                hostLogger.error.logException(e, "Failed to persist Deferred Deep Link. exception")
                                return
                            }
                            val broadcastIntent = Intent("android.google.analytics.action.DEEPLINK_ACTION")
                            val broadcastContext = host.context
                            val versionCode = Build.VERSION.SDK_INT
                            // Below API 34 a plain broadcast is sent; from 34 on, the broadcast
                            // carries an options bundle built by BroadcastCompat.configure.
                            if (versionCode < 34) {
                                broadcastContext.sendBroadcast(broadcastIntent)
                                return
                            }
                            BroadcastCompat.sendBroadcast(
                                broadcastContext, broadcastIntent, BroadcastCompat.configure(BroadcastOptions.makeBasic())
                                    .toBundle()
                            )
                            return
                        }
                    }
                    Measurement.requireInitialized(t)
                    t.warning.logWithThreeArgs("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclidParam, gbraidParam, deepLink)
                } catch (e: JSONException) {
                    Measurement.requireInitialized(t)
                    t.error.logException(e, "Failed to parse the Deferred Deep Link response. exception")
                }
            }
        } else {
            // Also reached for a success code that arrived together with an IOException.
            val t = value.logger
            Measurement.requireInitialized(t)
            t.warning.logWithTwoArgs("Network Request for Deferred Deep Link failed. response, exception", responseCode, error)
        }
    }

    companion object {

        /**
         * Kinds 26, 7, 11, 12, 18, 22 and 24 get values here, and all others get null. Kind 11 is
         * the pool deque, kind 18 a buffer sized for exactly one Int as used by update, and kind
         * 12 an idle float animation at 0 with both timestamps at Long.MIN_VALUE.
         */
        private fun createValue(kind: Int): Any? {
            return when (kind) {
                26 -> {
                    EnumMap<ConsentType, State>(ConsentType::class.java)
                }
                7  -> {
                    val map = HashMap<Any?, Any?>()
                    HashMap<Any?, Any?>()
                    map
                }
                11 -> {
                    ArrayDeque<Pooled>()
                }
                12 -> {
                    val typeConverter = VectorConverters.floatConverter
                    val initialValue = 0f
                    val zeroVector = Zero(initialValue)
                    AnimatedState(
                        typeConverter, initialValue, zeroVector, Long.MIN_VALUE,
                        Long.MIN_VALUE, false)
                }
                18 -> {
                    ByteBuffer.allocate(4)
                }
                22 -> {
                    Collections.EMPTY_LIST
                }
                24 -> {
                    AtomicInteger(0)
                }
                else -> null
            }
        }

        /**
         * Interfaces are checked first because their modifiers also carry the abstract flag, so
         * swapping the branches would report interfaces as abstract classes. A concrete class
         * yields null.
         */
        @JvmStatic
        fun getInstantiationError(c: Class<*>): String? {
            val modifiers = c.modifiers
            return if (Modifier.isInterface(modifiers)) {
                "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + c.name
            } else if (Modifier.isAbstract(modifiers)) {
                "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator" +
                        " or a TypeAdapter for this type. Class name: " + c.name + "\nSee " +
                        "https://github.com/google/gson/blob/main/Troubleshooting.md#" + "r8-abstract-class"
            } else {
                null
            }
        }

        /**
         * Removes every run of non-word characters from the URL, so "a/b-c.json" becomes
         * "abcjson"; with isTemp true, ".temp" is placed before the type's extension.
         */
        @JvmStatic
        fun buildCacheFileName(url: String, type: FileExtension, isTemp: Boolean): String {
            val cacheKey = url.replace("\\W+".toRegex(), "")
            val extension = if (isTemp) ".temp${type.extension}" else type.extension
            return "lottie_cache_$cacheKey$extension"
        }
    }

    /**
     * Runs the fetch on the IO dispatcher and suspends the caller until its Result is ready.
     */
    suspend fun awaitResult(key: String): Result<Any?> {
        return withContext(DispatcherHolder.IO, FetchItemSuspend(this, key, null))
    }

    /**
     * Works only for a holder whose value is a ContentResolver.
     */
    override fun buildFetcher(uri: Uri): Source {
        return UriSource(value as ContentResolver, uri, 0)
    }

    /**
     * Picks an instance factory in priority order: enum collection factories, then an accessible
     * no-arg constructor of a non-abstract class, then a standard collection or map
     * implementation, and last an error factory or, when fill is true, a creator for the raw
     * class.
     */
    fun newObjectConstructor(type: TypeToken, fill: Boolean): InstanceFactory {
        val instanceCreators = Collections.EMPTY_MAP
        val genericType = type.type
        if (instanceCreators[genericType] != null) {
            throw ClassCastException()
        }
        val rawClass = type.rawType
        if (instanceCreators[rawClass] != null) {
            throw ClassCastException()
        }

        val specialCollectionFactory = when {
            // Any EnumSet subtype takes the first factory, while only the exact EnumMap class
            // takes the second.
            EnumSet::class.java.isAssignableFrom(rawClass) -> {
                EnumCollectionFactory(genericType, 0)
            }
            else -> {
                if (rawClass == EnumMap::class.java) {
                    EnumCollectionFactory(genericType, 1)
                } else {
                    null
                }
            }
        }
        if (specialCollectionFactory != null) {
            return specialCollectionFactory
        }

        TypeHelpers.checkState()

        var defaultConstructor: InstanceFactory? = null
        // Abstract classes skip the constructor lookup. getDeclaredConstructor with no arguments
        // finds only a no-arg constructor, of any visibility, and a missing one falls through to
        // the fallbacks.
        if (!Modifier.isAbstract(rawClass.modifiers)) {
            val constructor = try {
                rawClass.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                null
            }
            if (constructor != null) {
                // A failure to make the constructor accessible is not thrown here; it is captured
                // as a message in a FailingFactory.
                val accessError = try {
                    constructor.isAccessible = true
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + TypeUtils.describe(constructor) +
                            "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                            e.message + TypeUtils.troubleshootingHint(e)
                }
                defaultConstructor = if (accessError != null) {
                    FailingFactory(accessError, 1)
                } else {
                    SettingsCreator(constructor, 8)
                }
            }
        }
        if (defaultConstructor != null) {
            return defaultConstructor
        }

        // Fallback creators for common collection and map types
        val fallbackFactory: FallbackCreator? = when {
            // The check runs from the declared type toward a concrete class: List or Collection
            // match ArrayList (5), Set matches LinkedHashSet (6), SortedSet skips to TreeSet (7),
            // and Queue reaches ArrayDeque (8). The first match in this order wins.
            Collection::class.java.isAssignableFrom(rawClass) -> when {
                rawClass.isAssignableFrom(ArrayList::class.java) -> FallbackCreator(5)
                rawClass.isAssignableFrom(LinkedHashSet::class.java) -> FallbackCreator(6)
                rawClass.isAssignableFrom(TreeSet::class.java) -> FallbackCreator(7)
                rawClass.isAssignableFrom(ArrayDeque::class.java) -> FallbackCreator(8)
                else -> null
            }
            Map::class.java.isAssignableFrom(rawClass) -> {
                // StringKeyMap is used when it fits the declared type and that type is either raw
                // or has String as its first type argument's raw type; otherwise a Map goes to
                // LinkedHashMap (1), SortedMap to TreeMap (2), ConcurrentMap to ConcurrentHashMap
                // (3), and ConcurrentNavigableMap to ConcurrentSkipListMap (4).
                if (rawClass.isAssignableFrom(StringKeyMap::class.java)
                    && (genericType !is ParameterizedType
                            || genericType.actualTypeArguments.let { typeParams ->
                        typeParams.isNotEmpty() && TypeHelpers.rawTypeOf(typeParams[0]) == String::class.java
                    })
                ) {
                    FallbackCreator(9)
                } else {
                    when {
                        rawClass.isAssignableFrom(LinkedHashMap::class.java) -> FallbackCreator(1)
                        rawClass.isAssignableFrom(TreeMap::class.java) -> FallbackCreator(2)
                        rawClass.isAssignableFrom(ConcurrentHashMap::class.java) -> FallbackCreator(3)
                        rawClass.isAssignableFrom(ConcurrentSkipListMap::class.java) -> FallbackCreator(4)
                        else -> null
                    }
                }
            }
            else -> null
        }
        if (fallbackFactory != null) {
            return fallbackFactory
        }

        // Interfaces and abstract classes get an error factory even when fill is true.
        val error = getInstantiationError(rawClass)
        return if (error != null) {
            FailingFactory(error, 0)
        } else if (fill) {
            // With fill true, a concrete class that has no usable no-arg constructor still gets a
            // creator.
            SettingsCreator(rawClass, 9)
        } else {
            val message = "Unable to create instance of $rawClass; Register an InstanceCreator or a TypeAdapter for this type."
            FailingFactory(message, 2)
        }
    }

    /**
     * Callbacks hear an AUTO dismissal only while a message is shown and callbacks are set.
     * Message and callbacks are cleared afterwards, so a second dismiss removes the window again
     * but does not notify.
     */
    override fun onDismiss() {
        val display = value as FiamDisplay
        val window = display.window
        if (window.message != null) {
            val callbacks = window.callbacks
            if (callbacks != null) {
                (callbacks as DisplayCallbacksHandler).messageDismissed(DismissType.AUTO)
            }
        }
        val activity = display.activity
        val currentWindow = display.window
        LogD.log("Dismissing fiam")
        currentWindow.removeFrom(activity)
        currentWindow.message = null
        currentWindow.callbacks = null
    }

    /**
     * Kind 13 builds a loader over the AssetManager, and kind 14 one over Resources that delegates
     * to the registry's Uri-to-AssetFileDescriptor loader; every other kind wraps this holder in a
     * FactoryLoader.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return when (kind) {
            13  -> {
                val value = value as AssetManager
                ResourceLoader(0, value, this)
            }
            14  -> {
                val resStreamLoader = registry.build(Uri::class.java, AssetFileDescriptor::class.java)
                val value = value as Resources
                ResourceLoader(value, resStreamLoader)
            }
            else -> FactoryLoader(this)
        }
    }

    /**
     * Does nothing unless maxWidth exceeds the drag threshold in pixels. A running animation is
     * shifted by -maxWidth and resumed, so a value of 120 with maxWidth 100 becomes 20; an idle
     * one is replaced by a new state at -maxWidth and started.
     */
    fun adjustAnimatedValue(maxWidth: Float, density: Density, scope: ApplicationScope) {
        if (maxWidth <= density.toPx(DragDefaults.threshold)) return
        // Reads the animation state without registering snapshot read observation
        val snapshot = Snapshots.current()
        val readObserver = snapshot?.readObserver
        // The previous snapshot and read observer are restored in finally, so an exception while
        // reading the state cannot leave observation switched off.
        val previousSnapshot = Snapshots.makeCurrentNonObservable(snapshot)
        try {
            val lastValue = ((value as AnimatedState<*, *>).valueState.value as Number).toFloat()
            val state = value as AnimatedState<Float, *>
            val isRunning = state.isRunning
            if (isRunning) {
                // The launched block gets this holder, so it reads the state just assigned to
                // value.
                value = AnimationStates.copy(state, lastValue - maxWidth)
                scope.launch(block = ResumeAnimationBlock(this, null))
            } else {
                value = AnimatedState(VectorConverters.floatConverter, -maxWidth)
                scope.launch(block = StartAnimationBlock(this, null)) }
        } finally {
            Snapshots.restoreNonObservable(
                snapshot,
                previousSnapshot,
                readObserver
            ) } }

    /**
     * When a child exists at the index, the detach hook runs and its animation is cleared before
     * the view is removed.
     */
    fun removeRecyclerChild(index: Int) {
        val recyclerView = value as RecyclerView
        val child = recyclerView.getChildAt(index)
        if (child != null) {
            val holder = RecyclerView.L(child)
            val adapter = recyclerView.x
            if (adapter != null && holder != null) {
                adapter.onViewDetached(holder)
            }
            child.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    override fun buildAssetFetcher(manager: AssetManager, path: String) : Source
        = AssetSource(manager, path, 1)

    /**
     * TaskCompletionSource throws IllegalStateException if the task was already completed by
     * onSuccess or onError.
     */
    override fun onError(message: String?) {
        val e = Exception(message)
        (value as TaskCompletionSource<String?>)
            .setException(e)
    }
    override fun onSuccess(result: String?) {
        (value as TaskCompletionSource<String?>)
            .setResult(result)
    }

    /**
     * Resumes only an active continuation, so a cancelled or already resumed one is left alone.
     */
    fun resumeWithException(e: Any) {
        val failure = e as Failure
        val continuation = value as CoroutineContinuation<Any?>
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(failure))
        }
    }

    /**
     * The Success object itself becomes the continuation's result value.
     */
    fun resumeWithResult(result: Any) {
        val success = result as Success
        val continuation = value as CoroutineContinuation<Any?>
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(success))
        }
    }

    /**
     * Forwards the whole response unchanged to the wrapped service.
     */
    override fun onHttpResponse(url: String, code: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        val value = value as AppMeasurementService
        value.handleResponse(url, code, error, body, headers)
    }

    /**
     * Null data returns before the digest is touched. Otherwise the key bytes go in first, then
     * the Int as four big-endian bytes, so 1 adds 00 00 00 01.
     */
    override fun update(messageDigest: ByteArray, data: Any?, digest: MessageDigest) {
        val value = (data as Int?) ?: return
        digest.update(messageDigest)
        val buffer = this.value as ByteBuffer
        // The buffer is shared by every call, so resetting the position and writing happen under
        // its lock; position(0) makes putInt always fill indices 0 to 3.
        synchronized(buffer) {
            buffer.position(0)
            digest.update(buffer.putInt(value)
                .array()
            )
        }
    }

    /**
     * poll returns null on an empty pool, and a new Pooled is then created.
     */
    fun obtainPooledObject(): Pooled {
        val value = value as ArrayDeque<Pooled>
        val pooled = synchronized(value) {
            value.poll()
        }
        return pooled ?: Pooled()
    }

    /**
     * The pool holds at most 10 objects; any object returned when it is full is dropped.
     */
    fun recycleObject(pooled: Pooled) {
        val value = value as ArrayDeque<Pooled>
        synchronized(value) {
            if (value.size < 10) {
                value.offer(pooled)
            }
        }
    }

    /**
     * The size, layout direction and density arguments are ignored.
     */
    override fun create(size: Long, layoutDirection: Bundle2, density: Density): Color
        = ColorHolder(value as ClosableResourceHolder)

    override fun getWrapped(): ContentInfo
        = this.value as ContentInfo
    override fun getFlags(): Int = (value as ContentInfo).flags
    override fun getClip(): ClipData = (value as ContentInfo).clip
    override fun getSource(): Int = (value as ContentInfo).source

    /**
     * Works only for a holder whose value is a function taking a MigrationInput.
     */
    override fun migrate(input: MigrationInput): Any? {
        return (value as (MigrationInput) -> Any?).invoke(input)
    }

    /**
     * Kinds without a case here use Object's default toString.
     */
    override fun toString(): String {
        return when (kind) {
            16 -> {
                "ContentInfoCompat{" + (value as ContentInfo) + "}"
            }
            21 -> {
                super.toString() + "{fragment=" + (value as HostFragment) + "}"
            }
            22 -> {
                emptyMap<Any?, Any?>().toString()
            }
            // The result is "1" followed by one code per ConsentType in declaration order, with
            // UNSET's code for any missing type, so three types give a four-character string.
            26 -> {
                val entries = value as EnumMap<ConsentType, State>
                val builder = StringBuilder("1")

                for (consentType in ConsentType.values()) {
                    val status = entries[consentType]
                        ?: State.UNSET
                    builder.append(status.code)
                }
                builder.toString()
            }
            else -> {
                super.toString()
            }
        }
    }
}
