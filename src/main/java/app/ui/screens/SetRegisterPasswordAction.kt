package app.ui.screens

import com.norrano.zltx.viewmodel.AuthViewModel

/**
 * Any password edit also clears the previous registration error.
 */
private fun setRegisterPasswordAction(viewModel: AuthViewModel): (String) -> Unit = { value ->
    viewModel.setRegisterPassword(value)
    viewModel.setRegisterError("")
}
