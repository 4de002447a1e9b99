/*
 * Navigation options that remove kid_onboarding, inclusive, from the back stack.
 */
package app.ui.screens

import androidx.navigation.NavOptionsBuilder

internal object OnboardingNavAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(scope: NavOptionsBuilder) { scope.popUpTo("kid_onboarding") { inclusive = true } }
}
