/*
 * Turns analytics events into calls on the wrapped analytics instance. logEvent copies a map of
 * values into a Bundle, choosing the typed put method by each value's runtime type, then logs and
 * sends the bundle under the event's name. logEventParams builds that map from parameter-value
 * pairs and passes it to logEvent. setUserProperties records a device-type user property on its
 * own.
 */
package analytics

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsValue
import app.logging.LogTrees
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsLogger constructor(val firebaseAnalytics: FirebaseAnalytics) {

    /**
     * Both suppressions serve the array branch: the casts to Array<X> are unchecked, and the code
     * allows isArrayOf because that call inspects the array's runtime component type.
     */
    @Suppress("CANNOT_CHECK_FOR_ERASED", "UNCHECKED_CAST")
    fun logEvent(
        event: AnalyticsEvent,
        data: Map<String, Any?>?,
    ) {
        val params = Bundle()
        // A null map sends the event with an empty bundle. Any unsupported value throws part-way
        // through the loop, so nothing is sent and the entries already copied are discarded.
        data?.forEach { param ->
            when (val value = param.value) {
                // A null value is kept as an explicit null entry under its key instead of being
                // dropped.
                null -> params.putString(param.key, null)
                is String -> params.putString(param.key, value)
                is Int -> params.putInt(param.key, value)
                is Boolean -> params.putBoolean(param.key, value)
                is Float -> params.putFloat(param.key, value)
                is Double -> params.putDouble(param.key, value)
                is Long -> params.putLong(param.key, value)
                is Short -> params.putShort(param.key, value)
                is Byte -> params.putByte(param.key, value)
                is Char -> params.putChar(param.key, value)
                is Bundle -> params.putBundle(param.key, value)
                is Array<*> -> when {
                    // The check passes only when the array was created with that component type:
                    // arrayOf("a", "b") matches here, but an Array<Any> holding the same strings,
                    // or an empty Array<Any>, falls through to the throw.
                    value.isArrayOf<String>() -> {
                        // Generic array checks are erased at runtime, so the branch is chosen by
                        // the array's runtime component type.
                        params.putStringArray(param.key, value as Array<String>)
                    }
                    value.isArrayOf<Int>() -> {
                        // Array<Int> holds boxed integers while Bundle stores primitive arrays, so
                        // each boxed array is copied into its primitive form with the matching
                        // toXArray().
                        params.putIntArray(param.key, (value as Array<Int>).toIntArray())
                    }
                    value.isArrayOf<Boolean>() -> {
                        params.putBooleanArray(param.key, (value as Array<Boolean>).toBooleanArray())
                    }
                    value.isArrayOf<Float>() -> {
                        params.putFloatArray(param.key, (value as Array<Float>).toFloatArray())
                    }
                    value.isArrayOf<Double>() -> {
                        params.putDoubleArray(param.key, (value as Array<Double>).toDoubleArray())
                    }
                    value.isArrayOf<Long>() -> {
                        params.putLongArray(param.key, (value as Array<Long>).toLongArray())
                    }
                    value.isArrayOf<Short>() -> {
                        params.putShortArray(param.key, (value as Array<Short>).toShortArray())
                    }
                    value.isArrayOf<Byte>() -> {
                        params.putByteArray(param.key, (value as Array<Byte>).toByteArray())
                    }
                    value.isArrayOf<Char>() -> {
                        params.putCharArray(param.key, (value as Array<Char>).toCharArray())
                    }
                    else -> throw IllegalArgumentException(
                        "Unsupported array type for key: "
                                + param.key
                    )
                }
                else -> throw IllegalArgumentException(
                    "Unsupported data type for key: " + param
                        .key,
                )
            }
        }
        LogTrees.verbose("trackEvent: ${event.eventName} -> $params")
        firebaseAnalytics.logEvent(event.eventName, params)
    }

    fun logEventParams(event: AnalyticsEvent, vararg parameters: AnalyticsValue) {
        val eventParams = mutableMapOf<String, Any?>()
        parameters.forEach {
            // Parameters with the same name overwrite each other, so the last one given wins; with
            // no parameters the event is sent with an empty bundle.
            eventParams[it.parameter.paramName] = it.value
        }
        logEvent(event, eventParams)
    }

    /**
     * Tells analytics whether the app runs on a TV or a phone.
     */
    fun setUserProperties(context: Context) {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // Only the television mode type counts as TV; every other mode, such as car or watch,
        // reports "phone".
        val isTv = uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
        firebaseAnalytics.setUserProperty("device_type", if (isTv) "tv" else "phone")
    }
}
