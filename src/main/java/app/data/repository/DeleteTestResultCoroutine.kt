/*
 * Deletes one exercise test result through the adapter's testResultLoader when invoked with a
 * CoroutineScope. Any Exception thrown by the loader is logged and returned as a failed Result.
 */
package app.data.repository

import app.logging.LogTrees
import app.workout.ExerciseTestResult
import kotlinx.coroutines.CoroutineScope

class DeleteTestResultCoroutine(private val repository: ExerciseLocalAdapter, private val testResult: ExerciseTestResult) :
    suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = try {
        repository.testResultLoader.deleteTestResult(testResult)
        Result.success(Unit)
    } catch (e: Exception) {
        LogTrees.debug(e, "deleteTestResult()")
        Result.failure(e)
    }
}
