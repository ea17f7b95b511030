/*
 * Keeps three unrelated setups in the same four untyped fields, each filled by its own
 * constructor: a one-shot data refresh guarded by a mutex and a completion flag, a platform
 * Notification.Builder copied from a builder object's fields, and a lookup of a load-balancer
 * policy by name. The refresh methods need the (dataStore, initTasks) constructor. shutdown checks
 * the CompletableDeferred in state, takes the Mutex in source, checks again, and only then calls
 * refreshAll, which reads the tasks from items and the store from owner. The notification
 * constructor leaves its builder in state and its extras Bundle in owner, and the policy
 * constructor stops when no provider is found.
 */
package app.workout3

import J2.r_2
import J2.w_2
import N0.P_2
import T4.e_2
import adapters.EntityAdapter
import adapters.EntityStatement
import android.app.Notification
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.graphics.drawable.IconCompat
import b2.M_2
import b2.d_2
import b2.m_2
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import converters.DateConverter
import jb.N_2
import jb.O_2
import kb.B0_2
import kb.W1
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import queries.QueryStatement
import y1.s_2
import y1.u_2
import y1.v_2
import java.util.Calendar
import java.util.Date

/**
 * Library code that the shrinker merged into DateRepository (app/workout3/DateRepository.kt in
 * src/main/java, the workouts DAO): a DataStore data-migration initializer, a NotificationCompat
 * builder and a gRPC load-balancer holder. It stays outside the build. (The tracker notifier's
 * constructor joined the built copy.)
 */
class DateRepository {
    /**
     * Types depend on the constructor: the store constructor sets a Mutex, a CompletableDeferred,
     * a task-list copy and the store; the notification constructor sets a Context, a
     * Notification.Builder, the source builder and a Bundle; the policy constructor sets the
     * balancer helper, the value provider.b returns, the provider and the helper.
     */
    val source: Any?
    var state: Any?
    var items: Any?
    val owner: Any?

    /**
     * Loads the data and passes it on to the store; with init tasks pending
     * the data comes from [m_2], otherwise it is read directly.
     */
    suspend fun refreshAll() {
        val initTasks = items as List<*>?
        val dataStore = owner as M_2
        // A null or empty task list takes the direct read; any pending task sends the read through
        // the first branch instead.
        val data = if (initTasks != null && !initTasks.isEmpty()) {
            dataStore.h().b(m_2(dataStore, this, null)) as d_2
        } else {
            M_2.g(dataStore, false) as d_2
        }
        (owner as M_2).h.z(data)
    }

    /** Runs [refreshAll] once under the mutex; later calls return right away. */
    suspend fun shutdown() {
        // Fast path: once state is completed, later calls return without touching the lock.
        if ((state as CompletableDeferred<Unit>).isCompleted)
            return
        (source as Mutex).withLock {
            // Checked again under the lock, because a caller that waited on the mutex may find the
            // work already done by the caller ahead of it; without this second check refreshAll
            // could run twice.
            if ((state as CompletableDeferred<Unit>).isCompleted)
                return
            // If refreshAll throws, complete is never reached and withLock releases the mutex, so
            // the next call tries the refresh again.
            refreshAll()
            (state as CompletableDeferred<Unit>).complete(Unit)
        }
    }

