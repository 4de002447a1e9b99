package com.norrano.eventplanner

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Declares a Long nav argument with no default, so every navigation call must supply it.
 */
object RequiredLongNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.LongType
    }
}
