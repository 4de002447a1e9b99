/*
 * Renders the check-in text button of a habit card. Each call builds a new CheckInHabitAction2
 * from the habit, the view model, the selection callback and the note, date and done states, and
 * hands it to TextButton as onClick. The states are passed by reference, not copied.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * 习惯卡片中的文本按钮，点击后执行打卡操作。
 */
internal class HabitCardButtonContent(
    private val habit: Habit,
    private val viewModel: MainViewModel,
    private val onSelect: (String) -> Unit,
    private val noteState: MutableState<String>,
    private val dateState: MutableState<String>,
    private val doneState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = CheckInHabitAction2(
                noteState,
                dateState,
                doneState,
                habit,
                viewModel,
                onSelect
            ),
            content = { Text("打卡") }
        )
    }
}
