package app.ui.screens

import app.util2.SafeNavigation

class NavigateToKidBadges(private val navController: m1.n_2) : () -> Unit {
    override fun invoke() {
        SafeNavigation.navigateSafely(navController, "kid_badges", KidBadgesNavOptions.instance)
    }
}
