/*
 * Checks a parent PIN change in order: current PIN length, new PIN length, then whether the
 * confirmation matches. Only then does it ask the view model to apply it. The first failing check
 * writes its message into the shared message state and stops.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norrano.zltx.viewmodel.KidViewModel

class ChangeParentPinAction(
    private val viewModel: KidViewModel,
    private val oldPinState: State<String>,
    private val messageState: MutableState<String>,
    private val newPinState: State<String>,
    private val confirmPinState: State<String>,
    private val dialogVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Only length is checked, so any six or more characters pass.
        if (oldPinState.value.length < 6) {
            messageState.value = "请输入当前密码"
            return
        }
        if (newPinState.value.length < 6) {
            messageState.value = "新密码需为6位数字"
            return
        }
        if (newPinState.value != confirmPinState.value) {
            messageState.value = "两次新密码不一致"
            return
        }
        val ok = viewModel.changeParentPin(oldPinState.value, newPinState.value)
        // On success the dialog closes. A false result is reported as a wrong current PIN.
        if (ok) {
            dialogVisible.value = false
        } else {
            messageState.value = "当前密码错误"
        }
    }
}
