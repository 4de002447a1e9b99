/*
 * Fades an entering destination in linearly over 350 ms with no delay; the transition scope it
 * receives is not consulted.
 */
package com.norrano.eventplanner

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

object ComposableFadeInAltLambda : (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> @JvmSuppressWildcards EnterTransition {
    override fun invoke(transition: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // With linear easing, opacity rises at a constant rate, so the screen is half visible at
        // about 175 ms.
        return fadeIn(animationSpec = tween(
            durationMillis = 350,
            delayMillis = 0,
            easing = LinearEasing
        ))
    }
}
