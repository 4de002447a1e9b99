/*
 * Adapts a composable that takes only an entry to the animated content signature the navigation
 * graph expects, dropping the animation scope and rendering the wrapped content.
 */
package com.norrano.eventplanner

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

class FadeComposableWrapper(
    private val content: @Composable (NavBackStackEntry) -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        content(backStackEntry)
    }
}
