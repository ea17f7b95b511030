/*
 * Implements G6.g_2 with four constructors that fill the same four untyped fields with different
 * objects. Each method casts the fields back, so it only works on an instance from its matching
 * constructor: obtainViewModel after the (m0_2, k0_2, s2.c_2) one, getOrCreate after the Int one
 * with a value other than 3, and s after the four-argument lookup one.
 */
package app.trainingplan

import S.w1_2
import b0.H0_2
import b2.J_2
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import adapters.SessionAdapter
import converters.SessionConverters
import kb.P1_2
import kb.W0_2
import kotlin.jvm.internal.ClassReference
import nc.h0_2
import lifecycle.d0_2
import lifecycle.g0_2
import lifecycle.i0_2
import lifecycle.k0_2
import lifecycle.l0_2
import lifecycle.m0_2
import statements.SessionStatement
import v.I_2
import v.Q_2
import java.util.ArrayList

/**
 * Library code that the shrinker merged into ViewModelProviderCache (app/trainingplan/
 * ViewModelProviderCache.kt in src/main/java, the completed-sessions DAO): a ViewModelProvider, a
 * scope-bound channel holder, a keyed cache and a descriptor visitor. It stays outside the build.
 */
class ViewModelProviderCache : G6.g_2 {
    /**
     * Meaning depends on the constructor; only getOrCreate reassigns cachedKey and cache after
     * construction.
     */
    var cachedKey: Any? = null
    var cache: Any? = null
    val store: Any
    val factory: Any

    // -------- Factory 版 --------
    constructor(store: m0_2, factory: k0_2, defaultExtras: s2.c_2) {
        this.store = store
        this.factory = factory
        cachedKey = defaultExtras
        cache = u2.c_2()
    }

    // -------- スコープの Job 連動 --------
    constructor(scope: nc.B_2, host: H0_2, source: J_2) {
        store = scope
        factory = source
        // The safe call below registers the w1_2 handler only when the scope's context holds an
        // element under nc.y_2.b.
        cachedKey = androidx.datastore.preferences.protobuf.d_2.b(Int.MAX_VALUE, 6, null)
        cache = w3.b_2(DEFAULT_CAPACITY)
        (scope.d().get(nc.y_2.b) as h0_2?)?.invokeOnCompletion(w1_2(SCOPE_EXTENSION_ID, host, this))
    }

    constructor(i: Int) {
        // Other values leave cachedKey and cache null, so the first getOrCreate call misses the
        // one-entry memo.
        when (i) {
            3 -> {
                val instance = W0_2.c
                factory = P1_2.a()
                cachedKey = P1_2.a()
                cache = P1_2.a()
                store = instance
            }
            else -> {
                store = J.b_2()
                val longs = Q_2.a
                factory = I_2()
            }
        }
    }

    constructor(lookup: G6.h_2, results: ArrayList<Any?>, descriptor: D6.g_2, resolver: M6.r_2) {
        store = lookup
        factory = results
        cachedKey = descriptor
        cache = resolver
    }

    /**
     * Memoizes the last key by identity: a second call with the same key object skips the map,
     * while any other key consults the map and replaces the memo.
     */
    fun getOrCreate(key: Any?) :J.b_2 {
        val current = cache as J.b_2?
        if (cachedKey === key && current != null) {
            return current
        }
        val map = factory as I_2
        var value = map.g(key)
        // A missing key gets a new object with a and b copied from the template in store.
        if (value == null) {
            val created = J.b_2()
            value = created
            val template = store as J.b_2
            created.a = template.a
            created.b = template.b
            map.l(key,value)
        }

        val result = value as J.b_2
        cachedKey = key
        cache = result
        return result
    }

    fun obtainViewModel(modelClass: ClassReference, key: String): i0_2 {
        var cached: i0_2?=null
        // Lookup and creation share the lock in cache, so concurrent calls on this instance cannot
        // both create for one key.
        synchronized(cache as u2.c_2) {
            val viewModelStore = store as m0_2
            cached = viewModelStore.a.get(key) as i0_2?

            if (modelClass.isInstance(cached)) {
                val requeryFactory = factory
                if (requeryFactory is g0_2) {
                    val lifecycle = requeryFactory.d
                    if (lifecycle!=null) {
                        val registry = requeryFactory.e
                        d0_2.a(cached!!, registry!!, lifecycle)
                    }
                }

            } else {

                val extras = s2.d_2(cachedKey as s2.c_2)
                val viewModelKey = l0_2.b
                extras.a.put(viewModelKey,key)

                // Tries b, then c, then a, moving on only when the previous call throws
                // AbstractMethodError.
                cached = try {
                    val creator = factory as k0_2
                    creator.b(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        val javaClass = modelClass.java
                        (factory as k0_2).c(javaClass,extras)
                    } catch (e1: AbstractMethodError) {
                        val javaClass = modelClass.java
                        (factory as k0_2).a(javaClass)
                    }
                }

                val targetStore  = store as m0_2
                // The displaced value, if any, gets b() called.
                val previous = targetStore.a.put(key, cached) as i0_2?
                previous?.b()
            }
        }
        return cached!!
    }

    /**
     * Adds an entry only for descriptors the lookup in store lacks, built from cachedKey.c and
     * cache.p; always returns null.
     */
    override fun s(descriptor: D6.g_2, first: Any?, second: Any?): Any? {
        if ((store as G6.h_2).g(descriptor) == null) {
            val entry = G6.i_2((cachedKey as D6.g_2).c(descriptor), (cache as M6.r_2).p(descriptor))
            (factory as ArrayList<Any?>).add(entry)
        }
        return null
    }

    companion object {
        private const val DEFAULT_CAPACITY = 24
        private const val SCOPE_EXTENSION_ID: Int = 16
    }
}
