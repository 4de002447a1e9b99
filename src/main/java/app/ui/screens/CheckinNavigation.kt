/*
 * Function object for navigation options that pops the back stack up to the "checkin" route.
 */
package app.ui.screens

import androidx.navigation.NavOptionsBuilder

/** safeNavigate 的配置块，作用于 "checkin" 路由 */
private object CheckinNavigation : (NavOptionsBuilder) -> Unit {
    override fun invoke(scope: NavOptionsBuilder) {
        scope.popUpTo("checkin", CheckinDestination)
    }
}
