/*
 * Wraps NavController.navigate so that an IllegalArgumentException, such as an unknown route, is
 * swallowed instead of crashing the app. The default variant passes the shared no-op options
 * builder.
 */
package app.util2

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

fun NavController.navigateSafely(route: String, builder: NavOptionsBuilder.() -> Unit) {
    try {
        // 直接调用 NavController.navigate，不维护自定义导航栈
        navigate(route, builder)
    } catch (e: IllegalArgumentException) {
        // 捕获导航参数错误，避免应用崩溃
    }
}

fun NavController.navigateSafelyDefault(route: String) {
    // 使用 NoOpRouteBuilder.INSTANCE 作为默认 builder
    navigateSafely(route, NoOpRouteBuilder.INSTANCE)
}
