package app.ui.screens

import app.util2.RouteNavigator
import m1.n_2

/**
 * 导航到胶囊列表页 (tab=1).
 */
class NavigateCapsuleListAction(
    private val navController: n_2
) : () -> Unit {
    /**
     * The tab=1 query argument is part of the route string.
     */
    override operator fun invoke() {
        RouteNavigator.navigate(navController, "capsule_list?tab=1")
    }
}
