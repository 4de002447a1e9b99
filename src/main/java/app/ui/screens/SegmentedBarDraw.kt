/*
 * Draw callback for a horizontal bar made of a first, a second and a remainder segment, laid out
 * left to right across the draw area.
 */
package app.ui.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

// Draws two segments proportional to their share of the total, then fills the rest
internal class SegmentedBarDraw(
    private val total: Int,
    private val firstValue: Int,
    private val secondValue: Int,
    private val firstColor: Color,
    private val secondColor: Color,
    private val remainderColor: Color
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val width = drawScope.size.width
        val height = drawScope.size.height
        // Each width scales by its share of the total. With total 10, firstValue 3 and a width of
        // 200, the first segment is 60 wide. A total of 0 gives no coloured segments.
        val firstWidth = if (total > 0) firstValue.toFloat() * width / total else 0.0f
        val secondWidth = if (total > 0) secondValue.toFloat() * width / total else 0.0f
        if (firstWidth > 0.0f) {
            drawScope.drawRect(firstColor, Offset.Zero, Size(firstWidth, height))
        }
        if (secondWidth > 0.0f) {
            drawScope.drawRect(secondColor, Offset(firstWidth, 0.0f), Size(secondWidth, height))
        }
        val usedWidth = firstWidth + secondWidth
        // The remainder starts where the two segments end and fills to the right edge. With a
        // total of 0 it covers the full width.
        drawScope.drawRect(remainderColor, Offset(usedWidth, 0.0f), Size(width - usedWidth, height))
    }
}
