/*
 * Paints a horizontal bar as three touching rectangles, left to right: green for filledSegments
 * out of totalSegments, blue for secondSegments, and remainderColor for the rest of the width.
 */
package app.ui.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ColorRatioBar(
    private val filledSegments: Int,
    private val totalSegments: Int,
    private val secondSegments: Int,
    private val remainderColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val w = scope.size.width
        val h = scope.size.height
        // Float width times Int divided by Int is float division, e.g. width 300 with 2 of 10
        // segments gives 60.
        val firstW = w * filledSegments / totalSegments
        val secondW = w * secondSegments / totalSegments
        if (firstW > 0f) {
            val firstColor = Color(0xFF4CAF50)
            scope.drawRect(color = firstColor, topLeft = Offset(0f, 0f), size = Size(firstW, h))
        }
        if (secondW > 0f) {
            val secondColor = Color(0xFF42A5F5)
            scope.drawRect(color = secondColor, topLeft = Offset(firstW, 0f), size = Size(secondW, h))
        }
        val remainderW = w - (firstW + secondW)
        // The remainder is always drawn, starting where the blue span ends, so it fills whatever
        // width the first two spans leave.
        scope.drawRect(color = remainderColor, topLeft = Offset(firstW + secondW, 0f), size = Size(remainderW, h))
    }
}
