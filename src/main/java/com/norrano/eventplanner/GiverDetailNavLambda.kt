package com.norrano.eventplanner

import androidx.navigation.NavHostController
import app.util2.NoOpRouteBuilder
import app.util2.navigateSafely
import kotlin.jvm.internal.Lambda

class GiverDetailNavLambda(
    private val navController: NavHostController
) : Lambda<Unit>(1), (String) -> Unit {
    /**
     * If there is no previous entry, the tab write is skipped and navigation still happens.
     */
    override fun invoke(giverId: String) {
        // Remember the tab so the gift screen reopens on it when coming back
        navController.previousBackStackEntry
            ?.savedStateHandle
            ?.set("giftRestoreTab", 1)
        navController.navigateSafely(
            "giver_detail/" + giverId,
            NoOpRouteBuilder.INSTANCE
        )
    }
}
