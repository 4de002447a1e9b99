package app.ui.screens

import m1.a1_2

// Navigation options for safeNavigate: pops the back stack up to "kid_home".
internal object KidHomeNavigation : (a1_2) -> Unit {
    /**
     * Holds no state, so this single instance serves every navigation call.
     */
    override fun invoke(p1: a1_2) {
        p1.b("kid_home", SetFlagTrue2.instance)
    }
}
