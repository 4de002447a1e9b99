package app.ui.screens

import app.util2.RouteNavigator

class NavigateToTodoEdit(private val navController: m1.n_2) : () -> Unit {
    override fun invoke() {
        RouteNavigator.navigate(navController, "todo_edit")
    }
}
