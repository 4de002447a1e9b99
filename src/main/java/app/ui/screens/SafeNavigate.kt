/*
 * A navigation options block that sets launchSingleTop, and its companion holds one shared
 * instance named SAFE_NAV.
 */
package app.ui.screens

import androidx.navigation.NavOptionsBuilder

private class SafeNavigate : (NavOptionsBuilder) -> Unit {
    override fun invoke(scope: NavOptionsBuilder) { scope.launchSingleTop = true }

    private companion object { val SAFE_NAV = SafeNavigate() }
}
