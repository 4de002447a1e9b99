/*
 * Shows a full-width plain text field bound to a shared string state. Edits flow back into that
 * state through TextStateSetter, and DescriptionFieldDecorator wraps the inner field.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

@Composable
internal fun RowScope.FormTextFieldRow(textState: MutableState<String>) {
    BasicTextField(
        value = textState.value,
        onValueChange = remember { TextStateSetter(textState) },
        modifier = Modifier.fillMaxWidth(),
        textStyle = LocalTextStyle.current.copy(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp),
        decorationBox = { DescriptionFieldDecorator(textState)(it) }
    )
}
