/*
 * Composable content that renders CounterProgressBar from the stored mode, style, tone, size,
 * shape and modifier, passed in that order. The two flag fields are not passed on.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class HabitCardsBridge(
    val mode: Int,
    val style: Int,
    val tone: Int,
    val size: Int,
    val shape: Int,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CounterProgressBar(mode, style, tone, size, shape, modifier)
    }
}
