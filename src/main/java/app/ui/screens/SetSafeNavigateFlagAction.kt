/*
 * Nav options block that sets launchSingleTop, so a destination already on top is reused rather
 * than stacked again.
 */
package app.ui.screens

import androidx.navigation.NavOptionsBuilder

class SetSafeNavigateFlagAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(scope: NavOptionsBuilder) {
        scope.launchSingleTop = true
    }

    companion object {
        val instance = SetSafeNavigateFlagAction()
    }
}
