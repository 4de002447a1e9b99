/*
 * Keeps one shared composable row content that draws the 申请 label at 13sp in medium weight, so
 * every use shares a single lambda instance.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object KidRewardScreenSingletons {
    val applyButtonLambda: @Composable RowScope.() -> Unit = {
        Text("申请", fontSize = 13.sp, fontWeight = FontWeight.Medium)
    }
}
