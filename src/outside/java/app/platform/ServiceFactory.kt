package app.platform

import F6.f_2
import G3.z_2
import G6.k
import I6.e_2
import L1.q_2
import Q2.h_2
import b4.c_2
import com.google.android.gms.internal.measurement.zzpb
import com.google.android.gms.internal.measurement.zzpe
import com.google.android.gms.internal.measurement.zzpq
import com.google.android.gms.internal.measurement.zzqr
import com.google.android.gms.internal.measurement.zzra
import com.google.android.gms.internal.measurement.zzrd
import com.google.android.gms.internal.measurement.zzrj
import d5.D_2
import d5.g_2
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Library code that the shrinker merged into ServiceFactory (app/platform/ServiceFactory.kt in
 * src/main/java): a digest-container factory, a map flag check and measurement flag readers whose
 * classes are not on the class path. It stays outside the build.
 */
class ServiceFactory(
    val operationType: Int
) : k, b4.a_2, q_2, N3.B_2, P2.b_2, b1.B_2, c_2, g_2, D_2 {

    /**
     * Type 6 yields a z_2. Every other type builds a SHA-256 wrapper, and the unchecked exception
     * keeps the signature free of checked errors.
     */
    override fun b(): Any = when (operationType) {
        6 -> z_2()
        else -> try {
            // Every call gets a new MessageDigest, so wrappers never share digest state. SHA-256
            // is required on every Java platform, so the catch does not fire in practice.
            I3.g_2(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Throws ClassCastException when [o] is not a map or the entry is not an f_2.
     */
    override fun n(o: Any?): Boolean {
        // Missing key or null value counts as false.
        val value = (o as Map<*, *>)[e_2.i] as f_2?
        return value != null && value.d
    }

    /**
     * Types 22 to 28 each pick one value. Any other type, including unlisted ones, falls back to
     * zzra.zzc().
     */
    override fun zza(): Any = when (operationType) {
        // Each value is read on every call; nothing is cached here.
        22 -> zzpq.zze()
        23 -> zzpe.zza().toInt()
        24 -> zzrd.zzc()
        25 -> zzrj.zzi()
        26 -> zzrj.zzc()
        27 -> zzqr.zzh()
        28 -> zzpb.zzX().toInt()
        else -> zzra.zzc()
    }
}
