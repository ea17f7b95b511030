package Ub

import dc.e_2
import java.io.Serializable

/**
 * Empty context: it holds no elements, so get finds nothing, fold returns the initial value and
 * plus returns the other context.
 */
class i_2 : h_2, Serializable {

    override fun <R> fold(initial: R, operation: e_2<R, f_2, R>): R {
        return initial
    }

    override fun <E : f_2> get(key: g_2<E>): E? {
        return null as E?
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun minusKey(key: g_2<*>): h_2 {
        return this
    }

    override fun plus(context: h_2): h_2 {
        return context
    }

    override fun toString(): String {
        return "EmptyCoroutineContext"
    }

    companion object {
        @kotlin.jvm.JvmField
        val a = i_2()
    }
}
