/*
 * Renders featureSwitchesScreen with the NavHostController and MainViewModel given at
 * construction; the back-stack entry and its arguments are ignored.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.MainViewModel
import app.ui.screens.featureSwitchesScreen

class ShellRouteLambda(private val navController: NavHostController, private val mainViewModel: MainViewModel) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        featureSwitchesScreen(navController, mainViewModel)
    }
}
