/*
 * Small static helpers: one appends a four-segment path and the other adds a vertical gap.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

object LayoutHelpers {

    /**
     * Appends, in this order: an absolute vertical line to y, a relative horizontal line by dx, an
     * absolute vertical line to y2 and an absolute horizontal line to x.
     */
    @JvmStatic
    fun appendPathSegments(pathBuilder: PathBuilder, y: Float, dx: Float, y2: Float, x: Float) {
        pathBuilder.verticalLineTo(y)
        pathBuilder.horizontalLineToRelative(dx)
        pathBuilder.verticalLineTo(y2)
        pathBuilder.horizontalLineTo(x)
    }

    @Composable
    @JvmStatic
    fun heightSpacer(height: Float, modifier: Modifier) {
        Spacer(modifier.height(height.dp))
    }
}
