/*
 * Shared row-scoped label slots, each drawing one fixed small text in its own color.
 */
package app.gift.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Built once at top level, so every use shares the same lambda instance.
 */
val returnedLambda: @Composable RowScope.() -> Unit = {
                                            Text("已回礼", color = Color(0xFF1D9E75), fontSize = 10.sp)
                                        }

val pausedLambda: @Composable RowScope.() -> Unit = {
    Text("暂停", color = Color(0xFF888780), fontSize = 10.sp)
}

val ignoredLambda: @Composable RowScope.() -> Unit = {
    Text("忽略", color = Color(0xFFB4B2A9), fontSize = 10.sp)
}
