/*
 * Declares a navigation argument as a String defaulting to "0", so an omitted value still parses
 * to the number 0.
 */
package com.norrano.eventplanner

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object StringArgumentLambda : (@JvmSuppressWildcards NavArgumentBuilder) -> @JvmSuppressWildcards Unit {
    override fun invoke(argument: NavArgumentBuilder) {
        argument.apply {
            type = NavType.StringType
            defaultValue = "0"  // 기본값 제공
        }
    }
}
