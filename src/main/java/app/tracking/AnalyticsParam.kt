/*
 * Names each analytics parameter by the string it is logged under.
 */
package app.tracking

import app.analytics.AnalyticsParameter
import app.analytics.AnalyticsValue
import java.io.Serializable

/** Parameters of the app's analytics events. */
enum class AnalyticsParam(override val paramName: String) : AnalyticsParameter {
    DEEPLINK_VALUE("deeplink_value"),
    BREATHING_PATTERN_ID("breathing_pattern_id"),
    BREATHING_PATTERN_NAME("breathing_pattern_name"),
    ANONYMOUS_USER("anonymous_user"),
    DAY_OF_WEEK("day_of_week"),
    WORKOUT_ICON_ID("workout_icon_id");

    /**
     * Pairs this parameter with a value for one logged event.
     */
    fun withValue(value: Serializable) = AnalyticsValue(this, value)
}
