package ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder

object ThemeHelper {
    // Reads the surface variant color.
    @Composable
    @JvmStatic
    fun surfaceVariantColor(materialTheme: MaterialTheme): Color {
        return materialTheme.colorScheme.surfaceVariant
    }

    /**
     * Note that endY comes before endX. For example, (0, 0, 10, 5, -10) traces
     * (0,0)→(0,10)→(5,10)→(5,0) and leaves the path open.
     */
    @JvmStatic
    fun createPath(startX: Float, startY: Float, endY: Float, endX: Float, deltaY: Float): PathBuilder {
        val pathBuilder = PathBuilder()
        pathBuilder.moveTo(startX, startY)
        pathBuilder.verticalLineTo(endY)
        pathBuilder.horizontalLineTo(endX)
        pathBuilder.verticalLineToRelative(deltaY)
        return pathBuilder
    }
}
