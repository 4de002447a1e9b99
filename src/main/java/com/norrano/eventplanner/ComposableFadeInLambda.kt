/*
 * Fades an entering destination in over 350 ms at a constant rate with no delay, whatever the
 * transition scope holds.
 */
package com.norrano.eventplanner

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

object ComposableFadeInLambda : (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> @JvmSuppressWildcards EnterTransition {
    override fun invoke(transition: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The 350 ms fade-in runs 100 ms longer than the 250 ms fade-outs in this package, so the
        // entering screen finishes last.
        return fadeIn(animationSpec = tween(
            durationMillis = 350,
            delayMillis = 0,
            easing = LinearEasing
        ))
    }
}
