/*
 * Runs the upstream collection that feeds a shared state flow, with the sharing strategy deciding
 * when it starts. Eagerly collects into the mutable state at once. Lazily waits until the
 * subscription count goes above zero, then collects. Any other strategy turns subscription counts
 * into commands and passes each distinct command to a ShareCollectBlock through produceChannel.
 */
package app.flow

internal class ShareInCoroutine(
    private val startStrategy: SharingStarted,
    private val collector: Flow<Any?>,
    private val mutableState: MutableStateFlow<Any?>,
    private val initialValue: Any?
) {

    suspend fun run() {
        when {
            // Strategies are compared by identity, so only these exact instances take the first
            // two branches.
            startStrategy === SharingStarted.Eagerly -> {
                collector.collect(mutableState)
            }
            startStrategy === SharingStarted.Lazily -> {
                // Wait for the first subscriber before collecting.
                mutableState.subscriptionCount.suspendUntil {
                    it > 0
                }
                collector.collect(mutableState)
            }
            else -> {
                // Each new distinct command cancels the block started for the previous one.
                startStrategy.command(mutableState.subscriptionCount)
                    .distinctUntilChanged()
                    .produceChannel(ShareCollectBlock(collector, mutableState, initialValue))
                    .buffer(0)
                    .collect {}
            }
        }
    }
}
