/*
 * Paints a solid color behind the content in a rounded rectangle of the given corner radius; the
 * content itself is not clipped.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

fun Modifier.roundedBackground(radius: Dp, color: Color): Modifier =
    background(color, RoundedCornerShape(radius))
