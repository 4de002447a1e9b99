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

class FormRowTextField(val fieldValue: MutableState<String>) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Reading .value during composition subscribes this composable, so each write to
        // fieldValue redraws the field with the new text.
        val value = fieldValue.value
        val onValueChange = remember { TextChangeHandler2(text = this.fieldValue) }
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            textStyle = LocalTextStyle.current.copy(
                MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp
            ),
            decorationBox = { innerTextField ->
                TodoTitlePlaceholder(title = this.fieldValue)(innerTextField)
            }
        )
    }
}
