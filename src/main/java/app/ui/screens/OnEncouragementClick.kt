/*
 * A click handler that calls onDismiss and then reports the view model's encouragement text for
 * the captured habit through onMessage.
 */
package app.ui.screens

import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

class OnEncouragementClick(
    private val onDismiss: () -> Unit,
    private val onMessage: (String) -> Unit,
    private val viewModel: MainViewModel,
    private val habit: Habit
) : () -> Unit {
    override fun invoke() {
        // Dismissing first means the message is delivered after the close has been requested.
        onDismiss()
        onMessage(viewModel.getEncouragement(habit.id))
    }
}
