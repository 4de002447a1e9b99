/*
 * Function object whose invocation composes LunarQueryCalculator with no arguments.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

// Restarts LunarQueryCalculator
class RecomposeForwarder(
    val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LunarQueryCalculator()
    }
}
