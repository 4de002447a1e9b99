package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.MainViewModel
import app.ui.screens.AddEventScreen

class CategoryListRoute(
    private val navController: NavHostController,
    private val mainViewModel: MainViewModel
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // The argument is declared as a String; a missing, null or non-numeric value gives -1,
        // which reaches AddEventScreen as a null categoryId.
        val categoryId = backStackEntry.arguments?.getString("categoryId")?.toLongOrNull() ?: -1L
        AddEventScreen(
            navController,
            mainViewModel,
            categoryId = if (categoryId == -1L) null else categoryId
        )
    }
}
