/*
 * Checks the entered parent PIN against the view model. On success it leaves kid mode, hides the
 * dialog and pops the back stack; otherwise it shows an error message.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

import com.norrano.zltx.viewmodel.KidViewModel

import androidx.navigation.NavController

private class PinVerifyAction(
    private val viewModel: KidViewModel,
    private val onSuccess: NavController,
    private val pinInput: MutableState<String>,
    private val dialogVisible: MutableState<Boolean>,
    private val errorMessage: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        val pin = pinInput.value
        val correct = viewModel.verifyParentPin(pin)
        if (correct) {
            viewModel.exitKidMode()
            dialogVisible.value = false
            onSuccess.popBackStack()
        } else {
            // The shown count is pinFailCount plus one, so 3 earlier failures show "4". At 5 or
            // more, the lockout message appears instead.
            val count = viewModel.pinFailCount + 1
            errorMessage.value = if (count >= 5) {
                "密码错误次数过多，请30秒后重试"
            } else {
                "$count"
            }
        }
    }
}
