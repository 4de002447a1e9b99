package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts lunarQueryCalculator with the forced-changed bit set
class RecomposeForwarder(
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        lunarQueryCalculator(p1, updateChangedFlags(changedFlags or 1))
    }
}
