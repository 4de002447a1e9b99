/*
 * On click, reads the account and password states at that moment and passes both to the view
 * model's login, so the latest typed text is sent.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.AuthViewModel

/**
 * 登录按钮点击 lambda.
 */
class LoginButtonAction(
    private val accountState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val viewModel: AuthViewModel
) : () -> Unit {
    override operator fun invoke() {
        val account = accountState.value
        val password = passwordState.value
        viewModel.login(account, password)
    }
}
