/*
 * Maps each Exercise to its string resource and resolves that resource to text during composition.
 */
package app.workout

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melrelia.tabits.R

/** The string resource naming [exercise]. */
fun exerciseNameRes(exercise: Exercise): Int = when (exercise) {
    // The when has no else branch, so each new Exercise value must get its resource here or this
    // stops compiling.
    Exercise.PUSH_UP -> R.string.exercise_push_up
    Exercise.PULL_UP -> R.string.exercise_pull_up
    Exercise.SQUAT -> R.string.exercise_squat
    Exercise.DIP -> R.string.exercise_dip
}

/** The display name of [exercise]. */
@Composable
fun exerciseName(exercise: Exercise): String = stringResource(exerciseNameRes(exercise))
