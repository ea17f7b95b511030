package app.analytics

/**
 * A named parameter of an analytics event.
 */
interface AnalyticsParameter {
    /**
     * The key this parameter is logged under in an event.
     */
    val paramName: String
}
