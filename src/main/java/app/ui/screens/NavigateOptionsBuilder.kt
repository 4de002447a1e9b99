package app.ui.screens

import kotlin.jvm.functions.Function1

/** Option block handed to safeNavigate; turns on the builder's flag. */
object NavigateOptionsBuilder : Function1<androidx.navigation.NavOptionsBuilder, Unit> {
    override fun invoke(options: androidx.navigation.NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
