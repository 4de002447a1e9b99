/*
 * Renders one giver as a row: a round avatar with the name's first character on a color chosen by
 * relation tag, then a column with the name and optional nickname, an optional relation label, and
 * a summary line. The summary shows record count, total amount formatted by GiftUtils, and the
 * most recent book. It is declared on ColumnScope, so it can only be called inside a Column's
 * content.
 */
package app.gift.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.norrano.zltx.model.GiftUtils
import com.norrano.zltx.model.GiverWithStats

@Composable
fun ColumnScope.GiverListItemContent(giver: GiverWithStats) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Avatar background color depends on the relation tag
            val color = when (giver.relationTag) {
                "CLASSMATE" -> Color(0xFF854F0B)
                "RELATIVE" -> Color(0xFF993556)
                "COLLEAGUE" -> Color(0xFF185FA5)
                "NEIGHBOR" -> Color(0xFF534AB7)
                "FRIEND" -> Color(0xFF3B6D11)
                else -> Color(0xFF5F5E5A)
            }
            // A null tag or any tag missing from the when above falls to the gray default color.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(color),
                contentAlignment = Alignment.Center
            ) {
                // take(1) gives an empty string for an empty name, so the circle then shows only
                // its color.
                Text(
                    text = giver.name.take(1),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            // The 10dp gap plus the 40dp avatar is the fixed width taken before the text column.
            Spacer(modifier = Modifier.width(10.dp))
            // weight(1f) gives this column all the row width left after the avatar and the gap.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val title = buildString {
                        append(giver.name)
                        // A null, empty or whitespace-only nickname is left out, so name "Ann"
                        // with nickname "Annie" shows "Ann(Annie)", and with a blank nickname just
                        // "Ann".
                        if (!giver.nickname.isNullOrBlank()) {
                            append("(${giver.nickname})")
                        }
                    }
                    Text(text = title, fontSize = 13.sp, fontWeight = FontWeight.Medium)
                    // The label is drawn only for a non-null tag, and a tag the avatar does not
                    // know still gets a label from relationLabel.
                    if (giver.relationTag != null) {
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = relationLabel(giver.relationTag),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 11.sp
                        )
                    }
                }
                // With 3 records this starts "3次 · "; a null recentBook leaves the line ending
                // right after "最近: ".
                Text(
                    text = "${giver.recordCount}次 · ${GiftUtils.formatAmount(giver.totalAmount)} · 最近: ${giver.recentBook ?: ""}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 11.sp
                )
            }
        }
    }
