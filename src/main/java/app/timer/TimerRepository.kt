package app.timer

import app.auth.FirebaseAccountManager
import events.AppEventLog
import usecase.PromptConditions

/** What the TV home asks besides its timers: whether the account prompt should show. */
class TimerRepository(accountManager: FirebaseAccountManager, appEvents: AppEventLog) {
    /**
     * Built once and reused for every shouldShowPrompt call.
     */
    private val promptConditions = PromptConditions(appEvents, accountManager)

    suspend fun shouldShowPrompt(): Boolean = promptConditions()
}
