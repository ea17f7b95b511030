/*
 * Serves as Room's SQLite open-helper factory and gathers small helpers: typeface building, ISO
 * date-time text conversion, a one-segment line path and a lazily built workouts database kept in
 * a static field. Instance methods take loosely typed arguments and cast them to what they need,
 * so a wrong argument type fails at the call with a cast exception. Icon loading runs the catalog
 * block on the IO dispatcher, and the second icon method returns the first one's result.
 */
package app.platform

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Path
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.database.WorkoutsDatabaseCallback
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import java.time.LocalDateTime
import app.notification.WorkoutIconCatalog
import icons.Icon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shared implementation of several factory and callback interfaces,
 * selected by [operationType].
 */
class ServiceFactory(
    val operationType: Int
) : SupportSQLiteOpenHelper.Factory {

    companion object {
        @JvmField
        var instance: ServiceFactory? = null

        @JvmStatic
        fun createTypeface(typeface: String?, weight: FontWeight, style: Int): Typeface {
            // Only style 0 at normal weight with no family name short-circuits to the default
            // face. Anything else builds a base face from the name, or the default face, then
            // applies the numeric weight, with style 1 meaning italic. For example, a serif name,
            // bold and style 1 give the serif family at weight 700, italic.
            return if (style == 0 && weight == FontWeight.Normal &&
                (typeface == null || typeface.isEmpty())
            ) Typeface.DEFAULT
            else Typeface.create(
                typeface?.let {
                    Typeface.create(it, Typeface.NORMAL)
                } ?: Typeface.DEFAULT,
                weight.weight,
                style == 1
            )
        }

        /**
         * Writes ISO-8601 text, the form parseDateTime reads back. That parse throws
         * DateTimeParseException on any other text.
         */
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

        @JvmStatic
        fun getDatabase(context: Context): WorkoutsDatabase {
            return WorkoutsDatabase.instance ?: synchronized(this) {
                // Checked again inside the lock so that a caller who waited behind the first
                // builder reuses its database instead of building a second one.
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
    }

    fun a(i: Int, i1: Int, i2: Int, z: Boolean) {}

    fun c(o: Any?) {
        (o as MutableList<*>).clear()
    }

    fun d(metadata: MediaMetadataRetriever, metadata2: Any?) {
        val descriptor = metadata2 as AssetFileDescriptor
        // Reads only the asset's slice of the underlying file, from its start offset for its
        // length, since an asset descriptor can point into a larger packed file.
        metadata.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    fun e(s: String?, s1: String?): String? = null

    fun f(fontFamily: GenericFontFamily, fontWeight: FontWeight, style: Int): Typeface =
        createTypeface(fontFamily.name, fontWeight, style)

    fun g(fontWeight: FontWeight, style: Int): Typeface = createTypeface(null, fontWeight, style)

    /**
     * Hands the configuration to the framework helper, so databases open through Android's
     * built-in SQLite.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)

    fun i(i: Int, i1: Int, i2: Int, i3: Int) {}

    /** The workout icons (the graph's icon interactor is ServiceFactory(7)): the fixed catalog, in order. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getIcons(): List<Icon> =
        withContext(Dispatchers.IO, WorkoutIconCatalog(2, null) as suspend CoroutineScope.() -> List<Icon>)

    /** The same catalog, under the name the manage-timers screen's icons repository uses. */
    suspend fun loadIcons(): List<Icon> = getIcons()
}
