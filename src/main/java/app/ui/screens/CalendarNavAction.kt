package app.ui.screens

import kotlin.jvm.internal.Lambda
import navigation.NavigationScope

/**
 * It holds no state, so one shared object serves every navigation call.
 */
object CalendarNavAction : Lambda<Unit>(1), (NavigationScope) -> Unit {
    override fun invoke(navigationScope: NavigationScope) {
        navigationScope.navigate(
            "calendar",
            PopUpToInclusive
        )
    }
}
