/*
 * Wraps two fixed labels as a composable function value; invoking it renders StatItem with the
 * primary label first and the secondary label second.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

class ActionPanelComposable(
    private val primaryLabel: String,
    private val secondaryLabel: String,
    private val onClick: kotlin.Function0<kotlin.Unit>,
    private val changedFlags: kotlin.Int,
    private val extraFlags: kotlin.Int,
) : @Composable () -> kotlin.Unit {
    @Composable
    override fun invoke(): kotlin.Unit {
        return StatItem(primaryLabel, secondaryLabel)
    }
}
