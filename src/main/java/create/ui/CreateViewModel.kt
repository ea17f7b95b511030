/*
 * Holds the create form as a CreateViewModelState in a MutableStateFlow and exposes its
 * CreateUiState mapping as uiState. On construction it loads icons on the IO dispatcher and
 * selects the first one. The name setters write into the same flow. saveWorkout delegates to
 * SaveWorkoutCoroutine, which reads and updates mutableState and uses repository and
 * analyticsManager through this instance.
 */
package create.ui

import analytics.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.platform.ServiceFactory
import app.workout2.WorkoutRepository
import com.melrelia.tabits.R
import icons.Icon
import icons.IconCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateViewModel(
    private val interactor: ServiceFactory,
    internal val repository: WorkoutRepository,
    internal val analyticsManager: AnalyticsLogger,
) : ViewModel() {
    /**
     * The form starts with 10 ready, 20 go, 10 rest and 8 sets, and a fixed icon that is used
     * until getIcons returns.
     */
    internal val mutableState =
        MutableStateFlow(
            CreateViewModelState(
                name = null,
                readyTime = 10,
                goTime = 20,
                restTime = 10,
                numberOfSets = 8,
                selectedIcon = Icon("ic_workout_1", R.drawable.ic_workout_1, R.string.cd_icon_workout, IconCategory.MAN),
                icons = emptyList(),
                isDone = false,
                isLoading = false,
                errorMessages = listOf(),
            ),
        )
    /**
     * Eager sharing starts the mapping immediately in viewModelScope, and the initial value is
     * computed synchronously, so collectors always get a mapped state.
     */
    val uiState =
        mutableState
            .map {
                it.toUiState()
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = mutableState.value.toUiState(),
            )

    init {
        viewModelScope.launch {
            val icons =
                withContext(Dispatchers.IO) {
                    interactor.getIcons()
                }
            mutableState.update {
                it.copy(
                    selectedIcon = icons.first(),
                    icons = icons,
                )
            }
        }
    }

    fun setName(name: String) {
        mutableState.update {
            it.copy(name = name)
        }
    }

    /** Seeds the name (the screen passes its default title) while none is set yet. */
    fun initName(name: String) {
        mutableState.update {
            // update may rerun this lambda against the latest state, so a name set in between is
            // kept rather than overwritten.
            if (it.name == null) it.copy(name = name) else it
        }
    }

    /** Saves the form as a workout (the configure screen's save button). */
    suspend fun saveWorkout() = SaveWorkoutCoroutine(this)()
}
