/*
 * Callable action that clears the shared flag first, then navigates to the stored route through
 * navigateWithFrequency, passing a lambda that pops the back stack.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.util2.navigateWithFrequency

/** 先清除标志，再导航到目标路由。 */
class ClearFlagAndNavigate(
    private val navController: NavHostController,
    private val route: String,
    private val flagState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        flagState.value = false
        navController.navigateWithFrequency(route) { navController.popBackStack() }
    }
}
