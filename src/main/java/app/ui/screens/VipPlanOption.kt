/*
 * Describes one plan choice: a label, the current and original prices, texts and an accent color.
 */
package app.ui.screens

import androidx.compose.ui.graphics.Color

internal data class VipPlanOption(
    val label: String,
    val price: Double,
    val originalPrice: Double,
    val unitText: String = "",
    val subText: String? = null,
    val accentColor: Color
)
