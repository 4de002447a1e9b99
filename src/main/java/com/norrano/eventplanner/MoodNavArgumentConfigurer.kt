/*
 * Sets a navigation argument's type to StringType, so its route value is delivered as text.
 */
package com.norrano.eventplanner

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object MoodNavArgumentConfigurer : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
