/*
 * Renders a summary card body for one giver: a fixed-width left column with a circular initial
 * avatar, the giver's name and an optional relation label, and a right-aligned column with the
 * record count, the caller's subtitle and the received and given totals. All values arrive as
 * parameters and the function holds no state of its own. A null giver still renders, with "?" as
 * the initial and an empty name.
 */
package app.gift.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrano.zltx.data.local.GiftRecordWithBook
import com.norrano.zltx.data.local.GiverProfileEntity
import com.norrano.zltx.model.GiftUtils

/**
 * The avatar circle uses this fixed color rather than a theme color, so the white initial keeps
 * the same contrast in any theme.
 */
private val AvatarBg = Color(0xFF993556)

/**
 * Because this is an extension on ColumnScope, it can only be called inside a Column, and the
 * padded inner Column becomes a child of the caller's column.
 */
@Composable
fun ColumnScope.GiverDetailCardContent(
    giver: GiverProfileEntity?,
    records: List<GiftRecordWithBook>,
    subtitle: String,
    receivedAmount: Long,
    givenAmount: Long,
) {

            Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
                // 좌: 아바타 + 이름 / 우: 총 금액 + 건수
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 좌측: 아바타 + 이름
                    Column(
                        modifier = Modifier.width(80.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(
                            modifier = Modifier
                                .size(44.dp)
                                .clip(CircleShape)
                                .background(AvatarBg),
                            contentAlignment = Alignment.Center
                        ) {
                            // take(1) returns the first character of the name. An empty name gives
                            // an empty initial, not "?", because only a null giver or a null name
                            // falls back to "?".
                            val initial = giver?.name?.take(1) ?: "?"
                            Text(
                                text = initial,
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                        Spacer(Modifier.height(6.dp))
                        Text(
                            text = (giver?.name ?: ""),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        // The relation line is emitted only when defaultRelation is non-null.
                        // Otherwise the left column ends after the name.
                        giver?.defaultRelation?.let { relation ->
                            Text(
                                text = relationLabel(relation),
                                fontSize = 11.sp,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                    }
                    // The weighted spacer takes all the remaining width, which pushes the totals
                    // column to the right edge however wide the name column is.
                    Spacer(Modifier.weight(1f))
                    // 우측: 총 금액 + 건수
                    Column(horizontalAlignment = Alignment.End) {
                        // The count comes from records.size. For example, three records give "3次
                        // ·  " followed by the subtitle.
                        Text(
                            text = "${records.size}次  ·  $subtitle",
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium
                        )
                        Spacer(Modifier.height(4.dp))
                        // Only positive amounts are listed. A received amount of 500 with a given
                        // amount of 0 yields only the 收 part. When both are zero or negative, the
                        // Text below is still emitted, with an empty string.
                        val parts = mutableListOf<String>()
                        if (receivedAmount > 0) parts.add("收 ${GiftUtils.formatAmount(receivedAmount)}")
                        if (givenAmount > 0) parts.add("随 ${GiftUtils.formatAmount(givenAmount)}")
                        // The parts are joined with the same separator as the count line, so both
                        // amounts read as "收 …  ·  随 …" when both are present.
                        Text(
                            text = parts.joinToString("  ·  "),
                            fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
            }
    }
