package app.ui.screens

import app.util2.RouteNavigator
import navigation.ScreenNavigator

/**
 * 사용자 약관 이동 트리거
 */
class OpenUserAgreement(private val navigator: ScreenNavigator) : () -> Unit {
    override fun invoke() {
        // Passes only the route name; RouteNavigator performs the navigation.
        RouteNavigator.navigate(navigator, "user_agreement")
    }
}
