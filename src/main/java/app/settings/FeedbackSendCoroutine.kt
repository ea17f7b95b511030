package app.settings

import app.message.ErrorMessage
import java.util.UUID
import kotlinx.coroutines.flow.update

/**
 * Sends the feedback message currently entered in the UI state.
 *
 * Behavior:
 * - sends the current feedback text
 * - on success, clears the feedback and closes the dialog
 * - on failure, adds an [ErrorMessage] entry to the state
 */
internal suspend fun SettingsViewModel.feedbackSendCoroutine() {

    val result = analytics.send(state.value.feedback)

    // Success and failure are checked separately; the feedback text is kept on failure so it can
    // be sent again.
    if (result.isSuccess) state.update {
        it.copy(feedback = "", showMenu = false)
    }

    if (result.exceptionOrNull() != null) state.update {
        // Each failure appends a new entry with a fresh random id rather than replacing earlier
        // errors.
        it.copy(errorMessages = it.errorMessages + ErrorMessage(2131886283, UUID.randomUUID().mostSignificantBits))
    }
}
