package app.ui.screens

import m1.n_2

class NavigateUpAction(private val navigator: n_2) : () -> Unit {
    override fun invoke() {
        navigator.p()
    }
}
