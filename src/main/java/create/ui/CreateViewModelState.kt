/*
 * Raw form state whose nullable numbers mean an unset field; toUiState turns it into CreateUiState
 * text and decides form validity.
 */
package create.ui

import icons.Icon
import app.message.ErrorMessage

internal data class CreateViewModelState(
    val name: String?,
    val readyTime: Int?,
    val goTime: Int?,
    val restTime: Int?,
    val numberOfSets: Int?,
    val selectedIcon: Icon,
    val icons: List<Icon>,
    val isDone: Boolean,
    val isLoading: Boolean,
    val errorMessages: List<ErrorMessage>,
) {
    fun toUiState(): CreateUiState {
        // Valid only when the name has non-whitespace text and every number is set and in range,
        // with only rest allowed to be 0: restTime 0 passes, but readyTime 0 or numberOfSets 1001
        // fails.
        val isValidForm = name != null && name.isNotBlank() &&
            readyTime != null && readyTime in 1..180 &&
            goTime != null && goTime in 1..180 &&
            restTime != null && restTime in 0..180 &&
            numberOfSets != null && numberOfSets in 1..1000
        return CreateUiState(
            name = name,
            readyTime = readyTime?.toString() ?: "",
            goTime = goTime?.toString() ?: "",
            restTime = restTime?.toString() ?: "",
            numberOfSets = numberOfSets?.toString() ?: "",
            selectedIcon = selectedIcon,
            icons = icons,
            isValidForm = isValidForm,
            isDone = isDone,
            isLoading = isLoading,
            errorMessages = errorMessages,
        )
    }
}
