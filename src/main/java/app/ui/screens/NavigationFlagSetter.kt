package app.ui.screens

import navigation.NavigationScope

/** safeNavigate 的导航选项：打开 singleTop 标志 */
val singleTopNavigation: NavigationScope.() -> Unit = { singleTop = true }