    /**
     * The builder's fields are copied onto a platform Notification.Builder in state, and extras
     * are collected in the Bundle in owner; builder.a must be a Context, since it is passed on as
     * one.
     */
    constructor(builder: y1.r_2) {
        ArrayList<Any?>()
        owner = Bundle()
        items = builder
        source = builder.a
        // On API 26 and up the builder comes from y1.t_2.a, which also receives builder.q; below
        // that the one-argument platform constructor is used.
        if (Build.VERSION.SDK_INT >= 26) {
            state = y1.t_2.a(source as Context, builder.q)
        } else {
            val context = builder.a
            state = Notification.Builder(context)
        }
        // builder.s supplies the legacy fields, and each flags bit is tested on its own: for
        // example, flags 0x12 makes ongoing and auto-cancel true and only-alert-once false.
        val notification = builder.s
        (state as Notification.Builder).setWhen(notification.`when`)
            .setSmallIcon(notification.icon, notification.iconLevel)
            .setContent(notification.contentView)
            .setTicker(notification.tickerText, null)
            .setVibrate(notification.vibrate)
            .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
            .setOngoing((notification.flags and 2) != 0)
            .setOnlyAlertOnce((notification.flags and 8) != 0)
            .setAutoCancel((notification.flags and 0x10) != 0)
            .setDefaults(notification.defaults)
            .setContentTitle(builder.e)
            .setContentText(builder.f)
            .setContentInfo(null)
            .setContentIntent(builder.g)
            .setDeleteIntent(notification.deleteIntent)
            .setFullScreenIntent(null, (notification.flags and 0x80) != 0)
            .setNumber(builder.i)
            .setProgress(0, 0, false)
        // A null large icon passes null to setLargeIcon; otherwise it is converted with the
        // Context in source.
        val largeIcon = builder.h
        (state as Notification.Builder).setLargeIcon(largeIcon?.f(source as Context))
        (state as Notification.Builder).setSubText(null).setUsesChronometer(false).setPriority(builder.j)

        // Each action is rebuilt as a platform Notification.Action and added to the builder in
        // list order.
        val actions = builder.b
        val actionCount = actions.size
        var actionIndex = 0
        while (actionIndex < actionCount) {
            val item = actions[actionIndex]
            actionIndex++
            val action = item as y1.l_2
            val actionSdk = Build.VERSION.SDK_INT
            // A nonzero icon resource id is turned into an IconCompat once and stored on the
            // action, so the invisible-actions pass below reuses it; an id of 0 leaves the icon
            // null.
            if (action.b == null) {
                val iconRes = action.e
                if (iconRes != 0) {
                    action.b = IconCompat.b(iconRes)
                }
            }
            val actionIcon = action.b
            val icon = actionIcon?.f(null)
            val title = action.f
            val actionIntent = action.g
            val actionBuilder = Notification.Action.Builder(icon, title, actionIntent)
            val actionExtras = action.a
            // The action's extras are copied into a new Bundle, so the keys put below do not
            // change the action's own Bundle.
            val bundle = if (actionExtras != null) Bundle(actionExtras) else Bundle()
            val allowGeneratedReplies = action.c
            // The flag goes into the extras on every API level and onto the builder from API 24
            // on; the SDK checks below add up, so API 31 runs all four calls.
            bundle.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies)
            if (actionSdk >= 24) {
                s_2.b(actionBuilder, allowGeneratedReplies)
            }
            bundle.putInt("android.support.action.semanticAction", 0)
            if (actionSdk >= 28) {
                u_2.a(actionBuilder)
            }
            if (actionSdk >= 29) {
                y1.f_2.d(actionBuilder)
            }
            if (actionSdk >= 31) {
                v_2.a(actionBuilder)
            }
            bundle.putBoolean("android.support.action.showsUserInterface", action.d)
            actionBuilder.addExtras(bundle)
            val built = actionBuilder.build()
            (state as Notification.Builder).addAction(built)
        }

        // Null extras add nothing to owner here; the same builder.n is what setExtras receives
        // later on API 24 and up.
        val extras = builder.n
        if (extras != null) {
            (owner as Bundle).putAll(extras)
        }
        val sdk = Build.VERSION.SDK_INT
        (state as Notification.Builder).setShowWhen(builder.k)
        (state as Notification.Builder).setLocalOnly(builder.m)
        (state as Notification.Builder).setGroup(null)
        (state as Notification.Builder).setSortKey(null)
        (state as Notification.Builder).setGroupSummary(false)
        (state as Notification.Builder).setCategory(null)
        (state as Notification.Builder).setColor(builder.o)
        (state as Notification.Builder).setVisibility(builder.p)
        (state as Notification.Builder).setPublicVersion(null)
        (state as Notification.Builder).setSound(notification.sound, notification.audioAttributes)

        var people: ArrayList<*>? = builder.t
        val persons = builder.c
        // Below API 28, the list built from builder.c is sized but receives no entries, so the
        // merge gives a copy of builder.t's items; a null builder.c leaves people as builder.t.
        if (sdk < 28) {
            val list: ArrayList<Any?>?
            if (persons == null) {
                list = null
            } else {
                list = ArrayList(persons.size)
                val iterator = persons.iterator()
                if (iterator.hasNext()) {
                    throw s1.e_2.t(iterator)
                }
            }
            if (list != null) {
                if (people == null) {
                    people = list
                } else {
                    val merged = v.f_2<Any?>(list.size + people.size)
                    merged.addAll(list)
                    merged.addAll(people)
                    people = ArrayList<Any?>(merged)
                }
            }
        }
        // Each entry is cast to String, so an entry of another type throws ClassCastException.
        if (people != null && !people.isEmpty()) {
            val peopleCount = people.size
            var personIndex = 0
            while (personIndex < peopleCount) {
                val person = people[personIndex]
                personIndex++
                (state as Notification.Builder).addPerson(person as String)
            }
        }

