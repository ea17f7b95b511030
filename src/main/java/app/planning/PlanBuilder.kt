package app.planning

import app.data.repository.TrainingPlanRepository
import app.workout.TrainingPlan
import java.time.LocalDate

/**
 * Week [week] of a programme of [weeks] weeks that takes each exercise (keyed by name) from its
 * max reps to its goal. The week's sessions are built by [TrainingPlanRepository.generatePlan]
 * from the reps the exercise should reach by the end of that week ([weekTarget]).
 */
fun buildPlan(
    repository: TrainingPlanRepository,
    maxReps: Map<String, Int>,
    weeks: Int,
    goals: Map<String, Int> = emptyMap(),
    week: Int = 1,
    startDate: LocalDate = LocalDate.now(),
): TrainingPlan {
    require(weeks > 0) { "weeks must be positive: $weeks" }
    val targets = maxReps.mapValues { (name, max) -> weekTarget(max, goals[name], weeks, week) }
    return repository.generatePlan(targets, week, startDate)
}

/**
 * The reps to reach by the end of week [week] of [weeks]: equal steps from [maxReps] up to [goal],
 * rounded down, the goal itself from the last week on. Without a goal above the max reps, the max
 * reps stand.
 */
fun weekTarget(maxReps: Int, goal: Int?, weeks: Int, week: Int): Int {
    if (goal == null || goal <= maxReps) return maxReps
    val weeksDone = week.coerceIn(1, weeks)
    return maxReps + (goal - maxReps) * weeksDone / weeks
}
