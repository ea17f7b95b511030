package tracking

import app.analytics.AnalyticsParameter
import app.analytics.AnalyticsValue
import java.io.Serializable

/**
 * Parameters that tell when an alarm was meant to fire and how late it fired.
 */
enum class TimingParameter(override val paramName: String) : AnalyticsParameter {
    /**
     * These names are the logged parameter keys; renaming one splits old and new events.
     */
    ORIGINAL_SCHEDULING_TIME("original_scheduling_time"),
    DELAY_MILLIS("delay_millis");

    fun toValue(value: Serializable) = AnalyticsValue(this, value)
}
