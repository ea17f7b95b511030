/*
 * Returns true only for an anonymous user (or when the user lookup fails), when the first listed
 * ad-open date is not zero days from now, and when more than three days have passed since first
 * open.
 */
package app.notification

import kotlin.collections.firstOrNull
import dates.daysBetween
import events.AppEvent
import usecase.PromptConditions
import java.util.Date

class ShouldShowPromptCoroutine(private val preferences: PromptConditions) {
    suspend operator fun invoke(): Boolean {
        val lastAdOpenedDate =
            preferences.analyticsLogger.getEvents(AppEvent.AD_OPENED).firstOrNull()?.date ?: Date(0)
        val firstOpenDate =
            preferences.analyticsLogger.getEvents(AppEvent.FIRST_OPEN).firstOrNull()?.date ?: Date()
        val userIsAnonymous =
            preferences.remoteConfig.getUser().getOrNull()?.isAnonymous ?: true
        val now = Date()

        return userIsAnonymous &&
                daysBetween(lastAdOpenedDate, now) != 0 &&
                daysBetween(firstOpenDate, now) > 3
    }
}
