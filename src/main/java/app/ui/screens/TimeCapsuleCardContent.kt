/*
 * Lays out the capsule card body as one row: a weighted text column on the left and a ">" marker
 * on the right. The column's first line depends on the capsule's isOpened flag. Only a sealed
 * capsule gets a second line with daysLeft and openDate. capsuleState.value must be non-null
 * whenever this runs, because every read uses !!.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.TimeCapsuleEntity

/**
 * 时光胶囊卡片内容：状态说明、剩余天数与开启日期
 */

@Composable
fun ColumnScope.TimeCapsuleCardContent(daysLeft: Int, capsuleState: State<TimeCapsuleEntity?>) {
    Row(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column the remaining width, which keeps the marker at the
        // row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Picks one of two fixed labels from isOpened.
            Text(
                text = if (capsuleState.value!!.isOpened) {
                    "一封已解锁的时光胶囊 · 点击回顾"
                } else "已封存",
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colorScheme.onTertiaryContainer
            )
            if (!capsuleState.value!!.isOpened) {
                // With daysLeft 3, this line shows 3 followed by the capsule's openDate value.
                Text(
                    text = "距开启还有 $daysLeft 天  ·  ${capsuleState.value!!.openDate}",
                    fontSize = 11.sp,
                    color = MaterialTheme.colorScheme.onTertiaryContainer.copy(alpha = 0.7f)
                )
            }
        }
        Text(
            text = ">",
            fontSize = 14.sp,
            color = MaterialTheme.colorScheme.onTertiaryContainer
        )
    }
}
