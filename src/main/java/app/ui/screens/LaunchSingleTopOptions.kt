/*
 * Navigation options block that keeps a destination already on top from being stacked twice.
 */
package app.ui.screens

import androidx.navigation.NavOptionsBuilder

object LaunchSingleTopOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
