package app.ui.screens

import m1.j1_2

object PopUpToNotInclusive : (j1_2) -> Unit {
    override fun invoke(popUpTo: j1_2) {
        popUpTo.a = false
    }
}
