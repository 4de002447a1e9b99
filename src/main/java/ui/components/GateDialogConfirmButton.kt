/*
 * Confirm text button for a dialog that forwards its click unchanged.
 */
package ui.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun GateDialogConfirmButton(onClick: () -> Unit) {
    TextButton(onClick = onClick, content = { Text("确定") })
}
