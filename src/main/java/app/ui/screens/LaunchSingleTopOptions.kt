package app.ui.screens

import navigation.NavigationScope

object LaunchSingleTopOptions : (NavigationScope) -> Unit {
    override fun invoke(options: NavigationScope) {
        options.launchSingleTop = true
    }
}
