/*
 * Wraps a call to MainViewModel.addHabit with fixed arguments (three empty strings, "timed" and
 * 20) into a no-argument callback.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

internal fun interface AddHabitAction : () -> Unit

internal fun addHabitAction(viewModel: MainViewModel): AddHabitAction = AddHabitAction {
    viewModel.addHabit(
        "",
        "",
        "",
        "timed",
        20,
    )
}
