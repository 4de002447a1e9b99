package app.ui.screens

import app.util2.RouteNavigator
import kotlin.jvm.functions.Function0

class AddEventNavigation(val hasCategory: Boolean, val categoryId: Long, val navController: m1.n_2) : Function0<Unit> {
    override fun invoke() {
        if (hasCategory && categoryId != 0L)
            RouteNavigator.navigate(navController, "add_event?categoryId=$categoryId")
        else
            RouteNavigator.navigate(navController, "add_event")
    }
}
