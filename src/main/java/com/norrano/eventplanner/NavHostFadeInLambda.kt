/*
 * Fades an entering destination in over 350 ms with linear easing and no delay, whatever the
 * transition scope contains.
 */
package com.norrano.eventplanner

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

object NavHostFadeInLambda : (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> @JvmSuppressWildcards EnterTransition {
    override fun invoke(transition: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Linear easing means opacity grows evenly, about two sevenths of full at 100 ms.
        return fadeIn(animationSpec = tween(
            durationMillis = 350,
            delayMillis = 0,
            easing = LinearEasing
        ))
    }
}
