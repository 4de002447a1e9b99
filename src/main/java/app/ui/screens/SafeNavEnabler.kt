package app.ui.screens

import navigation.NavigationScope

internal val SafeNavEnabler = {
    doNavigation: NavigationScope ->
    doNavigation.navigated = true
}
