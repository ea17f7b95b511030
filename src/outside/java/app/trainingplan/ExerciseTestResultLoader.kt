package app.trainingplan

import app.workout.ExerciseTestResult
import app.workout.Exercise

class ExerciseTestResultLoader(val exerciseDao: ExerciseDao) {

    /**
     * Each stored result becomes an ExerciseTestResult; an empty stored list gives an empty list.
     */
    suspend fun loadTestResults(exercise: Exercise): List<ExerciseTestResult> {
        return exerciseDao.getTestResults(exercise).map { 
            ExerciseTestResult(it.reps, it.date, it.isUserSet)
        }
    }
}
