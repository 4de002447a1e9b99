/*
 * Shows a confirmation dialog for rejecting one record, with an optional free-text reason.
 * Confirming calls the view model with the record id and then closes the dialog by setting
 * showDialog to false. The reason-taking call is chosen only when the reason has non-whitespace
 * text. Cancelling, or any dismiss request, only sets showDialog to false.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.viewmodel.KidViewModel

@Composable
fun RejectRecordDialog(viewModel: KidViewModel, record: KidRecordEntity, isDark: Boolean, showDialog: MutableState<Boolean>) {
    // Guards against a second submission. It is set before the view-model call and never cleared,
    // so while this remembered state lives it both short-circuits repeat clicks and disables the
    // confirm button.
    val submitting = remember { mutableStateOf(false) }
    val reason = remember { mutableStateOf("") }
    Dialog(onDismissRequest = { showDialog.value = false }) {
        // The card background follows isDark: 0xFF2D2219 when dark, white otherwise.
        Card(colors = CardDefaults.cardColors(containerColor = if (isDark) Color(0xFF2D2219) else Color.White), shape = RoundedCornerShape(20.dp)) {
            Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("拒绝该记录", fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.height(8.dp))
                Text("拒绝后该记录将从列表中移除", fontSize = 13.sp, color = Color.Gray)
                Spacer(modifier = Modifier.height(12.dp))
                OutlinedTextField(value = reason.value, onValueChange = { reason.value = it }, modifier = Modifier.fillMaxWidth(), label = { Text("拒绝原因（可选）") }, shape = RoundedCornerShape(10.dp), singleLine = false)
                Spacer(modifier = Modifier.height(16.dp))
                Row {
                    TextButton(onClick = { showDialog.value = false }, modifier = Modifier.weight(1f)) { Text("取消") }
                    Button(onClick = { if (!submitting.value) {
                        submitting.value = true
                        // isNotBlank sends whitespace-only input such as "   " to rejectRecord.
                        // Input like " late " goes to rejectRecordWithReason exactly as typed,
                        // spaces included.
                        if (reason.value.isNotBlank()) {
                            viewModel.rejectRecordWithReason(record.id, reason.value)
                        } else {
                            viewModel.rejectRecord(record.id)
                        }
                        // The dialog closes as soon as the call returns, and nothing here observes
                        // any outcome of the rejection.
                        showDialog.value = false
                    } }, modifier = Modifier.weight(1f), enabled = !submitting.value, colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFE57373))) { Text("确认拒绝") }
                }
            }
        }
    }
}
