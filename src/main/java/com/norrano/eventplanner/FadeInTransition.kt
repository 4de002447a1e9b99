/*
 * Ignores its scope argument and fades content in from alpha 0 over 350 ms, with no delay and
 * linear easing.
 */
package com.norrano.eventplanner

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

object FadeInTransition : (AnimatedContentTransitionScope<*>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): EnterTransition {
        return fadeIn(animationSpec = tween(350, 0, LinearEasing), initialAlpha = 0f)
    }
}
