/*
 * Edit form for one habit with a title showing the habit's name, two single-line text fields
 * backed by local remembered state, and a row of cancel and confirm buttons aligned to the end.
 * The cancel button is given only the visibility flag. The confirm button hands both field states,
 * the flag, the habit, the view model and onNameChanged to HabitCheckInAction, which runs when it
 * is clicked.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

@Composable
fun HabitEditSheetContent(
    habit: Habit,
    state: MutableState<Boolean>,
    model: MainViewModel,
    onNameChanged: (String) -> Unit
) {
    // Both fields start empty and are remembered without a key. Their text survives recomposition
    // and is not reset when a different habit is passed in.
    val textState1 = remember { mutableStateOf("") }
    val textState2 = remember { mutableStateOf("") }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val title = habit.name + ""
        Text(text = title, fontSize = 16.sp, fontWeight = FontWeight(500))
        Spacer(Modifier.height(16.dp))
        // The first field's label carries targetDuration only when it is positive. Zero or a
        // negative value leaves no number in the label.
        val label1 = if (habit.targetDuration > 0)
            "" + habit.targetDuration + ""
        else ""
        val value1 = textState1.value
        // The change callback is built once from textState1 and reused across recompositions.
        OutlinedTextField(
            value = value1,
            onValueChange = remember { StateSetter(textState1) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(label1) },
            singleLine = true
        )
        Spacer(Modifier.height(8.dp))
        val str = textState2.value
        OutlinedTextField(
            value = str,
            onValueChange = remember { StateSetter(textState2) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("备注") },
            singleLine = true
        )
        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // This remember call has no keys, so the cancel callback keeps the first state object
            // it was built with.
            TextButton(
                onClick = remember { HideFlagOnInvoke(flag = state) },
                content = { Text("取消") }
            )
            Spacer(Modifier.width(8.dp))
            // This action is not remembered, so a new object is built on every recomposition,
            // capturing the current habit, model and callback.
            val habitSaveAction = HabitCheckInAction(
                inputState = textState1,
                noteState = textState2,
                dialogVisible = state,
                habit = habit,
                viewModel = model,
                onResult = onNameChanged
            )
            TextButton(
                onClick = habitSaveAction,
                content = { Text("确定") }
            )
        }
        Spacer(Modifier.height(24.dp))
    }
}
