/*
 * Fades a leaving destination out over 250 ms with linear easing and no delay, without looking at
 * the transition scope.
 */
package com.norrano.eventplanner

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

object NavHostFadeOutAltLambda : (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> @JvmSuppressWildcards ExitTransition {
    override fun invoke(transition: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Opacity falls at a constant rate, reaching half at about 125 ms and zero at 250 ms.
        return fadeOut(animationSpec = tween(
            durationMillis = 250,
            delayMillis = 0,
            easing = LinearEasing
        )
        )
    }
}
