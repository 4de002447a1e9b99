package app.ui.screens

import androidx.navigation.NavOptionsBuilder

/** safeNavigate 的导航选项：打开 singleTop 标志 */
val singleTopNavigation: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }
