package com.norrano.eventplanner

import androidx.navigation.NavHostController
import app.util2.NoOpRouteBuilder
import app.util2.navigateSafely
import kotlin.jvm.internal.Lambda

class GiverDetailNavLambda(
    private val navController: NavHostController
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(giverId: String) {
        // Remember the tab on the gift screen's own entry so it reopens on it when coming back
        navController.currentBackStackEntry
            ?.savedStateHandle
            ?.set("giftRestoreTab", 1)
        navController.navigateSafely(
            "giver_detail/" + giverId,
            NoOpRouteBuilder.INSTANCE
        )
    }
}
