package app.workout2

import app.callbacks.Callbacks
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a single list that holds one new [Callbacks] item.
 */
suspend fun getSeedWorkouts(collector: FlowCollector<List<Callbacks>>) {
    // Emits exactly one list and then completes.
    collector.emit(listOf(Callbacks()))
}
