/*
 * Returns whether the prompt should be shown, by asking the view model's timer repository.
 */
package tv.home2

import kotlinx.coroutines.CoroutineScope

internal class TimerCollectCoroutine(
    private val viewModel: TvHomeViewModel
) : suspend (CoroutineScope) -> Boolean {
    override suspend operator fun invoke(scope: CoroutineScope): Boolean {
        return viewModel.timerRepository.shouldShowPrompt()
    }
}
