package app.ui.screens

import navigation.NavigationScope

/**
 * Turns navigation back on for the given scope each run.
 */
private class SafeNavigateEnabler : (NavigationScope) -> Unit { override fun invoke(scope: NavigationScope) { scope.enabled = true } }
