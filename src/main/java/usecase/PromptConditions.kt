package usecase

import app.auth.FirebaseAccountManager
import app.notification.ShouldShowPromptCoroutine
import events.AppEventLog

/**
 * Whether to prompt the user to create an account: an anonymous user, first open more than 3 days
 * ago, and no ad opened today.
 */
class PromptConditions(val analyticsLogger: AppEventLog, val remoteConfig: FirebaseAccountManager) {
    /**
     * A new check object per call, so every call re-evaluates the conditions.
     */
    suspend operator fun invoke(): Boolean = ShouldShowPromptCoroutine(this)()
}
