package app.ui.screens

import androidx.compose.runtime.Composable

class LabelFieldComposable(
    private val changedFlags: kotlin.Int,
    private val title: String,
    private val subtitle: String,
) : @Composable () -> kotlin.Unit {
    @Composable
    override fun invoke(): kotlin.Unit {
        // Passes title, then subtitle, to StatItem; both are fixed at construction.
        return StatItem(title, subtitle)
    }
}
