/*
 * Saves a workout via the repository, then posts a WorkoutCreated event to result so the UI can
 * react once saving has finished.
 */
package com.evmerio.tabatatimer.presentation.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmerio.tabatatimer.domain.WorkoutRepository
import com.evmerio.tabatatimer.domain.model.Workout
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CreateViewModel(
    private val repository: WorkoutRepository
) : ViewModel() {

    val result: LiveData<CreateState>
        get() = createResult

    private val createResult = MutableLiveData<CreateState>()

    fun createWorkout(workout: Workout): Job = viewModelScope.launch {
        repository.createWorkout(workout)

        // Reached only after the save returns; if it throws, no event is posted.
        createResult.value = CreateEvent.WorkoutCreated
    }
}
