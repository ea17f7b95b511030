/*
 * Pairs an analytics parameter with the serializable value recorded for it.
 */
package app.analytics

import java.io.Serializable

data class AnalyticsValue(val parameter: AnalyticsParameter, val value: Serializable)
