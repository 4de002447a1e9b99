package app.ui.screens

import androidx.navigation.NavController
import app.util2.navigateWithFrequency

private class NavigateToTodoEditAction(
    private val navigator: NavController
) : () -> Unit {
    override fun invoke() {
        navigator.navigateWithFrequency("todo_edit") {}
    }
}
