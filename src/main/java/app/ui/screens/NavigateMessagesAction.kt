package app.ui.screens

import app.util2.RouteNavigator
import m1.n_2

/**
 * 导航到消息页.
 */
class NavigateMessagesAction(
    private val navController: n_2
) : () -> Unit {
    /**
     * This is a plain route with no query arguments.
     */
    override operator fun invoke() {
        RouteNavigator.navigate(navController, "messages")
    }
}
