/*
 * Emits Compose column content for one training week, with id choosing the layout. Id 0 shows a
 * rest-day message and an action button, id 1 shows session progress and the next session date,
 * and any other value shows session, exercise, set and rep totals. All three branches run the same
 * fixed sequence of calls on the composer p1: build the measure policy and modifier, call p1.Y(),
 * call p1.l(factory) or p1.i0() depending on p1.O, make the four node writes, emit the children,
 * and finish with p1.q(true). The branches differ only in arrangement arguments, spacing and
 * children, so an edit to that sequence has to be made in all three.
 */
package app.workout.ui

import F.u_2
import N0.P_2
import X.M2_2
import X.N2_2
import X.l2
import app.workout.common.WorkoutWidgets
import app.workout.TrainingPlan
import app.workout.summary.SummaryRows
import b0.o_2
import java.time.LocalDate

/**
 * Column content for a training week; [id] selects the rest-day, progress or summary layout.
 */
class WorkoutWeekContent(val trainingWeek: TrainingPlan, val id: Int) : Function2<o_2, Int, Unit> {
    override fun invoke(p1: o_2, p2: Int) {
        when (id) {
            0 -> {
                // p1.O() is called in place of building the column only when the low two bits of
                // p2 equal 2 and p1.y() returns true. Any other flag value builds the whole
                // column.
                if ((p2 and 3) == 2 && p1.y()) {
                    p1.O()
                } else {
                    val modifier = n0.p_2.a
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                    // The same 16f value is passed to a_2.l with the column modifier and is used
                    // again in the spacer call just before the action button.
                    val spacing = 16f
                    val columnModifier = androidx.compose.foundation.layout.a_2.l(fillMaxSize, spacing)
                    val measurePolicy = u_2.a(F.j_2.e, n0.c_2.y, p1, 54)
                    val compositeKeyHash = p1.P
                    val localMap = p1.m()
                    val materialized = n0.a_2.c(p1, columnModifier)
                    val factory = M0.j_2.b
                    p1.Y()
                    // p1.O chooses between p1.l(factory) and p1.i0(). The same flag also forces
                    // the key hash write below, even when p1.I() already matches.
                    if (p1.O) {
                        p1.l(factory)
                    } else {
                        p1.i0()
                    }
                    b0.b_2.z(p1, M0.j_2.g, measurePolicy)
                    b0.b_2.z(p1, M0.j_2.f, localMap)
                    val setCompositeKeyHash = M0.j_2.i
                    // The write happens when p1.O is true or when p1.I() differs from the hash
                    // read earlier from p1.P. For example, if both hold 42 and p1.O is false,
                    // s1.e_2.A is skipped.
                    if (p1.O || p1.I() != compositeKeyHash) {
                        s1.e_2.A(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
                    }
                    b0.b_2.z(p1, M0.j_2.d, materialized)
                    val typographyLocal = N2_2.a
                    // The title and the body each read the typography local from the composer
                    // separately and pass the same arguments apart from the text and the style
                    // object.
                    val titleStyle = (p1.k(typographyLocal) as M2_2).e
                    l2.b("No Workout Today", null, 0L, 0L, null, 0L, i1.k(3), 0L, 0, false, 0, 0, titleStyle, p1, 6, 0,
                        65022)
                    F.c_2.c(p1, androidx.compose.foundation.layout.c_2.d(modifier, 8f))
                    val bodyStyle = (p1.k(typographyLocal) as M2_2).j
                    l2.b("Take a rest day and prepare for your next session", null, 0L, 0L, null, 0L, i1.k(3),
                        0L, 0, false, 0, 0, bodyStyle, p1, 6, 0, 65022)
                    F.c_2.c(p1, androidx.compose.foundation.layout.c_2.d(modifier, spacing))
                    // The week is handed to the action button unchanged. The 32f spacer after it
                    // is the last child before p1.q(true).
                    WorkoutWidgets.WeekActionButton(trainingWeek, null, p1, 0)
                    F.c_2.c(p1, androidx.compose.foundation.layout.c_2.d(modifier, 32f))
                    p1.q(true)
                }

            }
            1 -> {
                if ((p2 and 3) == 2 && p1.y()) {
                    p1.O()
                } else {
                    val modifier = n0.p_2.a
                    val columnModifier = androidx.compose.foundation.layout.a_2.l(modifier, 16f)
                    val measurePolicy = u_2.a(F.j_2.g(8f), n0.c_2.x, p1, 6)
                    val compositeKeyHash = p1.P
                    val localMap = p1.m()
                    val materialized = n0.a_2.c(p1, columnModifier)
                    val factory = M0.j_2.b
                    p1.Y()
                    if (p1.O) {
                        p1.l(factory)
                    } else {
                        p1.i0()
                    }
                    b0.b_2.z(p1, M0.j_2.g, measurePolicy)
                    b0.b_2.z(p1, M0.j_2.f, localMap)
                    val setCompositeKeyHash = M0.j_2.i
                    if (p1.O || p1.I() != compositeKeyHash) {
                        s1.e_2.A(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
                    }
                    b0.b_2.z(p1, M0.j_2.d, materialized)
                    l2.b(P_2.p("Week ", trainingWeek.weekNumber, " Progress"), null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, (p1.k(N2_2.a) as M2_2).h, p1, 0, 0, 65534)
                    F.c_2.c(p1, androidx.compose.foundation.layout.c_2.d(modifier, 4f))
                    val sessions = trainingWeek.sessions
                    // Sessions dated before today count as done
                    val completed = sessions.count { it.date < LocalDate.now() }
                    // Four sessions with one dated before today give "1/4". A week with no
                    // sessions gives "0/0".
                    val progress = "$completed/${sessions.size}"
                    WorkoutWidgets.ProgressLabel(progress, null, p1, 6)
                    // The first session strictly after today is taken in list order, so a session
                    // dated today is neither counted as done nor shown as next. When no session is
                    // later, no line is emitted.
                    val nextSession = sessions.firstOrNull { it.date > LocalDate.now() }
                    // p1.U and the p1.q(false) below always run as a pair around the optional
                    // line, whether or not nextSession is null, and p1.q(true) then follows for
                    // the column.
                    p1.U(458226693)
                    if (nextSession != null) {
                        l2.b("Next session: " + nextSession.date, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (p1.k(N2_2.a) as M2_2).l, p1, 0, 0, 65534)
                    }
                    p1.q(false)
                    p1.q(true)
                }
            }
            else -> {
                if ((p2 and 3) == 2 && p1.y()) {
                    p1.O()
                } else {
                    val modifier = n0.p_2.a
                    val columnModifier = androidx.compose.foundation.layout.a_2.l(modifier, 16f)
                    val measurePolicy = u_2.a(F.j_2.g(8f), n0.c_2.x, p1, 6)
                    val compositeKeyHash = p1.P
                    val localMap = p1.m()
                    val materialized = n0.a_2.c(p1, columnModifier)
                    val factory = M0.j_2.b
                    p1.Y()
                    if (p1.O) {
                        p1.l(factory)
                    } else {
                        p1.i0()
                    }
                    b0.b_2.z(p1, M0.j_2.g, measurePolicy)
                    b0.b_2.z(p1, M0.j_2.f, localMap)
                    val setCompositeKeyHash = M0.j_2.i
                    if (p1.O || p1.I() != compositeKeyHash) {
                        s1.e_2.A(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
                    }
                    b0.b_2.z(p1, M0.j_2.d, materialized)
                    l2.b("Week Summary", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (p1.k(N2_2.a) as M2_2).h,
                        p1, 6, 0, 65534)
                    F.c_2.c(p1, androidx.compose.foundation.layout.c_2.d(modifier, 4f))
                    val sessions = trainingWeek.sessions
                    // Each StatRow receives a label and its count as a string, so a week without
                    // sessions shows four rows of 0.
                    SummaryRows.StatRow("Total Sessions", sessions.size.toString(), null, p1, 6)
                    val totalExercises = sessions.sumOf { it.exercises.size }
                    SummaryRows.StatRow("Total Exercises", totalExercises.toString(), null, p1, 6)
                    // Sets are counted as the size of each exercise's sets list, while reps add
                    // each exercise's reps value once rather than once per set. For example, two
                    // sessions with 3 and 2 exercises, each having 4 sets and reps 10, give 5
                    // exercises, 20 sets and 50 reps.
                    val totalSets = sessions.sumOf { session -> session.exercises.sumOf { it.sets.size } }
                    SummaryRows.StatRow("Total Sets", totalSets.toString(), null, p1, 6)
                    val totalReps = sessions.sumOf { session -> session.exercises.sumOf { it.reps } }
                    SummaryRows.StatRow("Total Reps", totalReps.toString(), null, p1, 6)
                    p1.q(true)
                }

            }

        }
    }
}
