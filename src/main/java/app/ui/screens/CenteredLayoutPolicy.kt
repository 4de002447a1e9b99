/*
 * Measures only the first child and places it centered on a chosen point inside a fixed
 * width-by-height box. Both box dimensions and the offsets come from the constructor.
 */
package app.ui.screens

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Places the first child centered on (width / 2 + offsetX, height / 2 + offsetY).
class CenteredLayoutPolicy(
    val width: Float,
    val height: Float,
    val offsetX: Float,
    val offsetY: Float
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // first() throws if there are no children. Any later children are never measured or
        // placed.
        val placeable = measurables.first().measure(constraints)
        // Both box sizes are truncated toward zero when converted to Int.
        return layout(width.toInt(), height.toInt()) {
            // Example: width 200, offsetX 10, child width 51 gives 100 + 10 - 25 (integer half) =
            // 85.
            placeable.placeRelative(
                x = (width / 2 + offsetX - placeable.width / 2).toInt(),
                y = (height / 2 + offsetY - placeable.height / 2).toInt()
            )
        }
    }
}
