package com.norrano.eventplanner

import androidx.navigation.NavOptionsBuilder

/**
 * Nav options block that sets only launchSingleTop, so the top destination is not stacked twice.
 */
internal object RestoreStateOptionsSetter : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(scope: NavOptionsBuilder) { scope.launchSingleTop = true }
}
