/*
 * Composable content that renders FeatureItem from the stored icon and contentDescription.
 * changedFlags is not passed on.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

class VectorIconBridge(
    val icon: ImageVector,
    val contentDescription: String,
    val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FeatureItem(icon, contentDescription)
    }
}
