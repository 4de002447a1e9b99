/*
 * Renders a full-width, editable text field bound to one string state. Edits pass through a
 * remembered setter object. The field is drawn inside a placeholder decorator that reads the same
 * state.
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

/**
 * 功能：渲染文本输入框行。
 *
 * 语义：管理输入框交互并组合装饰内容。
 */
class TextFieldRow(val textState: MutableState<String>) : @Composable (RowScope) -> Unit {
    /**
     * 渲染占满宽度的文本输入框。
     */
    @Composable
    override fun invoke(scope: RowScope) {
        // Remembered without a key, so the setter keeps the first textState even if this row is
        // rebuilt with a different one.
        val noteState = remember { TextStateSetter4(textState) }
        // Text is 16 sp in the theme's onSurface color. decorationBox builds a new decorator on
        // each call and hands it the inner field.
        BasicTextField(
            value = textState.value,
            onValueChange = noteState,
            modifier = Modifier.fillMaxWidth(),
            enabled = true,
            readOnly = false,
            textStyle = LocalTextStyle.current.copy(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp),
            decorationBox = { NotePlaceholderDecorator(textState)(it) }
        )
    }
}
