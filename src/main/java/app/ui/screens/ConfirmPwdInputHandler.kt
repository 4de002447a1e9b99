/*
 * Confirm-password input callback for registration: it stores each typed value and clears any
 * pending registration error.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.AuthViewModel

class ConfirmPwdInputHandler(private val viewModel: AuthViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.registerConfirmPwd = p1
        viewModel.registerError = ""
    }
}
