package app.ui.screens

import m1.n_2

class FallbackClickAction(
    private val navigator: n_2,
    private val onClick: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // Since onClick returns Unit, navigator.p() runs only when no onClick was supplied.
        onClick?.invoke() ?: navigator.p()
    }
}
