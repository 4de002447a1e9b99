/*
 * Wraps fixed icon, title and subtitle values as a reusable composable lambda that renders them
 * through InfoRow.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

class IconTitleContent(
    private val icon: ImageVector,
    private val title: String,
    private val subtitle: String
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        InfoRow(
            icon = icon,
            title = title,
            subtitle = subtitle
        )
    }

}
