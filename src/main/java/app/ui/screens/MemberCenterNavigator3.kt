package app.ui.screens

import app.util2.RouteNavigator
import m1.n_2

internal fun interface MemberCenterNavigator3 : () -> Unit

internal fun memberCenterNavigator3(navigator: n_2): MemberCenterNavigator3 {
    return MemberCenterNavigator3 { RouteNavigator.navigate(navigator, "member_center") }
}
