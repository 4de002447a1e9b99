/*
 * Holds one shared composable lambda that draws the filled Add icon at 32 dp, with a fixed content
 * description and tint.
 */
package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object AddIconLambda {
    /**
     * Built once with the object, so every caller reuses this same lambda instance.
     */
    val instance: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Add, "添加事件",
            Modifier.size(32.dp), Color(0xFF2196F3)
        )
    }
}
