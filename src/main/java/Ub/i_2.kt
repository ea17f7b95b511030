/*
 * An element-free coroutine context: folding returns the seed unchanged, lookups find nothing,
 * removing a key changes nothing, and adding another context simply yields that context.
 */
package Ub

import kotlin.coroutines.CoroutineContext
import java.io.Serializable

class i_2 : CoroutineContext, Serializable {

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return initial
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return null as E?
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return this
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return context
    }

    override fun toString(): String {
        return "EmptyCoroutineContext"
    }

    companion object {
        /**
         * Shared instance; b_2 compares against it by identity to detect that removal left
         * nothing.
         */
        @kotlin.jvm.JvmField
        val a = i_2()
    }
}
