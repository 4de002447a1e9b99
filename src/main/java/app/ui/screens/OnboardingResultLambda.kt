/*
 * Result callback that navigates to kid_onboarding only when given false, asking for a single-top
 * launch so repeats don't stack copies.
 */
package app.ui.screens

import androidx.navigation.NavController
import app.util2.navigateSafely

class OnboardingResultLambda(
    private val navController: NavController
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (!it) {
            navController.navigateSafely("kid_onboarding") { launchSingleTop = true }
        }
    }
}
