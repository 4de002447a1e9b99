package app.ui.screens

import app.util2.RouteNavigator
import m1.n_2

private class NavigateToTodoEditAction(
    private val navigator: n_2
) : () -> Unit {
    override fun invoke() {
        RouteNavigator.navigate(navigator, "todo_edit")
    }
}
