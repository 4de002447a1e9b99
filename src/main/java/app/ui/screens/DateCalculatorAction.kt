package app.ui.screens

import androidx.navigation.NavController
import app.util2.navigateWithFrequency

/**
 * Opens the date calculator; it is not gated, so every role may use it.
 */
class DateCalculatorAction(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.navigateWithFrequency("date_calculator") {}
    }
}
