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
        // A missing key gives -1 and null arguments give null; both reach AddEventScreen as a null
        // categoryId.
        val categoryId = backStackEntry.arguments?.getLong("categoryId", -1L)
        AddEventScreen(
            navController,
            mainViewModel,
            categoryId = if (categoryId == -1L) null else categoryId
        )
    }
}
