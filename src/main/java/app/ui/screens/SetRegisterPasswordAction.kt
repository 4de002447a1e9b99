/*
 * Stores each typed register password and clears the register error shown.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.AuthViewModel

internal fun setRegisterPasswordAction(viewModel: AuthViewModel): (String) -> Unit = { value ->
    viewModel.registerPassword = value
    viewModel.registerError = ""
}
