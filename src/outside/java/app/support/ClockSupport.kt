/*
 * Serves several interfaces from one class; kind only affects toString, where 2 and 5 give fixed
 * names. c reports wall-clock milliseconds, b ignores its argument and the index-map hooks return
 * null.
 */
package app.support

import a3.s_2
import android.app.Activity
import android.util.SparseIntArray
import nc.t0_2
import u0.B_2
import u0.G_2
import u0.K_2
import zc.i_2

/**
 * Shared implementation; [kind] selects what [toString] reports.
 */
open class ClockSupport(@JvmField val kind: Int) : s4.a_2, K_2, vc.a_2, xb.b_2 {

    companion object {
        @JvmField
        var instance: ClockSupport? = null

        /**
         * Two characters make each byte, the first value shifted left four bits plus the second,
         * so 6 characters give 3 bytes; odd lengths throw.
         */
        @JvmStatic
        fun fromHex(s: String): i_2 {
            return if (s.length % 2 == 0) {
                val bytes = ByteArray(s.length / 2) { i ->
                    ((Ac.b_2.a(s[i * 2]) shl 4) + Ac.b_2.a(s[i * 2 + 1])).toByte()
                }
                i_2(bytes)
            } else {
                throw IllegalArgumentException("Unexpected hex string: $s")
            }
        }

        @JvmStatic
        fun fromString(text: String): i_2 {
            val bytes = (text as java.lang.String).getBytes(lc.a_2.a)

            val byteString = i_2(bytes)
            byteString.c = text
            return byteString
        }
    }

    override fun c(): Long {
        return System.currentTimeMillis()
    }

    override fun toString(): String {
        return when (kind) {
            2 -> "RectangleShape"
            5 -> "EmptyConsumer"
            else -> super.toString()
        }
    }

    override fun b(value: Any?) {

    }
    open fun attachActivity(activity: Activity) {
    }

    open fun getIndexMap(): Array<SparseIntArray>? {
        return null
    }
    open fun getIndexMapFor(activity: Activity): Array<SparseIntArray>? {
        return null
    }
    open fun getDefaultIndexMap(): Array<SparseIntArray>? {
        return null
    }
    /**
     * Depends only on size, from offset 0; direction and density go unused.
     */
    override fun d(size: Long, direction: j1.n_2, density: j1.c_2): G_2 {

        val outline = B_2(s_2.d(0L, size)

        )
        return outline
    }

    /**
     * Ignores source and takes kind 3.
     */
    constructor(source: t0_2) : this(3)

}
