/*
 * Hosts the workout onboarding screens and wires their callbacks to the activity's view model.
 * State flows one way: the screen draws the view model's uiState and reports each input through
 * callback objects built over the same view model. Both going back and completing close the
 * activity.
 */
package com.melrelia.tabits.workouts.ui.onboarding

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.exercise.ExerciseUpdateLambda
import app.exercise.FormStateLambda
import app.theme.AppTheme
import app.workout.onboarding.WorkoutOnboardingViewModel
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import screens.OnboardingScreens

/**
 * The workout onboarding: choose exercises, record their max reps, set goals and finish, which
 * saves the profile and the first week's plan; the activity closes once that is done.
 */
@AndroidEntryPoint
class WorkoutOnboardingActivity : BaseActivity() {
    /**
     * Scoped to this activity, so the same instance and its form state survive configuration
     * changes.
     */
    val viewModel: WorkoutOnboardingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme(false) {
                val state by viewModel.uiState.collectAsState()
                val vm = viewModel
                OnboardingScreens.WorkoutOnboardingScreen(
                    state = state,
                    onToggleExercise = remember(vm) { ExerciseUpdateLambda(vm, 0) },
                    onMaxRepsChange = remember(vm) { ExerciseUpdateLambda(vm, 1) },
                    onGoalChange = remember(vm) { ExerciseUpdateLambda(vm, 2) },
                    onBack = ::finish,
                    onNext = remember(vm) { FormStateLambda(vm, 0) },
                    onFinish = remember(vm) { FormStateLambda(vm, 1) },
                    onComplete = ::finish,
                    onErrorShown = remember(vm) { FormStateLambda(vm, 2) },
                )
            }
        }
    }
}
