package create.ui

import icons.Icon
import app.message.ErrorMessage

/**
 * Display form of the create screen, with numbers as text (empty when unset) plus validity,
 * loading, done and error state.
 */
data class CreateUiState(
    val name: String?,
    val readyTime: String,
    val goTime: String,
    val restTime: String,
    val numberOfSets: String,
    val selectedIcon: Icon,
    val icons: List<Icon>,
    val isValidForm: Boolean,
    val isDone: Boolean,
    val isLoading: Boolean,
    val errorMessages: List<ErrorMessage>,
)
