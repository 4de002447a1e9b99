package app.ui.screens

import androidx.compose.runtime.Composable

// Restarts lunarQueryCalculator
class RecomposeForwarder(
    val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        lunarQueryCalculator()
    }
}
