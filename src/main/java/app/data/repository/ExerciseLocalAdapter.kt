/*
 * Runs each test-result loader call on the IO dispatcher and turns any exception it throws into a
 * failed Result, so callers never see it thrown.
 */
package app.data.repository

import app.workout.ExerciseTestResult
import app.workout.Exercise
import app.trainingplan.ExerciseTestResultLoader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExerciseLocalAdapter(val testResultLoader: ExerciseTestResultLoader) {

    /**
     * Fixed to the IO dispatcher, so loader calls run off the caller's thread.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun deleteTestResult(testResult: ExerciseTestResult): Result<Unit> {
        return withContext(dispatcher) {
            runCatching { testResultLoader.deleteTestResult(testResult) }
        }
    }

    /**
     * A loader failure gives a failed Result, not an empty list.
     */
    suspend fun getTestResults(exercise: Exercise): Result<List<ExerciseTestResult>> {
        return withContext(dispatcher) {
            runCatching { testResultLoader.loadTestResults(exercise) }
        }
    }

    suspend fun saveTestResult(testResult: ExerciseTestResult): Result<Unit> {
        return withContext(dispatcher) {
            runCatching { testResultLoader.saveTestResult(testResult) }
        }
    }
}
