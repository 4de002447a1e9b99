/*
 * Holds one CategoryTab's title, selection state, click handler and modifier, and each call to
 * invoke() renders that tab from these stored values in the same order.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Re-invokes CategoryTab with the same arguments.
 */
internal class HabitDetailCardWrapper(
    private val title: String,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val flags: Int
) {
    @Composable
    operator fun invoke() {
        CategoryTab(
            title,
            selected,
            onClick,
            modifier
        )
    }
}
