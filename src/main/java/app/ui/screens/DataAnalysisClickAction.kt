/*
 * Click callback that opens the "data_analysis" route through navigateWithFrequency, passing an
 * empty options block.
 */
package app.ui.screens

import app.util2.navigateWithFrequency
import androidx.navigation.NavController

class DataAnalysisClickAction(private val context: NavController) : () -> Unit {
    override fun invoke() { context.navigateWithFrequency("data_analysis") {} }
}
