/*
 * Composable holder whose invocation calls DateOffsetCalculator with no arguments.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

class RecomposeWrapper {
    @Composable
    operator fun invoke() {
        DateOffsetCalculator()
    }
}
