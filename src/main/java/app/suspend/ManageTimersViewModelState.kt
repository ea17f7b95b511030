/*
 * View-model state whose four fields toTimersUiState copies unchanged into a ManageTimersUiState.
 */
package app.suspend

data class ManageTimersViewModelState(
    val timers: List<*>,
    val icons: List<*>,
    val isLoading: Boolean,
    val errorMessages: List<*>
) {
    fun toTimersUiState() = ManageTimersUiState(
        timers = timers,
        icons = icons,
        isLoading = isLoading,
        errorMessages = errorMessages
    )
}
