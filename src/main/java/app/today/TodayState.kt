package app.today

/** What the Workouts tab shows. */
sealed class TodayState

/** No active plan and none to offer: the tab offers to set one up. */
data object NoPlanState : TodayState()

/**
 * An error first; with an active plan, today's session (done once a completed session names it),
 * the finished week once no session is dated today or later, or the plan on a rest day; without
 * one, the plan built from the profile's max reps, or the set-up offer.
 */
fun UiState.toTodayState(): TodayState {
    error?.let { return ErrorState(it) }
    /**
     * An active plan wins over a generated one; a generated plan shows only when none is active.
     */
    val plan = activePlan ?: return generatedPlan?.let { PlanReadyState(it) } ?: NoPlanState
    plan.sessions.firstOrNull { it.date == today }?.let { session ->
        return TodaySessionState(session, completedSessions.any { it.sessionId == session.id })
    }
    /**
     * A plan whose sessions are all dated before today counts as a finished week, whether or not
     * they were done.
     */
    if (plan.sessions.none { !it.date.isBefore(today) }) return WeekCompleteState(plan)
    return IdleState(plan)
}
