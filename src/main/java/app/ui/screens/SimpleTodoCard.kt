package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import com.norrano.zltx.data.local.SimpleTodoEntity
import com.norrano.zltx.viewmodel.MainViewModel

/** The check-in tab's simple-todo input: a button opens the field, the keyboard's done adds the todo. */
@Composable
fun SimpleTodoInput(viewModel: MainViewModel) {
    val inputText = remember { mutableStateOf("") }
    // Starts hidden, so only the button shows until it is tapped.
    val inputVisible = remember { mutableStateOf(false) }
    if (inputVisible.value) {
        OutlinedTextField(inputText.value, { inputText.value = it }, Modifier.fillMaxWidth(), label = { Text("添加待办") },
            singleLine = true, keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = SubmitTodoAction(inputText, inputVisible, viewModel)))
    } else {
        TextButton(onClick = { inputVisible.value = true }) { Text("添加待办") }
    }
}

/** One simple todo: a tap toggles it (a long title opens in full instead), the icon deletes it. */
@Composable
fun SimpleTodoCard(todo: SimpleTodoEntity, viewModel: MainViewModel) {
    // Title text shown by the dialog, set by the click handler.
    val fullTitle = remember { mutableStateOf<String?>(null) }
    // Dialog flag, also set by the click handler and cleared by either of the dialog's close
    // paths.
    val showFullTitle = remember { mutableStateOf(false) }
    // The whole card is the click target; the handler gets both state holders so it can open the
    // dialog instead of toggling.
    Card(TodoItemClickHandler(todo, viewModel, fullTitle, showFullTitle), Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the content all the width left after the delete button. The content
            // call returns a ColumnScope function that runs here.
            Column(Modifier.weight(1f)) { CheckInItemContent(todo, viewModel)(this) }
            IconButton(onClick = DeleteTodoAction2(todo, viewModel)) { Icon(Icons.Filled.Delete, contentDescription = "删除") }
        }
    }
    // A null title shows an empty dialog body rather than crashing.
    if (showFullTitle.value) AlertDialog(onDismissRequest = { showFullTitle.value = false },
        text = { Text(fullTitle.value ?: "") },
        confirmButton = { TextButton(onClick = { showFullTitle.value = false }) { Text("关闭") } })
}
