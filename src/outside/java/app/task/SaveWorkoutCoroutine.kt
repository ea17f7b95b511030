/*
 * Suspends on the store call with name, tag and c2.Short, runs the onSaved callback only for
 * ActionPerformed, then reports elapsed time.
 */
package app.task

import S.Z1_2
import S.c2
import S.s2_2
import app.stats.WorkoutStats
import b0.X_2

class SaveWorkoutCoroutine(
    private val store: Z1_2,
    private val name: String,
    private val tag: String,
    private val stats: WorkoutStats,
    private val onSaved: X_2<() -> Unit>,
    private val onTick: X_2<(Long) -> Unit>,
) {

    suspend fun save() {
        val result = store.a.a(name, tag, c2.Short)
        // Only a tap on the snackbar action runs the callback.
        if (result == s2_2.ActionPerformed) {
            onSaved.value()
        }
        // onTick receives stats.elapsed whatever result came back; if the suspended call throws,
        // neither callback runs.
        onTick.value(stats.elapsed)
    }

}
