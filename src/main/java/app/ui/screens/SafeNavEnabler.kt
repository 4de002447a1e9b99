/*
 * Navigation options that reuse the destination when it is already on top of the back stack.
 */
package app.ui.screens

import androidx.navigation.NavOptionsBuilder

internal val SafeNavEnabler = {
    doNavigation: NavOptionsBuilder ->
    doNavigation.launchSingleTop = true
}
