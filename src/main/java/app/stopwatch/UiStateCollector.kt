/*
 * Bridges a flow to one of two screens. emit casts target and value to the types of the branch
 * that kind selects, so a mismatched pair fails with a ClassCastException. The TV branch rebuilds
 * the whole item list of the workouts section on each state, and the login branch turns an
 * authentication result into a change of the view model's uiState.
 */
package app.stopwatch

import android.view.View
import app.breathing.state.BreathingTimer
import app.home.items.BreathingTechniqueItem
import app.home.items.WorkoutItem
import app.login.HabitSyncCoroutine
import app.login.LoginViewModel
import app.task.UiCallback
import app.user.User
import com.google.firebase.auth.AuthResult
import com.melrelia.tabits.presentation.home.tv.TvHomeActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import tv.home2.TvHomeClickAction
import tv.home2.TvHomeUiState

/**
 * Shows each emitted value on its screen; [kind] names the screen. 12: the TV home grid (the
 * shimmer while loading, then a card per workout and per breathing technique). Any other kind: the
 * login screen takes the sign-in's result: on success the user's habits are synced first, then the
 * signed-in user is shown; on failure the error's message is added and the screen stops loading.
 */
class UiStateCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    /**
     * Any kind other than 12 takes the login branch, so kind 0 here selects it.
     */
    constructor(viewModel: LoginViewModel) : this(viewModel, 0)

    override suspend fun emit(value: Any?) {
        when (kind) {
            12 -> {
                val activity = target as TvHomeActivity
                val state = value as TvHomeUiState
                activity.binding.shimmerLayout.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                val workouts = state.workoutTimers.map {
                    // Each workout card gets two click actions that differ only in their last
                    // argument, 0 and 1.
                    WorkoutItem(it, activity.columns, TvHomeClickAction(activity, it, 0), TvHomeClickAction(activity, it, 1))
                }
                val breathing = state.breathingTimers.map {
                    BreathingTechniqueItem(it as BreathingTimer, activity.columns, UiCallback(17, activity, null))
                }
                // Workout cards always come before breathing cards in the list.
                activity.workoutsSection.update(workouts + breathing)
            }
            else -> {
                val viewModel = target as LoginViewModel
                @Suppress("UNCHECKED_CAST")
                val firebaseUser = (value as Result<AuthResult>).getOrElse { error ->
                    viewModel.uiState.update {
                        it.copy(loading = false, errorMessages = it.errorMessages + (error.message ?: error.toString()))
                    }
                    // Returns from emit, so a failed sign-in neither syncs habits nor sets a user.
                    return
                }.user
                HabitSyncCoroutine(viewModel)()
                viewModel.uiState.update {
                    // A result with no user leaves user null; a missing display name or email
                    // becomes an empty string.
                    it.copy(
                        user = firebaseUser?.let { user ->
                            User(user.uid, user.displayName ?: "", user.email ?: "", user.isAnonymous, null)
                        },
                        loading = false,
                    )
                }
            }
        }
    }
}