        // Invisible actions go into the "android.car.EXTENSIONS" Bundle under "invisible_actions",
        // keyed "0", "1" and so on; builder.n is created first because it is read right away.
        val invisibleActions = builder.d
        if (invisibleActions.size > 0) {
            if (builder.n == null) {
                builder.n = Bundle()
            }
            var carExtensions = builder.n.getBundle("android.car.EXTENSIONS")
            if (carExtensions == null) {
                carExtensions = Bundle()
            }
            // The copy is taken before "invisible_actions" is added, and both Bundles then receive
            // the same actionBundles; the original goes into builder.n and the copy into the
            // Bundle in owner.
            val carExtensionsCopy = Bundle(carExtensions)
            val actionBundles = Bundle()
            var index = 0
            while (index < invisibleActions.size) {
                val key = index.toString()
                val action = invisibleActions[index] as y1.l_2
                val actionBundle = Bundle()
                if (action.b == null) {
                    val iconRes = action.e
                    if (iconRes != 0) {
                        action.b = IconCompat.b(iconRes)
                    }
                }
                val actionIcon = action.b
                // The icon is stored as an int, or 0 when the action has no icon.
                actionBundle.putInt("icon", if (actionIcon != null) actionIcon.c() else 0)
                actionBundle.putCharSequence("title", action.f)
                actionBundle.putParcelable("actionIntent", action.g)
                val actionExtras = action.a
                val extrasCopy = if (actionExtras != null) Bundle(actionExtras) else Bundle()
                extrasCopy.putBoolean("android.support.allowGeneratedReplies", action.c)
                actionBundle.putBundle("extras", extrasCopy)
                actionBundle.putParcelableArray("remoteInputs", null)
                actionBundle.putBoolean("showsUserInterface", action.d)
                actionBundle.putInt("semanticAction", 0)
                actionBundles.putBundle(key, actionBundle)
                index++
            }
            carExtensions.putBundle("invisible_actions", actionBundles)
            carExtensionsCopy.putBundle("invisible_actions", actionBundles)
            if (builder.n == null) {
                builder.n = Bundle()
            }
            builder.n.putBundle("android.car.EXTENSIONS", carExtensions)
            (owner as Bundle).putBundle("android.car.EXTENSIONS", carExtensionsCopy)
        }

        val sdkInt = Build.VERSION.SDK_INT
        // setExtras receives builder.n, which by now may hold the car extensions added above.
        if (sdkInt >= 24) {
            (state as Notification.Builder).setExtras(builder.n)
            s_2.c(state as Notification.Builder)
        }
        if (sdkInt >= 26) {
            y1.t_2.b(state as Notification.Builder)
            y1.t_2.d(state as Notification.Builder)
            y1.t_2.e(state as Notification.Builder)
            y1.t_2.f(state as Notification.Builder)
            y1.t_2.c(state as Notification.Builder)
            // A non-empty builder.q clears the sound, defaults, lights and vibration set earlier
            // from builder.s.
            if (!TextUtils.isEmpty(builder.q)) {
                (state as Notification.Builder).setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null)
            }
        }
        if (sdkInt >= 28) {
            val iterator = persons.iterator()
            if (iterator.hasNext()) {
                throw s1.e_2.t(iterator)
            }
        }
        if (sdkInt >= 29) {
            y1.f_2.b(state as Notification.Builder, builder.r)
            y1.f_2.c(state as Notification.Builder)
        }
    }

    /**
     * Looks up the policy named by helper.c in the registry helper.b and keeps the provider in
     * items; a missing provider stops construction with an IllegalStateException that names the
     * policy, so state is only set when a provider exists.
     */
    constructor(helper: W1, balancerHelper: B0_2) {
        owner = helper
        source = balancerHelper
        val registry = helper.b as O_2
        val policyName = helper.c as String
        val provider: N_2? = registry.c(policyName)
        items = provider
        if (provider == null) {
            throw IllegalStateException(
                P_2.r(
                    "Could not find policy '", policyName,
                    "'. Make sure its implementation is either registered to LoadBalancerRegistry or included in META-INF/services/io.grpc.LoadBalancerProvider from your jar files."
                )
            )
        }
        state = provider.b(balancerHelper)
    }

    /**
     * toList takes a copy, so later changes to the caller's list do not reach refreshAll; with a
     * fresh Mutex and an uncompleted deferred, the first shutdown call to take the lock runs
     * refreshAll.
     */
    constructor(dataStore: M_2, initTasks: List<*>) {
        owner = dataStore
        source = Mutex()
        state = CompletableDeferred<Unit>()
        items = initTasks.toList()
    }

}
