/*
 * Draws a ring chart in which each slice's fraction becomes one arc, and the arcs are laid end to
 * end clockwise from the top.
 */
package app.ui.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.Pair
import kotlin.Triple

class RingChartDrawer(val slices: List<Pair<Triple<String, Int, Int>, Float>>) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        // In Compose, 0 degrees points right, so -90 starts the ring at 12 o'clock.
        var startAngle = -90f
        slices.forEachIndexed { i, (_, pct) ->
            val sweep = pct * 360f
            // Colours cycle through statusColors by index. The 9-pixel inset and 18-pixel smaller
            // size keep the 18-wide stroke inside the canvas.
            p1.drawArc(
                color = Color(statusColors[i % statusColors.size]),
                startAngle = startAngle,
                sweepAngle = sweep,
                useCenter = false,
                style = Stroke(width = 18f),
                topLeft = Offset(9f, 9f),
                size = Size(p1.size.width - 18f, p1.size.height - 18f)
            )
            // The next arc starts where this one ends; after 0.25 the start moves from -90 to 0.
            startAngle += sweep
        }
    }
}
