/*
 * Suspends the caller until the animator reaches its end value of 1f, driven by the animation
 * spec.
 */
package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

/**
 * Animates [animator] to `1f` using [animationSpec].
 */
internal suspend fun chartAnimationJob(animator: Animatable<Float, AnimationVector1D>, animationSpec: AnimationSpec<Float>) {
    animator.animateTo(1f, animationSpec)
}
