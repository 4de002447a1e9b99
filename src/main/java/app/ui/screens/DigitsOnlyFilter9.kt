package app.ui.screens

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Keeps at most six digits. Filtering comes before cutting, so pasting "12-34-56" gives "123456".
 */
@Composable
fun OtpInputField(code: MutableState<String>) {
    // 先只保留数字，再截取前 6 位
    OutlinedTextField(value = code.value, onValueChange = { code.value = it.filter { c -> c.isDigit() }.take(6) }, modifier = Modifier.height(48.dp), shape = RoundedCornerShape(10.dp), singleLine = true, placeholder = { Text("6位", fontSize = 14.sp) }, textStyle = androidx.compose.ui.text.TextStyle(fontSize = 18.sp, textAlign = androidx.compose.ui.text.style.TextAlign.Center, letterSpacing = 8.sp))
}
