/*
 * Exit transition used by navigation that fades the leaving screen out.
 */
package com.norrano.eventplanner

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

object FadeOutTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // A 250 ms linear fade, so opacity falls at a constant rate to zero with no easing curve.
        return fadeOut(tween(250, easing = LinearEasing))
    }
}
