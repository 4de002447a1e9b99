/*
 * Draws a text button labelled 取消; clicking it invokes SetFalseAction3, which is built around the
 * checked state.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun HabitCardButton(checked: MutableState<Boolean>) {
    TextButton(
        onClick = SetFalseAction3(flagState = checked),
        content = { Text("取消") }
    )
}
