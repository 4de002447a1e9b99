package app.ui.screens

import app.util2.RouteNavigator
import m1.n_2

/**
 * 功能：跳转到会员中心。
 *
 * 语义：通过路由工具封装跳转动作。
 */
class NavigateToMemberCenter(val navigator: n_2) : () -> Unit {
    /**
     * 通过路由工具模块跳转到会员中心目的地。
     */
    override fun invoke() {
        // "member_center" is the only route this action ever requests.
        RouteNavigator.navigate(navigator, "member_center")
    }
}
