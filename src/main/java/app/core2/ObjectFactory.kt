package app.core2

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.WorkerParameters
import com.melrelia.tabits.local.datasource.data.impl.SeedDatabaseWorker

/** Builds SeedDatabaseWorker for the app's worker factory; the worker needs nothing from the graph. */
class ObjectFactory : WorkerAssistedFactory<SeedDatabaseWorker> {
    /**
     * Builds a new worker for each request from WorkManager's context and parameters; nothing is
     * cached.
     */
    override fun create(context: Context, parameters: WorkerParameters) = SeedDatabaseWorker(context, parameters)
}
