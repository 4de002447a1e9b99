/*
 * Holds one shared composable lambda that draws the compact drag handle.
 */
package ui.components

import androidx.compose.runtime.Composable

object AppBottomSheetSingletons {
    val appBottomSheetContent: @Composable () -> Unit = { CompactDragHandle() }
}
