/*
 * Saves one exercise test result through the adapter's testResultLoader when invoked. Success
 * carries Unit; any Exception is logged and returned as a failed Result instead of propagating.
 */
package app.data.repository

import app.logging.LogTrees
import app.workout.ExerciseTestResult
import kotlinx.coroutines.CoroutineScope

class SaveTestResultCoroutine(private val repository: ExerciseLocalAdapter, private val testResult: ExerciseTestResult) :
    suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = try {
        repository.testResultLoader.saveTestResult(testResult)
        Result.success(Unit)
    } catch (e: Exception) {
        LogTrees.debug(e, "saveTestResult()")
        Result.failure(e)
    }
}
