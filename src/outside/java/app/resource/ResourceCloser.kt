package app.resource

import dc.f_2
import j1.n_2
import kotlin.jvm.internal.m_2
import Qb.p_2
import t0.e_2
import u0.E_2
import u0.g_2

class ResourceCloser(arity: Int) : m_2<Any?>(arity), f_2<Any?, Any?, Any?, Any?> {

    override fun b(first: Any?, second: Any?, third: Any?): Any? {
        // Casts fail with ClassCastException if the arguments are not E_2, e_2 and n_2.
        val resource = first as E_2
        val id : Long = (second as e_2).a
        val bundle = third as n_2
        (resource as g_2).a.close()
        return p_2
    }
    companion object {
        @JvmField
        val INSTANCE = ResourceCloser(3)
    }
}
