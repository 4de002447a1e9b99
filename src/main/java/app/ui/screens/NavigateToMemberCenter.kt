/*
 * Callable that navigates to the "member_center" route through navigateWithFrequency, with an
 * empty options block.
 */
package app.ui.screens

import androidx.navigation.NavController
import app.util2.navigateWithFrequency

/**
 * 功能：跳转到会员中心。
 *
 * 语义：通过路由工具封装跳转动作。
 */
class NavigateToMemberCenter(val navigator: NavController) : () -> Unit {
    /**
     * 通过路由工具模块跳转到会员中心目的地。
     */
    override fun invoke() {
        navigator.navigateWithFrequency("member_center") {}
    }
}
