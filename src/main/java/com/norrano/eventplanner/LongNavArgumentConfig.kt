/*
 * Argument builder callback that types a navigation argument as Long, so its route value is parsed
 * with NavType.LongType.
 */
package com.norrano.eventplanner

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object LongNavArgumentConfig : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.LongType
    }
}
