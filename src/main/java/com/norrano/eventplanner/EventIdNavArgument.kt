/*
 * Nav argument setup that declares a Long argument defaulting to -1 when it is absent.
 */
package com.norrano.eventplanner

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object EventIdNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.LongType
        builder.defaultValue = -1L
    }
}
