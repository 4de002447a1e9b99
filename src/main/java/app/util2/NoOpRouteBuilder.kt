/*
 * Supplies one shared do-nothing options lambda, so callers can pass a navigation builder without
 * setting any options.
 */
package app.util2

import androidx.navigation.NavOptionsBuilder

/**
 * NoOp builder，匹配期望签名 NavOptionsBuilder.() -> Unit
 */
class NoOpRouteBuilder private constructor() : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        // intentionally empty
    }

    companion object {
        // 单例，便于复用
        val INSTANCE = NoOpRouteBuilder()
    }
}
