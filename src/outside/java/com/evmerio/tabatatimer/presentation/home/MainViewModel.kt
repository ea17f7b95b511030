/*
 * Exposes the workout list as LiveData fed from a repository flow, and runs the delete,
 * review-request and stats-loading calls in viewModelScope so they are cancelled when the
 * ViewModel is cleared. Workout stats hold no value until refreshWorkoutsCount loads them.
 */
package com.evmerio.tabatatimer.presentation.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.evmerio.tabatatimer.domain.StatsRepository
import com.evmerio.tabatatimer.domain.WorkoutRepository
import com.evmerio.tabatatimer.domain.model.Workout
import com.evmerio.tabatatimer.domain.model.WorkoutStats
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MainViewModel(
    private val repository: WorkoutRepository,
    private val statsRepository: StatsRepository
) : ViewModel() {

    /**
     * The liveData builder runs this block while the LiveData has active observers, re-emitting
     * every list the flow produces.
     */
    val workouts = liveData {
        repository.getWorkouts()
            .onEach {

            }
            .catch {
                // A failure ends collection after printing; observers keep the last list emitted.
                it.printStackTrace()
            }
            .collect {
                emit(it)
            }
    }

    fun getWorkoutStats(): LiveData<WorkoutStats> = workoutStats

    private val workoutStats = MutableLiveData<WorkoutStats>()

    fun addReviewRequested() {
        viewModelScope.launch {
            statsRepository.addReviewRequested()
        }
    }

    fun deleteWorkout(workout: Workout) {
        viewModelScope.launch {
            repository.deleteWorkout(workout)
        }
    }

    fun refreshWorkoutsCount() {
        viewModelScope.launch {
            workoutStats.value = statsRepository.getWorkoutStats()
        }
    }
}
