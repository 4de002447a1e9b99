package app.ui.screens

import app.util2.SafeNavigation
import navigation.NavController

class OnboardingResultLambda(
    private val navController: NavController
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Onboarding is opened only on a false result; true does nothing.
        if (!it) {
            SafeNavigation.navigateSafely(navController, "kid_onboarding", KidOnboardingNavOptions.INSTANCE)
        }
    }
}
