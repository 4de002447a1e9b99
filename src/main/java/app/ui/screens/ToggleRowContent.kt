/*
 * Draws a right-aligned pair of pill buttons bound to a Boolean state owned by the caller.
 * Clicking a button writes that button's value into the state. Because the state is read during
 * composition, the write triggers recomposition, and the highlight moves to the new choice. The
 * component only reads and writes the state; it keeps no state of its own.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 이벤트 편집 화면의 폼 행 안에 들어가는 토글 컴포넌트
// 시간의 흐름(디데이 카운트다운, 날짜 카운트업)을 선택할 수 있게 해줌
class ToggleRowContent(val state: MutableState<Boolean>) : @Composable (RowScope) -> Unit {
                @Composable
    override fun invoke(scope: RowScope) {
                    // 토글 옵션 (value = 카운트 방향, label = 표시 이름)
    // true: 시간이 감소하는 방향 (디데이 효과)
    // false: 시간이 증가하는 방향
        val items = listOf(true to "倒数", false to "正数")
// Arrangement.End pushes both pills to the trailing edge of the form row, leaving room for a label
// placed before this content.
Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            items.forEachIndexed { i, pair ->
                val (value, label) = pair
                // The state is a non-null Boolean, so exactly one of the two items is selected at
                // any time.
                val selected = state.value == value
                // Modifier order matters: clip comes before background so the fill keeps the
                // rounded corners, and clickable sits before padding so the padded area also
                // accepts taps.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .background(if (selected) MaterialTheme.colorScheme.primary else Color.Transparent)
                        .border(1.dp, if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline, RoundedCornerShape(6.dp))
                        .clickable { state.value = value }
                        .padding(horizontal = 17.5.dp, vertical = 4.dp)
                ) {
                    Text(
                        text = label,
                        color = if (selected) Color.White else MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 12.sp
                    )
                }
                // With two items, only index 0 gets a spacer, giving an 8dp gap between the pills
                // and none after the last one.
                if (i < items.size - 1) Spacer(modifier = Modifier.size(8.dp))
            }
        }
    }
}
