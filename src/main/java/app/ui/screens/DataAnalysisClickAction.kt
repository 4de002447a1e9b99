package app.ui.screens

import app.util2.RouteNavigator
import navigation.ScreenNavigator

/**
 * Click handler that keeps the navigator for every later invocation.
 */
class DataAnalysisClickAction(private val context: ScreenNavigator) : () -> Unit {
    override fun invoke() { RouteNavigator.navigate(context, "data_analysis") }
}
