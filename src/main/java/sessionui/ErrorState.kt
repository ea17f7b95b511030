package sessionui

/**
 * State when an error occurred during data loading or processing.
 */
data class Error(val message: String) : SessionUiState
