/*
 * Declares a navigation argument as a Long with a default of -1, so a route that omits it still
 * resolves to -1.
 */
package com.norrano.eventplanner

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object LongArgumentLambda : (@JvmSuppressWildcards NavArgumentBuilder) -> @JvmSuppressWildcards Unit {
    override fun invoke(argument: NavArgumentBuilder) {
        argument.apply {
            type = NavType.LongType
            defaultValue = -1L  // 기본값 제공
        }
    }
}
