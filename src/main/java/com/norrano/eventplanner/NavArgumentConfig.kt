/*
 * Argument builder block that sets the navigation argument's type to Int, so its route value is
 * parsed as an integer.
 */
package com.norrano.eventplanner

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NavArgumentConfig : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) { builder.type = NavType.IntType }
}
