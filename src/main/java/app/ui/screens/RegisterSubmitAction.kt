/*
 * Submit handler that passes the view model's own registerEmail into submitRegisterSimple.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.AuthViewModel

class RegisterSubmitAction(
    private val authViewModel: AuthViewModel
) : () -> Unit {
    override fun invoke() {
        authViewModel.submitRegisterSimple(authViewModel.registerEmail)
    }
}
