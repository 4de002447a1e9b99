package com.norrano.eventplanner

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Declares a String nav argument with no default value, which makes it required.
 */
object StringNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
