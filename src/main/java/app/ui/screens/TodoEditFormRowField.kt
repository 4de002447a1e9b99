/*
 * Renders a full-width text field bound to one string state. Each edit goes back through
 * TextStateUpdater3, and TextFieldCommonComponents wraps the inner field using the same state, so
 * the text and its decoration stay in step.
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

class TodoEditFormRowField(private val textState: MutableState<String>) {
    @Composable
    operator fun invoke(scope: RowScope) {
        BasicTextField(
            modifier = Modifier.fillMaxWidth(),
            value = textState.value,
            onValueChange = remember { TextStateUpdater3(textState) },
            textStyle = LocalTextStyle.current.copy(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
            ),
            decorationBox = { innerTextField ->
                TextFieldCommonComponents(innerTextField, textState)
            },
        )
    }
}
