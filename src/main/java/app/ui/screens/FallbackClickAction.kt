package app.ui.screens

import androidx.navigation.NavController

class FallbackClickAction(
    private val navigator: NavController,
    private val onClick: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // Since onClick returns Unit, navigator.popBackStack() runs only when no onClick was supplied.
        onClick?.invoke() ?: navigator.popBackStack()
    }
}
