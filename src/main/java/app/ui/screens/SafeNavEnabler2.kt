/*
 * Sets launchSingleTop, so navigating to the current top destination adds no duplicate entry.
 */
package app.ui.screens

import androidx.navigation.NavOptionsBuilder

internal val SafeNavEnabler2 = {
    it: NavOptionsBuilder ->
    it.launchSingleTop = true
}
