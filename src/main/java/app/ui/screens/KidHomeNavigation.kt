package app.ui.screens

import androidx.navigation.NavOptionsBuilder

// Navigation options for safeNavigate: pops the back stack up to "kid_home".
internal object KidHomeNavigation : (NavOptionsBuilder) -> Unit {
    /**
     * Holds no state, so this single instance serves every navigation call.
     */
    override fun invoke(p1: NavOptionsBuilder) {
        p1.popUpTo("kid_home", SetFlagTrue2.INSTANCE)
    }
}
