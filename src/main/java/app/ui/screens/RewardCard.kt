/*
 * Draws a card for one record: avatar, title, subtitle and date line, a row of selectable
 * encouragement options, and reject and approve buttons. The chosen option lives in a shared
 * MutableState that both the option chips and the approve button read, so tapping a chip recolours
 * it and changes what approval sends. Reject hands the record straight to the view model. Approve
 * first looks up the reward whose name equals the subtitle, then sends that reward's id, the
 * record id and the selected option.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.data.local.KidRewardEntity
import com.norrano.zltx.viewmodel.KidViewModel

/**
 * subtitle is shown as text and is also the name matched against rewards when approving.
 */
class RewardCardContent(
    private val title: String,
    private val subtitle: String,
    private val record: KidRecordEntity,
    private val dayCount: Int,
    private val options: List<String>,
    private val selectedOption: androidx.compose.runtime.MutableState<String>,
    private val viewModel: KidViewModel,
    private val rewards: List<KidRewardEntity>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                CircleAvatar("", Color(0xFFEF9F27))
                Spacer(Modifier.width(10.dp))
                // weight(1f) gives this column the width left after the avatar and spacer.
                Column(Modifier.weight(1f)) {
                    Text(title, fontSize = 13.sp, fontWeight = FontWeight.Medium)
                    Text(subtitle, color = Color(0xFFBA7517), fontSize = 14.sp)
                    Text(record.date + "" + dayCount + "", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                }
            }

            Spacer(Modifier.height(8.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("给孩子的鼓励：", fontSize = 12.sp, color = Color(0xFF5F5E5A))
                Spacer(Modifier.width(4.dp))
                // One chip per option; a chip equal to selectedOption.value gets the tinted
                // background, so duplicate strings would both highlight. The outer padding sits
                // outside the clipped, clickable area, and the trailing padding sits inside it, so
                // the tap target includes the 6dp inset.
                options.forEach { option ->
                    Box(
                        Modifier
                            .padding(horizontal = 2.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .background(
                                if (selectedOption.value == option) Color(0xFFEEEDFE) else Color.Transparent
                            )
                            .clickable { selectedOption.value = option }
                            .padding(horizontal = 6.dp, vertical = 2.dp)
                    ) {
                        Text(option, fontSize = 18.sp)
                    }
                }
            }

            Spacer(Modifier.height(8.dp))

            // Both buttons use weight(1f), so they split the row equally around the 8dp gap.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Rejecting ignores the selected option and passes the whole record.
                OutlinedButton(
                    onClick = { viewModel.rejectKidRecord(record) },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(8.dp)
                ) {
                    Text("拒绝")
                }

                // If no reward name equals subtitle, find returns null and the tap does nothing;
                // with several matches, only the first is used.
                Button(
                    onClick = {
                        rewards.find { it.name == subtitle }?.let { reward ->
                            viewModel.approveRewardRedemption(reward.id, record.id, selectedOption.value)
                        }
                    },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFEF9F27))
                ) {
                    // The label gets the same selection state, so it recomposes when a chip is
                    // tapped.
                    with(RewardButtonLabel(selectedOption)) { invoke() }
                }
            }
        }
    }
}
