package app.ui.screens

import androidx.navigation.NavController
import app.util2.navigateSafely
import com.norrano.zltx.viewmodel.MainViewModel

internal class TodoTabToggle(private val viewModel: MainViewModel, private val currentRoute: String, private val navController: NavController) : (Boolean) -> Unit {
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
