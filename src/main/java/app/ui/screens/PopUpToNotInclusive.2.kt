package app.ui.screens

import m1.j1_2

internal object PopUpToNotInclusive : (j1_2) -> Unit {
    /**
     * Holds no state; it only sets the flag to false and nothing else.
     */
    override fun invoke(p1: j1_2) {
        p1.a = false
    }
}
