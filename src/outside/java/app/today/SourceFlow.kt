/*
 * Implements Flow by switching on a kind fixed at construction. Kinds 0, 1 and 3 collect a source
 * flow through a MappingCollector built with different arguments. Kind 2 hands an array of flows
 * to rc.c_2.a, kind 4 emits the source as one value, and every other kind runs the source as a
 * collector block.
 */
package app.today

import app.combine.CombineStep
import app.flow.MappingCollector
import app.util.FlowArrayFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// What collecting does depends on [kind]: mapping an upstream flow, combining an array of flows,
// emitting a single value or running a collector block.
class SourceFlow(
    private val source: Any?,
    private val kind: Int,
) : Flow<Any?> {

    /**
     * Fixes kind at 5, which reaches the else branch and runs the block inside flow { }.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 5)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as Flow<Any?>).collect(MappingCollector(collector, 5))

            1 -> (source as Flow<Any?>).collect(MappingCollector(collector, 12))

            2 -> {
                val flows = source as Array<Flow<Any?>>
                // The call may return at once or suspend, and collect resumes only once the passed
                // continuation is resumed.
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    rc.c_2.a(
                        continuation,
                        FlowArrayFactory(flows, 11),
                        CombineStep(3, null, 2),
                        collector,
                        flows
                    )
                }
            }

            3 -> (source as Flow<Any?>).collect(MappingCollector(collector, 20))

            // The source is emitted unchanged, null included.
            4 -> collector.emit(source)
            else -> flow(source as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
        }
    }
}
