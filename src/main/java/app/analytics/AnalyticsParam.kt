package app.analytics

import java.io.Serializable

/** The parameters the app's analytics events carry. */
enum class AnalyticsParam(override val paramName: String) : AnalyticsParameter {
    ACTION("action"),
    BREATHING_PATTERN_ID("breathing_pattern_id"),
    BREATHING_PATTERN_NAME("breathing_pattern_name"),
    MENU_ITEM_ID("menu_item_id"),
    REMINDER_TIME("reminder_time");

    fun withValue(value: Serializable) = AnalyticsValue(this, value)
}
