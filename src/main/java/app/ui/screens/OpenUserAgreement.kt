/*
 * Callback that navigates the given controller to the "user_agreement" route on every call.
 */
package app.ui.screens

import androidx.navigation.NavController

/**
 * 사용자 약관 이동 트리거
 */
class OpenUserAgreement(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.navigate("user_agreement")
    }
}
