/*
 * Composable confirm button for a habit dialog: a TextButton whose click runs StopTimerAction,
 * passing through the view model, callback, habit and both state holders unchanged.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * Renders habit card button
 */
class HabitCardButton2(
    private val viewModel: MainViewModel,
    private val onChange: (String) -> Unit,
    private val habit: Habit,
    private val nameState: MutableState<String>,
    private val dialogState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // A new StopTimerAction is built on every recomposition, each holding the same state
        // objects.
        TextButton(
            onClick = StopTimerAction(viewModel, onChange, habit, nameState, dialogState),
            content = { Text("确定") }
        )
    }
}
