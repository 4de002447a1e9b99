package app.ui.screens

import navigation.NavigationScope

internal val SafeNavEnabler2 = {
    it: NavigationScope ->
    it.navigated = true
}
