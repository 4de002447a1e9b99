/*
 * Navigation options callback that pops the back stack up to the "settings_tools" route using
 * PopUpToNotInclusive.
 */
package app.ui.screens

import androidx.navigation.NavOptionsBuilder

internal object SettingsNavigateAction : (NavOptionsBuilder) -> Unit {
    override operator fun invoke(it: NavOptionsBuilder) {
        it.popUpTo("settings_tools", PopUpToNotInclusive)
    }
}
