/*
 * Renders the main screen with the NavHostController and MainViewModel captured at construction;
 * nothing is read from the back-stack entry.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.MainViewModel
import app.ui.screens.MainScreen

class MainRouteLambda(private val navController: NavHostController, private val mainViewModel: MainViewModel) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        MainScreen(navController, mainViewModel)
    }
}
