package app.ui.screens

import androidx.navigation.NavController
import app.util2.navigateWithFrequency

class NavigateToTodoEdit(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateWithFrequency("todo_edit") {}
    }
}
