/*
 * Reads intValue during composition, so the label recomposes whenever the shared counter changes;
 * a count of 3 renders as "3" in a small dark red text.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 数字文字 —— 显示当前整数计数，例如"3"
class IntValueText(
    private val countState: MutableIntState
) {
    @Composable
    fun Content() {
        Text(
            "${countState.intValue}",
            fontSize = 10.sp,
            color = Color(0xFFA32D2D),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp)
        )
    }
}
