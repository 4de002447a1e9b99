/*
 * Destination content for the kid onboarding screen. It hands over the captured controller and
 * KidViewModel, so it works on the same view model instance as any other kid route given it.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.KidViewModel
import app.ui.screens.KidOnboardingScreen
import kotlin.jvm.internal.Lambda

class KidListRouteLambda(
    private val navController: NavHostController,
    private val kidViewModel: KidViewModel
) : Lambda<Unit>(3), @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        KidOnboardingScreen(navController, kidVM = kidViewModel)
    }
}
