/*
 * Wraps Spacer so callers can pass a height as a plain Float of dp, added after the given
 * modifier's own elements.
 */
package ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerHelper {
    // Emits a spacer of the given height.
    @Composable
    @JvmStatic
    fun addSpacer(dp: Float, spacerModifier: Modifier) {
        Spacer(spacerModifier.height(dp.dp))
    }
}
