package app.ui.screens

import m1.j1_2

object PopUpToAction : (j1_2) -> Unit {

    override fun invoke(builder: j1_2) {
        builder.a = true
    }
}
