/*
 * Draws one gift record as a single horizontal row inside a column. From left to right it shows a
 * coloured circle with the giver's first character, the clickable name with an optional relation
 * label, an optional pending-return badge, a give/receive badge, the amount or item text, and a
 * three-dot menu. The menu's open flag lives in a MutableState owned by the caller: the icon
 * button sets it to true and dismissing sets it to false. Edit and delete just run the caller's
 * callbacks.
 */
package app.gift.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import com.norrano.zltx.data.local.GiftRecordEntity
import com.norrano.zltx.model.GiftUtils
import kotlin.text.take

internal class GiftRecordItemContent2(
    private val entity: GiftRecordEntity,
    private val onItemClick: () -> Unit,
    private val canReturn: Boolean,
    private val menuExpanded: MutableState<Boolean>,
    private val onEditClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        val record = entity
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 头像占位圆（关系颜色）
            val relationTag = record.relationTag
            // Each of the five known tags picks a fixed colour. Any other string, and a null tag,
            // falls through to the default colour.
            val avatarColor = when (relationTag) {
                "RELATIVE" -> Color(0xFF993556)
                "FRIEND" -> Color(0xFF3B6D11)
                "COLLEAGUE" -> Color(0xFF185FA5)
                "NEIGHBOR" -> Color(0xFF534AB7)
                "CLASSMATE" -> Color(0xFF854F0B)
                else -> Color(0xFF5F5E5A)
            }
            // Clipping comes before background, so the fill is painted in the circle shape;
            // reversing the two would paint a square behind a clipped box.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(avatarColor),
                contentAlignment = Alignment.Center,
            ) {
                // take(1) yields the first character, or an empty string for an empty name,
                // without throwing.
                Text(
                    text = record.giverName.take(1),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = Color.White,
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) lets this inner row take all leftover width, which pushes the badges,
            // amount and menu to the right edge. Only this name area responds to onItemClick; the
            // avatar and menu do not.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onItemClick),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = record.giverName,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
                // When the tag is null, both the separator dot and the label are left out, so the
                // name stands alone.
                if (record.relationTag != null) {
                    Text(
                        text = " · ${relationLabel(record.relationTag)}",
                        fontSize = 9.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
            // 待回礼徽章（未回礼 + 非随礼）
            if (canReturn && record.direction != "GIVE" && !record.hasReturnedGift) {
                // The badge shows only when canReturn is true, the direction is anything but
                // exactly "GIVE" (null counts), and hasReturnedGift is false. For example,
                // direction "RECEIVE" with hasReturnedGift false and canReturn true shows it;
                // canReturn false hides it in every case.
                Text(
                    text = "待回礼",
                    fontSize = 9.sp,
                    color = Color(0xFFE24B4A),
                    modifier = Modifier
                        .background(color = Color(0xFFFCEBEB), shape = RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp, vertical = 1.dp),
                )
                // This gap sits inside the condition, so no empty space is left when the badge is
                // hidden.
                Spacer(modifier = Modifier.width(4.dp))
            }
            // 方向徽章 随/收
            val isGive = record.direction == "GIVE"
            // isGive is true only for the exact string "GIVE"; every other value gets the receive
            // label and colours. The same flag later picks the colour of the amount text.
            Text(
                text = if (isGive) "随" else "收",
                fontSize = 9.sp,
                color = if (isGive) Color(0xFFD85A30) else Color(0xFF1D9E75),
                modifier = Modifier
                    .background(
                        color = if (isGive) Color(0xFFFAECE7) else Color(0xFFE1F5EE),
                        shape = RoundedCornerShape(4.dp),
                    )
                    .padding(horizontal = 5.dp, vertical = 1.dp),
            )
            Spacer(modifier = Modifier.width(4.dp))
            // 金额或礼品名
            val displayText = if (record.giftType == "ITEM") {
                // An "ITEM" record shows its item description, or the fixed fallback label when
                // the description is null.
                record.giftItemDesc ?: "实物"
            } else {
                // Every giftType other than "ITEM", including null, is shown as a formatted
                // amount.
                GiftUtils.formatAmount(record.amount)
            }
            Text(
                text = displayText,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                color = if (isGive) Color(0xFFD85A30) else Color(0xFF1D9E75),
            )
            // 三点菜单
            Box(contentAlignment = Alignment.TopStart) {
                                // The surrounding TopStart box anchors the dropdown to this
                                // button. Opening it only writes true into the shared state, and
                                // the menu follows on the next recomposition.
                                IconButton(
                    onClick = { menuExpanded.value = true },
                    modifier = Modifier.size(28.dp),
                ) {
                    Icon(
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = "记录选项",
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier.size(16.dp),
                    )
                }
                // Reading menuExpanded.value here ties the menu's visibility to that state. A
                // dismiss request, such as a tap outside, resets it to false.
                DropdownMenu(
                    expanded = menuExpanded.value,
                    onDismissRequest = { menuExpanded.value = false },
                ) {
                    // The callback is passed straight through and nothing here resets
                    // menuExpanded, so whether the menu closes after editing depends on what the
                    // caller does.
                    DropdownMenuItem(
                        leadingIcon = { Icon(Icons.Filled.Edit, null, modifier = Modifier.size(16.dp)) },
                        text = { Text("编辑") },
                        onClick = onEditClick,
                    )
                    // Like edit, delete leaves menuExpanded untouched and hands control to the
                    // caller's callback.
                    DropdownMenuItem(
                        leadingIcon = { Icon(Icons.Filled.Delete, null, modifier = Modifier.size(16.dp)) },
                        text = { Text("删除") },
                        onClick = onDeleteClick,
                    )
                }
            }
        }
    }
}
