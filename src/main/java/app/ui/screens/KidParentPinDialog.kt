/*
 * Shows one dialog for the parent PIN that switches between set mode and change mode on
 * viewModel.hasParentPin. The old, new and confirm entries and an error message are remembered
 * strings owned by this dialog, while the caller owns visible and should stop showing the dialog
 * once it turns false. Saving hands those states to one of two action objects, chosen by mode. In
 * change mode the dismiss slot holds a reset action instead of cancel.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.norrano.zltx.viewmodel.KidViewModel

/** 家长密码（退出孩子模式时验证）：未设置时设置，已设置时修改或重置。 */
@Composable
fun KidParentPinDialog(viewModel: KidViewModel, visible: MutableState<Boolean>) {
    val oldPin = remember { mutableStateOf("") }
    val pin = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    val message = remember { mutableStateOf("") }
    val hasPin = viewModel.hasParentPin
    // Every entry uses this input. Each edit keeps only digits and cuts the text to six, so
    // pasting "12a34567" stores "123456". The visual transformation hides the value as dots.
    val field = @Composable { state: MutableState<String>, label: String ->
        OutlinedTextField(
            value = state.value,
            onValueChange = { state.value = it.filter(Char::isDigit).take(6) },
            label = { Text(label) }, singleLine = true,
            visualTransformation = PasswordVisualTransformation()
        )
    }
    AlertDialog(
        onDismissRequest = { visible.value = false },
        title = { Text(if (hasPin) "修改家长密码" else "设置家长密码") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (hasPin) field(oldPin, "当前密码")
                field(pin, if (hasPin) "新密码（6位数字）" else "密码（6位数字）")
                field(confirm, "再次输入")
                // The error line appears only when message holds non-blank text. message is one of
                // the states passed to both save actions.
                if (message.value.isNotBlank()) Text(message.value, color = MaterialTheme.colorScheme.error)
            }
        },
        confirmButton = {
            TextButton(
                onClick = if (hasPin) ChangeParentPinAction(viewModel, oldPin, message, pin, confirm, visible)
                else ParentPinSubmitAction(pin, message, confirm, visible, viewModel)
            ) { Text("保存") }
        },
        dismissButton = {
            if (hasPin) TextButton(onClick = ResetPinAndHideAction(viewModel, visible)) { Text("重置密码") }
            else TextButton(onClick = { visible.value = false }) { Text("取消") }
        }
    )
}
