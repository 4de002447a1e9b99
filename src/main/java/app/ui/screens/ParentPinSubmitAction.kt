/*
 * Returns the submit action for the parent PIN dialog. It checks the PIN in three ordered steps
 * and only saves when they pass.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.KidViewModel

fun ParentPinSubmitAction(
    pin: MutableState<String>,
    errorText: MutableState<String>,
    confirm: MutableState<String>,
    dialogVisible: MutableState<Boolean>,
    viewModel: KidViewModel
): () -> Unit = {
        if (pin.value.length < 6) errorText.value = ""
        else if (pin.value != confirm.value) errorText.value = "两次密码不一致"
        else { viewModel.setParentPin(pin.value); dialogVisible.value = false }
    }
