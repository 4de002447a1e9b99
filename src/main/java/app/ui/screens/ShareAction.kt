package app.ui.screens

import navigation.AppNavController
import app.util2.RouteNavigator

/**
 * Handles share action
 */
class ShareAction(
    private val item: AppNavController,
) : () -> Unit {

    /**
     * Navigates the given controller to the "share" route.
     */
    override fun invoke() {
        RouteNavigator.navigate(item, "share")
    }
}
