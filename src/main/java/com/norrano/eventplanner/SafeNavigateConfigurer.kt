/*
 * Sets launchSingleTop so navigating to the current top destination reuses it instead of stacking
 * a duplicate.
 */
package com.norrano.eventplanner

import androidx.navigation.NavOptionsBuilder

internal object SafeNavigateConfigurer : (NavOptionsBuilder) -> Unit {
    override fun invoke(scope: NavOptionsBuilder) {
        scope.launchSingleTop = true
    }
}
