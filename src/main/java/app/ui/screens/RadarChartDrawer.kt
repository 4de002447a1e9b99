/*
 * Draws a radar chart onto a DrawScope in this order: five grid polygons, one spoke per axis
 * label, then the values as a filled and outlined polygon with a dot on each point. Each vertex
 * sits at angleStep times its index minus 90 degrees, so index 0 points straight up.
 */
package app.ui.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

class RadarChartDrawer(
    private val axisLabels: List<String>,
    private val values: List<Int>,
    private val fillColor: androidx.compose.ui.graphics.Color,
    private val angleStep: Float,
) : (DrawScope) -> Unit {
    override fun invoke(ds: DrawScope) {
        val centerX = ds.size.width / 2f
        val centerY = ds.size.height / 2f
        // The radius is half the smaller side less a 48 dp margin; for example, a 400 x 300 px
        // canvas at density 1 gives 150 - 48 = 102 px.
        val radius = (ds.size.minDimension / 2f) - with(ds) { 48.dp.toPx() }

        // Concentric grid polygons, one per level
        for (level in 1..5) {
            // Levels 1 to 5 give rings at 20%, 40%, 60%, 80% and 100% of the radius, each with one
            // corner per axis label.
            val r = radius * level / 5f
            val path = Path()
            axisLabels.forEachIndexed { i, _ ->
                val angle = Math.toRadians((angleStep * i - 90).toDouble())
                val px = centerX + (cos(angle) * r).toFloat()
                val py = centerY + (sin(angle) * r).toFloat()
                if (i == 0) path.moveTo(px, py) else path.lineTo(px, py)
            }
            path.close()
            ds.drawPath(path, color = Color.LightGray.copy(alpha = 0.3f), style = Stroke(width = 1f))
        }

        // Spokes from the center to each axis
        axisLabels.forEachIndexed { i, _ ->
            val angle = Math.toRadians((angleStep * i - 90).toDouble())
            ds.drawLine(
                color = Color.LightGray.copy(alpha = 0.5f),
                start = Offset(centerX, centerY),
                end = Offset(centerX + (cos(angle) * radius).toFloat(), centerY + (sin(angle) * radius).toFloat()),
                strokeWidth = 1f,
            )
        }

        // Values are percentages of the full radius
        val dataPoints = values.mapIndexed { i, v ->
            val r = radius * v / 100f
            // A value of 100 reaches the outer ring and 50 reaches the middle ring; values outside
            // 0..100 are not clamped, so they plot past the rim or on the far side of the center.
            val angle = Math.toRadians((angleStep * i - 90).toDouble())
            Offset(centerX + (cos(angle) * r).toFloat(), centerY + (sin(angle) * r).toFloat())
        }

        val fillPath = Path().apply {
            dataPoints.forEachIndexed { i, pt ->
                if (i == 0) moveTo(pt.x, pt.y) else lineTo(pt.x, pt.y)
            }
            close()
        }
        // The fill and the outline share the same points, and the outline is drawn afterwards so
        // it sits on top.
        ds.drawPath(fillPath, color = fillColor.copy(alpha = 0.25f))

        val strokePath = Path().apply {
            dataPoints.forEachIndexed { i, pt ->
                if (i == 0) moveTo(pt.x, pt.y) else lineTo(pt.x, pt.y)
            }
            close()
        }
        ds.drawPath(strokePath, color = fillColor.copy(alpha = 0.8f), style = Stroke(width = 2.5f))

        // The dots are drawn last so they cover the line joints.
        dataPoints.forEach { pt ->
            ds.drawCircle(color = fillColor, radius = with(ds) { 4.dp.toPx() }, center = pt)
        }
    }
}
