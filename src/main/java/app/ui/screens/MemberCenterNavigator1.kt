package app.ui.screens

import app.util2.RouteNavigator
import m1.n_2

internal fun interface MemberCenterNavigator1 : () -> Unit

internal fun memberCenterNavigator1(navigator: n_2): MemberCenterNavigator1 {
    return MemberCenterNavigator1 { RouteNavigator.navigate(navigator, "member_center") }
}
