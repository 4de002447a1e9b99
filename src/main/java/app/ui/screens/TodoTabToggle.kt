package app.ui.screens

import calendar.navigateSafely
import com.norrano.zltx.viewmodel.MainViewModel
import m1.n_2

internal class TodoTabToggle(private val viewModel: MainViewModel, private val currentRoute: String, private val navController: n_2) : (Boolean) -> Unit {
        override fun invoke(enabled: Boolean) {
            viewModel.setShowTodoTab(enabled)
            if (!enabled && currentRoute == "todo") {
                val nextRoute = viewModel.nextAvailablePage()
                if (nextRoute != "todo") {
                    navController.navigateSafely(nextRoute) { launchSingleTop = true }
                }
            }
        }
    }
