/*
 * Draws a trend chart of 0–100 values within margins of 40 left, 20 right, 10 top and 20 bottom.
 * It draws four grid lines, a line through the points that have data, dots on those points,
 * one-character weekday labels along the bottom and value labels on the left axis. Values and
 * dates share slot positions, with index i at x = 40 + i/6 of the plot width, so seven slots fill
 * the width.
 */
package app.ui.screens

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import java.time.LocalDate

internal class TrendChartDrawer(
    private val values: List<Int>,
    private val dates: List<LocalDate>
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        val w = scope.size.width - 40f - 20f
        val h = scope.size.height - 10f - 20f

        listOf(0f, 0.33f, 0.66f, 1f).forEach { frac ->
            val y = 10f + h * frac
            scope.drawLine(Color(0xFFEEEEEE), Offset(40f, y), Offset(scope.size.width - 20f, y), 0.5f)
        }

        // Negative values mark days without data: drawn on the baseline and left out of the line
        val pts = values.mapIndexed { idx, v ->
            val x = 40f + idx / 6f * w
            // A value v maps to y = 10 + h·(1 − v/100); with h = 100, v = 25 gives 85 and v = 100
            // gives the top edge at 10.
            Pair(Offset(x, if (v >= 0) 10f + h * (1f - v / 100f) else 10f + h), v >= 0)
        }
        val valid = pts.filter { it.second }.map { it.first }
        // Consecutive valid points are joined directly, so the line runs straight across any
        // skipped day.
        if (valid.size > 1) for (i in 0 until valid.size - 1)
            scope.drawLine(Color(0xFF4CAF50), valid[i], valid[i + 1], 2f, StrokeCap.Round)
        pts.forEach { (o, ok) -> if (ok) scope.drawCircle(Color(0xFF4CAF50), 4f, o) }

        dates.forEachIndexed { i, d ->
            val n = when (d.dayOfWeek.value) { 1 -> "一"; 2 -> "二"; 3 -> "三"; 4 -> "四"; 5 -> "五"; 6 -> "六"; 7 -> "日"; else -> "" }
            scope.drawIntoCanvas { c ->
                val p = Paint().apply { color = android.graphics.Color.parseColor("#888888"); textSize = 22f; textAlign = Paint.Align.CENTER }
                c.nativeCanvas.drawText(n, 40f + i / 6f * w, scope.size.height - 2, p)
            }
        }

        listOf("100", "67", "33", "0").forEachIndexed { i, l ->
            scope.drawIntoCanvas { c ->
                val p = Paint().apply { color = android.graphics.Color.parseColor("#888888"); textSize = 20f; textAlign = Paint.Align.RIGHT }
                // Label i sits i/3 of the way down the plot, on the matching grid line, shifted 5
                // px down so the text lines up with it.
                c.nativeCanvas.drawText(l, 40f - 5f, 10f + h * (i / 3f) + 5f, p)
            }
        }
    }
}
