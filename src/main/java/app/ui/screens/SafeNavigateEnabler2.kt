/*
 * Navigation options callback that sets launchSingleTop, so navigating to the destination already
 * on top adds no duplicate.
 */
package app.ui.screens

import androidx.navigation.NavOptionsBuilder

private class SafeNavigateEnabler2 : (NavOptionsBuilder) -> Unit { override fun invoke(scope: NavOptionsBuilder) { scope.launchSingleTop = true } }
