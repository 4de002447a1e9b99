package app.ui.screens

import m1.a1_2

/** safeNavigate 的配置块，作用于 "checkin" 路由 */
private object CheckinNavigation : (a1_2) -> Unit {
    override fun invoke(scope: a1_2) {
        scope.b("checkin", CheckinDestination)
    }
}
