package com.norrano.eventplanner

import androidx.navigation.NavOptionsBuilder

/**
 * Stateless function object: passing it as a (NavOptionsBuilder) -> Unit sets the builder's launchSingleTop
 * flag to true.
 */
object EnableFlagSetter : (NavOptionsBuilder) -> Unit {
    override fun invoke(scope: NavOptionsBuilder) { scope.launchSingleTop = true }
}
