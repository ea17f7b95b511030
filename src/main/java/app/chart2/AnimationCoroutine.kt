package app.chart2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that restarts [animation] at 0 and animates it to 1.
 *
 * @property animation The value to be animated.
 * @property target The [AnimationSpec] used to animate to 1.
 */
class AnimationCoroutine(
    val animation: Animatable<Float, AnimationVector1D>,
    val target: AnimationSpec<Float>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The snap comes first so that each run starts from 0 even while an earlier animation is still
     * in progress.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Jump back to the start, then run the animation to the end.
        animation.snapTo(0.0f)
        animation.animateTo(1.0f, target)
    }
}
