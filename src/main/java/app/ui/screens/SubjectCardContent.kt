/*
 * Composable input row for adding a mistake entry, with a single-line text field, an add button
 * and a clear mark. All of them are driven by two string states shared with the caller. The
 * button's handler is built from onSubmit and both states, while the clear mark's handler gets
 * only the two states, so submitting and clearing both act on the same state the caller holds.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 学科卡片内容
 */
class SubjectCardContent(
  private val onSubmit: (String, String, String) -> Unit,
  private val nameState: MutableState<String>,
  private val inputState: MutableState<String>
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    val subjectErrorTypes = app.ui.screens.subjectErrorTypes
    // 输入行：输入框 + 按钮 + 清除
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start,
      modifier = Modifier.padding(8.dp)
    ) {
      // Edits go through TruncatedTextSetter rather than direct assignment, so the field shows
      // whatever that setter stores; weight 1 gives it all the width left beside the button and
      // mark.
      OutlinedTextField(
        value = nameState.value,
        onValueChange = TruncatedTextSetter(nameState),
        modifier = Modifier.weight(1f).heightIn(min = 36.dp),
        placeholder = { Text("错题内容") },
        singleLine = true,
        shape = RoundedCornerShape(8.dp)
      )
      Spacer(Modifier.width(6.dp))
      // Only nameState is bound to a visible field; inputState reaches the handlers but is never
      // shown in this row.
      Button(
        onClick = SubmitAndClearAction(onSubmit, nameState, inputState),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF534AB7)),
        contentPadding = PaddingValues(horizontal = 14.dp),
        content = { Text("添加") }
      )
      Spacer(Modifier.width(4.dp))
      // Padding comes after clickable, so the 4dp margin is part of the tap area.
      Text(
        text = "✕",
        modifier = Modifier.clickable(onClick = ClearInputsAction(inputState, nameState)).padding(4.dp),
        color = Color(0xFFB4B2A9),
        fontSize = 14.sp
      )
    }
  }
}
