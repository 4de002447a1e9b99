/*
 * Composable that only renders DateIntervalCalculator and takes no parameters.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

@Composable
internal fun ContentRecomposeLambda() {
    DateIntervalCalculator()
}
