package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.MainViewModel
import app.ui.screens.TodoEditScreen

class TodoDetailRouteLambda(private val navController: NavHostController, private val mainViewModel: MainViewModel) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // The value stays an unparsed String and is null when the argument is absent.
        val todoId = backStackEntry.arguments?.getString("todoId")
        TodoEditScreen(navController, mainViewModel, todoId)
    }
}
