package app.platform

import F6.f_2
import G3.z_2
import G6.k
import I6.e_2
import L1.q_2
import Q2.h_2
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Path
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import androidx.room.Room
import app.database.WorkoutsDatabaseCallback
import app.ui.helpers.A_2
import app.ui.helpers.y_2
import b4.c_2
import com.google.android.gms.internal.measurement.zzpb
import com.google.android.gms.internal.measurement.zzpe
import com.google.android.gms.internal.measurement.zzpq
import com.google.android.gms.internal.measurement.zzqr
import com.google.android.gms.internal.measurement.zzra
import com.google.android.gms.internal.measurement.zzrd
import com.google.android.gms.internal.measurement.zzrj
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import d5.D_2
import d5.g_2
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.time.LocalDateTime

/**
 * Shared implementation of several factory and callback interfaces,
 * selected by [operationType].
 */
class ServiceFactory(
    val operationType: Int
) : k, b4.a_2, q_2, N3.B_2, P2.b_2, b1.B_2, c_2, g_2, D_2 {

    companion object {
        @JvmField
        var instance: ServiceFactory? = null

        @JvmStatic
        fun createTypeface(typeface: String?, weight: y_2, style: Int): Typeface {
            // Plain weight, style 0 and no family name give the shared default typeface without
            // building a new one. Style 1 is italic.
            return if (style == 0 && weight == y_2.s &&
                (typeface == null || typeface.isEmpty())
            ) Typeface.DEFAULT
            else Typeface.create(
                typeface?.let {
                    // A named family is resolved first, then weight and italic are applied on top
                    // of it.
                    Typeface.create(it, Typeface.NORMAL)
                } ?: Typeface.DEFAULT,
                weight.a,
                style == 1
            )
        }

        @JvmStatic
        fun formatDateTime(dateTime: LocalDateTime): String = dateTime.toString()

        @JvmStatic
        fun createLine(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            return Path().apply {
                moveTo(x1, y1)
                lineTo(x2, y2)
            }
        }

        @JvmStatic
        fun parseDateTime(value: String): LocalDateTime = LocalDateTime.parse(value)
    }

    override fun a(i: Int, i1: Int, i2: Int, z: Boolean) {}

    /**
     * Type 6 yields a z_2. Every other type builds a SHA-256 wrapper, and the unchecked exception
     * keeps the signature free of checked errors.
     */
    override fun b(): Any = when (operationType) {
        6 -> z_2()
        else -> try {
            I3.g_2(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Expects a mutable list and empties it in place. Any other argument type throws
     * ClassCastException.
     */
    override fun c(o: Any?) {
        (o as MutableList<*>).clear()
    }

    override fun d(metadata: MediaMetadataRetriever, metadata2: Any?) {
        // Passes offset and length so that only the asset's own range inside the shared file
        // descriptor is read.
        val descriptor = metadata2 as AssetFileDescriptor
        metadata.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun e(s: String?, s1: String?): String? = null

    override fun f(fontFamily: A_2, fontWeight: y_2, style: Int): Typeface =
        createTypeface("sans-serif", fontWeight, style)

    override fun g(fontWeight: y_2, style: Int): Typeface = createTypeface(null, fontWeight, style)

    override fun h(configuration: P2.a_2): P2.c_2 = h_2(
        configuration.a,
        configuration.b,
        configuration.c,
        configuration.d,
        configuration.e
    )

    override fun i(i: Int, i1: Int, i2: Int, i3: Int) {}

    fun getDatabase(context: Context): WorkoutsDatabase {
        // Double-checked creation: the unlocked read skips locking once the database exists, and
        // the read repeated under the lock stops two threads from each building one.
        return WorkoutsDatabase.instance ?: synchronized(this) {
            WorkoutsDatabase.instance ?: Room.databaseBuilder(
                context,
                WorkoutsDatabase::class.java,
                "workouts-db"
            )
                .addCallback(WorkoutsDatabaseCallback(context))
                .addMigrations(*WorkoutsDatabase.migrations)
                .build()
                .also { WorkoutsDatabase.instance = it }
        }
    }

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
