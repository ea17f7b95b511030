/*
 * Loads the test results for one exercise through the adapter's testResultLoader when invoked, and
 * returns them in a successful Result. Loader exceptions are logged and returned as a failure, so
 * callers check the Result instead of catching.
 */
package app.data.repository

import app.logging.LogTrees
import app.workout.Exercise
import app.workout.ExerciseTestResult
import kotlinx.coroutines.CoroutineScope

class GetTestResultsCoroutine(private val repository: ExerciseLocalAdapter, private val query: Exercise) :
    suspend (CoroutineScope) -> Result<List<ExerciseTestResult>> {
    override suspend fun invoke(scope: CoroutineScope): Result<List<ExerciseTestResult>> = try {
        Result.success(repository.testResultLoader.loadTestResults(query))
    } catch (e: Exception) {
        LogTrees.debug(e, "getTestResults()")
        Result.failure(e)
    }
}
