package app.util2

import android.content.SharedPreferences

/**
 * The route-frequency preferences ("route_frequency_prefs", set up by AppInitializer) and the
 * pages whose visits are counted for the drawer's frequently-used list.
 */
object PreferencesHolder {
    lateinit var preferences: SharedPreferences

    /** Counted page → its drawer label and icon. */
    val routeLabels: Map<String, Pair<String, String>> = mapOf(
        "date_calculator" to ("日期计算" to "📆"),
        "mood_record" to ("心情记录" to "😊"),
        "data_analysis" to ("数据分析" to "📊"),
        "backup_restore" to ("备份恢复" to "💾"),
        "category_manage" to ("分类管理" to "🏷️"),
        "gift_home" to ("礼簿" to "🎁"),
        "capsule_home" to ("时光胶囊" to "⏳"),
        "shift_home" to ("排班" to "🗓️"),
        "kid_home" to ("孩子习惯" to "👶"),
    )

    val frequencyRoutes: Set<String> = routeLabels.keys
}
