/*
 * Renders the body of a reward card: a rounded icon tile, the reward's name and cost, a status
 * badge, and a row of two text buttons. The selected and highlighted flags drive the colors, and
 * selected outranks highlighted. The badge's text, background and text color are each picked by
 * the same ordered checks, so the three always describe the same case. Clicks are not handled
 * here; the two buttons pass them to the caller's onPrimaryClick and onSecondaryClick.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.KidRewardEntity

@Composable
private fun ColumnScope.RewardGridCardContent(
    iconText: String,
    selected: Boolean,
    highlighted: Boolean,
    reward: KidRewardEntity,
    count: Int,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tile color checks selected before highlighted, so a card that is both gets the
        // selected color, and highlighted only matters when not selected. The icon text changes
        // color only when selected.
        Surface(
            shape = androidx.compose.foundation.shape.RoundedCornerShape(20.dp),
            modifier = Modifier.size(40.dp),
            color = if (selected) Color(0xFFD3D1C7) else if (highlighted) Color(0xFFFBEAF0) else Color(0xFFEEEDFE)
        ) {
            Box(contentAlignment = Alignment.Center) {
                Text(
                    text = iconText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    color = if (selected) Color.White else Color(0xFF424242)
                )
            }
        }
        Spacer(modifier = Modifier.height(6.dp))
        // One line with an ellipsis, so a long name cannot wrap and make this card taller than its
        // neighbours.
        Text(
            text = reward.name,
            color = if (selected) Color(0xFF888780) else MaterialTheme.colorScheme.onSurface,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // Cost is shown as its bare value through a string template, with no unit or number
        // formatting.
        Text(
            text = "${reward.cost}",
            color = if (selected) Color(0xFF888780) else Color(0xFF5F5E5A),
            fontSize = 10.sp
        )
        Spacer(modifier = Modifier.height(6.dp))
        // Badge: selected state first, then unlimited (maxCount == 0), else the current count
        val badgeText = when {
            selected -> ""
            reward.maxCount == 0 -> ""
            else -> "$count"
        }
        // These colors repeat the badgeText branch order, so a condition changed in one when must
        // be changed in all three. For example, with maxCount 5 and count 2 on an unselected card,
        // all three fall to else and the badge shows "2". With selected true and maxCount 0, the
        // selected branch wins everywhere.
        val badgeBg = when {
            selected -> Color(0xFFFCEBEB)
            reward.maxCount == 0 -> Color(0xFFEEEDFE)
            else -> Color(0xFFEAF3DE)
        }
        val badgeFg = when {
            selected -> Color(0xFFA32D2D)
            reward.maxCount == 0 -> Color(0xFF534AB7)
            else -> Color(0xFF3B6D11)
        }
        val badgeShape = androidx.compose.foundation.shape.RoundedCornerShape(8.dp)
        // Clip comes before background, so the fill takes the rounded shape. Padding comes after
        // background, so the spacing sits inside the colored area.
        Box(
            modifier = Modifier
                .clip(badgeShape)
                .background(badgeBg)
                .padding(horizontal = 8.dp, vertical = 2.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(text = badgeText, fontSize = 9.sp, color = badgeFg, fontWeight = FontWeight.Medium)
        }
        Spacer(modifier = Modifier.height(8.dp))
        // SpaceEvenly gives the two buttons equal gaps. The fixed 26dp height and zero vertical
        // padding keep them compact under the badge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            val dismissLabelLocal: @Composable RowScope.() -> Unit = { Text("取消") }
            // The first button, labelled by the lambda above, reports to onPrimaryClick; the
            // second button below reports to onSecondaryClick.
            TextButton(
                onClick = onPrimaryClick,
                modifier = Modifier.height(26.dp),
                contentPadding = PaddingValues(horizontal = 4.dp, vertical = 0.dp),
                content = dismissLabelLocal
            )
            val confirmLabelLocal: @Composable RowScope.() -> Unit = { Text("确定") }
            TextButton(
                onClick = onSecondaryClick,
                modifier = Modifier.height(26.dp),
                contentPadding = PaddingValues(horizontal = 4.dp, vertical = 0.dp),
                content = confirmLabelLocal
            )
        }
    }
}
