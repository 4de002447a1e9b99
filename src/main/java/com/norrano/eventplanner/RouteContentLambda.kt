package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.WidgetSettingsScreen

/** Widget 设置路由内容。 */
internal fun widgetSettingsRouteContent(
    navController: NavHostController,
): @Composable (NavBackStackEntry) -> Unit = { WidgetSettingsScreen(navController) }
