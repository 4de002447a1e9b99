/*
 * Fades a leaving destination out linearly over 250 ms with no delay, ignoring the transition
 * scope argument.
 */
package com.norrano.eventplanner

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

object ComposableFadeOutLambda : (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> @JvmSuppressWildcards ExitTransition {
    override fun invoke(transition: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // At 250 ms this ends 100 ms before the 350 ms fade-ins in this package, so both screens
        // overlap while partly transparent.
        return fadeOut(animationSpec = tween(
            durationMillis = 250,
            delayMillis = 0,
            easing = LinearEasing
        )
        )
    }
}
