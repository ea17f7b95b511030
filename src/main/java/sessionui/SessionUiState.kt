package sessionui

/** What the session screen shows: loading, the session's content, or an error. */
sealed interface SessionUiState

/** Before today's session is loaded (and while there is none). */
data object Loading : SessionUiState
