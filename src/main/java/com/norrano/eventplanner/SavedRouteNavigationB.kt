package com.norrano.eventplanner

import m1.a1_2
import m1.w0_2
import m1.z0_2

internal class SavedRouteNavigationB(private val navController: w0_2) : Function1<a1_2, Unit> {
    override fun invoke(scope: a1_2) {
        // Falls back to "home" when n is null.
        val currentRoute = navController.j().n ?: "home"
        scope.b(currentRoute, z0_2.a)
    }
}
