package app.util2

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import org.json.JSONObject

// ==================== 导航辅助函数 ====================

/**
 * 导航到指定路由，并记录该路由的访问次数
 */
fun NavController.navigateWithFrequency(
    route: String, builder: NavOptionsBuilder.() -> Unit
) {
    // Only the text before the first '/' or '?' is counted, so "detail/5?x=1" is counted as
    // "detail".
    val baseRoute = route.split("/").first().split("?").first()
    if (baseRoute in PreferencesHolder.frequencyRoutes) {
        val prefs = PreferencesHolder.preferences
        val json = JSONObject(prefs.getString("frequencies", "{}") ?: "{}")
        json.put(baseRoute, json.optInt(baseRoute, 0) + 1)
        prefs.edit().putString("frequencies", json.toString()).apply()
    }
    navigateSafely(route, builder)
}

/**
 * Counts the route like navigateWithFrequency, with default nav options. NavController's own
 * navigate(String) wins over this extension at a plain call, so callers use navigateWithFrequency.
 */
fun NavController.navigate(route: String) {
    navigateWithFrequency(route) {}
}
