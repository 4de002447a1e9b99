/*
 * Draws a radar chart on a full-size canvas and places a label above each axis's value around it.
 * Axes are spaced evenly starting from the top. Each label's offset is worked out from the
 * container's pixel size and handed to a remembered CenteredLayoutPolicy.
 */
package app.ui.screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class RadarChartLabelsContent(
	private val labels: List<String>,
	private val density: Density,
	private val values: List<Int>,
	private val color: Color
) {
	@Composable
	operator fun invoke(scope: BoxWithConstraintsScope) {
		val n = labels.size
		// 각 축의 균등 각도
		val angle = 360f / n
		val canvasWidthPx = with(density) { scope.maxWidth.toPx() }
		val canvasHeightPx = with(density) { scope.maxHeight.toPx() }

		// 레이더 차트 그리기
		Canvas(modifier = Modifier.fillMaxSize()) {
			drawRadarChart(labels, values, color, angle)
		}

		labels.forEachIndexed { i, label ->
			val angleRad = Math.toRadians((angle * i - 90f).toDouble())
			val baseRadius = min(canvasWidthPx, canvasHeightPx) / 2f
			// Labels sit 14dp inside half the shorter side: a 300px by 200px box at density 1
			// gives a radius of 100 - 14 = 86px.
			val labelRadius = baseRadius - with(density) { 14.dp.toPx() }
			val offsetX = (cos(angleRad) * labelRadius).toFloat()
			val offsetY = (sin(angleRad) * labelRadius).toFloat()
			// A label with no matching value shows 0.
			val value = values.getOrNull(i) ?: 0

			Layout(
				content = {
					Column(
						verticalArrangement = Arrangement.Top,
						horizontalAlignment = Alignment.CenterHorizontally
					) {
						Text(
							text = label,
							color = MaterialTheme.colorScheme.onSurfaceVariant,
							fontSize = 10.sp
						)
						Text(
							text = value.toString(),
							color = color,
							fontSize = 11.sp,
							fontWeight = FontWeight.SemiBold
						)
					}
				},
				measurePolicy = remember(canvasWidthPx, canvasHeightPx, offsetX, offsetY) {
					CenteredLayoutPolicy(
						canvasWidthPx,
						canvasHeightPx,
						offsetX,
						offsetY
					)
				}
			)
		}
	}
}
