/*
 * Converts between stored exercise test rows and ExerciseTestResult values, using ExerciseTestDao
 * for every read, insert and delete.
 */
package app.trainingplan

import app.workout.ExerciseTestResult
import app.workout.Exercise
import habitdata.ExerciseTestDao

class ExerciseTestResultLoader(val exerciseDao: ExerciseTestDao) {

    /**
     * Each stored row for the exercise becomes one result holding its date, exercise and maxReps;
     * an exercise with no rows gives an empty list.
     */
    suspend fun loadTestResults(exercise: Exercise): List<ExerciseTestResult> {
        return exerciseDao.getTestResults(exercise).map { 
            ExerciseTestResult(it.date, it.exercise, it.maxReps)
        }
    }

    suspend fun saveTestResult(testResult: ExerciseTestResult) {
        exerciseDao.insert(ExerciseEntity(0, testResult.date, testResult.exercise, testResult.maxReps))
    }

    /** A result has no id, so every stored row with its exercise, date and reps is deleted. */
    suspend fun deleteTestResult(testResult: ExerciseTestResult) {
        // Loads every row for the exercise and matches date and reps in memory, with one delete
        // call per match, so zero matches deletes nothing.
        exerciseDao.getTestResults(testResult.exercise)
            .filter { it.date == testResult.date && it.maxReps == testResult.maxReps }
            .forEach { exerciseDao.delete(it) }
    }
}
