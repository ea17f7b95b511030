/*
 * Saves the selected page number on the IO dispatcher, then copies it into settings state, so the
 * state changes only after the save returns.
 */
package app.settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun loadPage(viewModel: SettingsViewModel, pageNumber: Int) {
    withContext(Dispatchers.IO) {
        viewModel.settingsRepository.saveSelectedPageNum(pageNumber)
    }
    viewModel.state.update {
        it.copy(
            selectedPageNum = pageNumber
        )
    }
}
