/*
 * Holds the note text in saveable state seeded from initialText, with cancel and confirm buttons
 * above a text field that fills the rest of the screen.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Full-screen text editor of EditorActivity: confirm hands back the text, cancel drops it. */
@Composable
fun NoteEditorScreen(initialText: String, onConfirm: (String) -> Unit, onCancel: () -> Unit) {
    // rememberSaveable keeps the typed text across recreation such as rotation. initialText is
    // read only the first time, so later changes to it are ignored.
    var text by rememberSaveable { mutableStateOf(initialText) }
    Scaffold { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(12.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onClick = onCancel) { Text("取消") }
                // Confirm passes the current text as it is, even when empty or blank; any checks
                // are left to the receiver.
                TextButton(onClick = { onConfirm(text) }) { Text("确定") }
            }
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier.fillMaxWidth().weight(1f),
                placeholder = { Text("写下此刻的心情…") },
            )
        }
    }
}
