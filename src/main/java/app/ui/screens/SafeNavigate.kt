package app.ui.screens

import navigation.NavigationScope

private class SafeNavigate : (NavigationScope) -> Unit {
    override fun invoke(scope: NavigationScope) { scope.navigated = true }

    private companion object { val SAFE_NAV = SafeNavigate() }
}
