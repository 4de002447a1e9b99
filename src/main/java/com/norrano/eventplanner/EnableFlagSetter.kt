package com.norrano.eventplanner

import navigation.NavigationScope

/**
 * Stateless function object: passing it as a (NavigationScope) -> Unit sets the scope's enabled
 * flag to true.
 */
object EnableFlagSetter : (NavigationScope) -> Unit {
    override fun invoke(scope: NavigationScope) { scope.enabled = true }
}
