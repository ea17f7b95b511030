/*
 * Four-field read-only snapshot built by ManageTimersViewModelState.toTimersUiState.
 */
package app.suspend

data class ManageTimersUiState(
    val timers: List<*>,
    val icons: List<*>,
    val isLoading: Boolean,
    val errorMessages: List<*>
)
