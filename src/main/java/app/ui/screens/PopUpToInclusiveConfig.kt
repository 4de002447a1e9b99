package app.ui.screens

import m1.j1_2

/**
 * A single shared instance that sets a to true on the j1_2 it is given.
 */
object PopUpToInclusiveConfig : (j1_2) -> Unit {
    override fun invoke(popUpTo: j1_2) {
        popUpTo.a = true
    }
}
