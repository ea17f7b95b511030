package app.errors

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The ids of the errors a banner shows. */
data class ErrorBannerUiState(val errorIds: List<String>)

/** Holds the errors a banner shows; dismissing one drops its id (ScreenActionHandler kind 25). */
class ErrorBannerViewModel : ViewModel() {
    val uiState = MutableStateFlow(ErrorBannerUiState(emptyList()))
}
