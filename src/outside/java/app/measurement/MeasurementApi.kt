package app.measurement

import android.net.Uri
import android.view.InputEvent
import app.measurement.api.DeletionRequest
import app.measurement.api.MeasurementManager
import app.measurement.api.SourceRequest
import app.measurement.api.WebSourceRequest
import app.measurement.api.WebTriggerRequest
import app.ui.asListenableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Each call opens a new CoroutineScope on Dispatchers.IO that nothing cancels; results are exposed
 * as ListenableFuture.
 */
class MeasurementApi(private val measurementManager: MeasurementManager) {

    /**
     * Returns availability status of the Attribution Reporting API.
     */
    fun getMeasurementApiStatus(): ListenableFuture<Int> =
        CoroutineScope(Dispatchers.IO).async { measurementManager.getMeasurementApiStatus() }
            .asListenableFuture()

    /**
     * Not supported; always throws.
     *
     * @param deletionRequest to delete the data from
     */
    fun deleteRegistrations(deletionRequest: DeletionRequest): ListenableFuture<Unit> {
        // Throws before returning any future, so callers get an exception synchronously, not a
        // failed future.
        throw NullPointerException()
    }

    /**
     * Register an event source.
     *
     * @param attributionSource The [android.net.Uri] pointing to the source of attribution
     * registration.
     * @param inputEvent The [android.view.InputEvent] containing information about the user
     * interaction that led to the registration call, or `null`.
     */
    fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?,
    ): ListenableFuture<Unit> =
        CoroutineScope(Dispatchers.IO)
            .async { measurementManager.registerSource(attributionSource, inputEvent) }
            .asListenableFuture()

    /**
     * Register a trigger to signal that a conversion has happened.
     *
     * @param trigger The [android.net.Uri] pointing to the trigger to be called.
     */
    fun registerTrigger(trigger: Uri): ListenableFuture<Unit> =
        CoroutineScope(Dispatchers.IO).async { measurementManager.registerTrigger(trigger) }
            .asListenableFuture()

    /**
     * Not supported; always throws.
     */
    fun registerWebSource(
        @Suppress("UNUSED_PARAMETER") request: WebSourceRequest,
    ): ListenableFuture<Unit> {
        // Throws synchronously; the request is never read.
        throw NullPointerException()
    }

    /**
     * Not supported; always throws.
     */
    fun registerWebTrigger(
        @Suppress("UNUSED_PARAMETER") request: WebTriggerRequest,
    ): ListenableFuture<Unit> {
        // Throws synchronously; the request is never read.
        throw NullPointerException()
    }

    /**
     * Not supported; always throws.
     */
    fun registerAppSource(
        @Suppress("UNUSED_PARAMETER") request: SourceRequest,
    ): ListenableFuture<Unit> {
        // Throws synchronously; the request is never read.
        throw NullPointerException()
    }
}
