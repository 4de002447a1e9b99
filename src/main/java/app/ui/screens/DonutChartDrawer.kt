/*
 * Draws the mood donut into a DrawScope, laying the arcs end to end clockwise.
 */
package app.ui.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/** Donut of the mood shares: one arc per mood, sized by its count out of [total], from 12 o'clock. */
internal class DonutChartDrawer(
    private val total: Int,
    private val moods: List<Triple<String, String, Color>>,
    private val moodCounts: Map<String, Int>,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The stroke is 16% of the shorter side, and the diameter subtracts it so the centred
        // stroke stays inside the bounds: 200×300 gives stroke 32, diameter 168, top-left (16,
        // 66).
        val stroke = scope.size.minDimension * 0.16f
        val diameter = scope.size.minDimension - stroke
        val topLeft = Offset((scope.size.width - diameter) / 2f, (scope.size.height - diameter) / 2f)
        if (total <= 0) {
            scope.drawArc(Color(0xFFEEEEEE), 0f, 360f, false, topLeft, Size(diameter, diameter), style = Stroke(stroke))
            return
        }
        var start = -90f
        for ((emoji, _, color) in moods) {
            // 3 of 12 sweeps 90°; a mood with no count sweeps 0, is skipped and leaves start
            // unchanged.
            val sweep = 360f * (moodCounts[emoji] ?: 0) / total
            if (sweep > 0f) scope.drawArc(color, start, sweep, false, topLeft, Size(diameter, diameter), style = Stroke(stroke))
            start += sweep
        }
    }
}
