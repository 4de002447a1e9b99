package app.ui.screens

import app.util2.RouteNavigator
import m1.n_2

internal fun interface MemberCenterNavigator2 : () -> Unit

internal fun memberCenterNavigator2(navigator: n_2): MemberCenterNavigator2 {
    return MemberCenterNavigator2 { RouteNavigator.navigate(navigator, "member_center") }
}
