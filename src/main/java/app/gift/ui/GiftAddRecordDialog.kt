/*
 * Renders a bottom-sheet form that either creates a new gift record or edits an existing one.
 * Every field lives in local Compose state seeded from the optional entity, and edits stay in that
 * state until Save. Save checks the name and the amount, turns the typed amount into whole yuan,
 * and calls updateRecord or addRecord on the view model. In add mode, addRecord's Boolean result
 * decides whether the sheet closes, and the duplicate warning card follows the view model's
 * showDuplicateDialog flag. Cancel and a successful save both close through onDismiss.
 */
package app.gift.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.GiftRecordEntity
import com.norrano.zltx.viewmodel.GiftViewModel
import kotlin.math.roundToLong
import ui.components.AppBottomSheet

/**
 * 赠礼记录添加对话框（BottomSheet 样式）
 *
 * @param entity 传入时为编辑模式，null 为新增模式
 */
@Composable
fun GiftAddRecordDialog(
    viewModel: GiftViewModel,
    bookId: String,
    entity: GiftRecordEntity? = null,
    onDismiss: () -> Unit,
) {
    // These state holders use remember without keys, so they are seeded from entity only when the
    // sheet enters composition; a different entity passed later does not reset them.
    var giverName by remember { mutableStateOf(entity?.giverName ?: "") }
    var nickname by remember { mutableStateOf(entity?.nickname ?: "") }
    // The stored amount is shown divided by 100, giving the yuan text that the field edits; a new
    // record starts with a blank amount.
    var amountYuan by remember { mutableStateOf(entity?.let { (it.amount / 100).toString() } ?: "") }
    // New records default to a received cash gift; the strings CASH/ITEM and GIVE/RECEIVE are
    // compared literally by the chips and by save.
    var giftType by remember { mutableStateOf(entity?.giftType ?: "CASH") }
    var giftItemDesc by remember { mutableStateOf(entity?.giftItemDesc ?: "") }
    var relationTag by remember { mutableStateOf(entity?.relationTag ?: "") }
    var companions by remember { mutableStateOf(entity?.companions ?: "") }
    // No text field edits phone, so save always passes back the entity's phone number, or an empty
    // string for a new record.
    var phone by remember { mutableStateOf(entity?.phoneNumber ?: "") }
    var notes by remember { mutableStateOf(entity?.notes ?: "") }
    var direction by remember { mutableStateOf(entity?.direction ?: "RECEIVE") }

    // isEdit gates three behaviours: the name field becomes read-only, the duplicate warning is
    // hidden, and save calls updateRecord instead of addRecord.
    val isEdit = entity != null
    val title = if (isEdit) "编辑记录" else "添加记录"

    // Each pair holds the stored tag first and the shown label second; the empty tag with the
    // placeholder label is a selectable chip that clears the relation.
    val relationOptions = listOf("" to "选择关系", "RELATIVE" to "亲戚", "COLLEAGUE" to "同事", "FRIEND" to "朋友", "CLASSMATE" to "同学", "NEIGHBOR" to "邻居", "OTHER" to "其他")

    // These whole-yuan presets are split into two rows of four below.
    val quickAmounts = listOf(100L, 200L, 300L, 500L, 600L, 800L, 1000L, 2000L)

    AppBottomSheet(onDismissRequest = onDismiss) {
        // Applying verticalScroll after the padding lets the whole form scroll inside the sheet
        // when the fields exceed its height, keeping bottom space under the buttons.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 32.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // 标题
            Text(title, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)

            // 方向过滤
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The two chips work as a radio pair: clicking one sets direction, so exactly one
                // is selected while direction holds GIVE or RECEIVE.
                FilterChip(
                    selected = direction == "GIVE",
                    onClick = { direction = "GIVE" },
                    label = { GiveChipLabel() },
                )
                FilterChip(
                    selected = direction == "RECEIVE",
                    onClick = { direction = "RECEIVE" },
                    label = { ReceiveChipLabel() },
                )
            }

            // 姓名
            OutlinedTextField(
                value = giverName,
                onValueChange = { if (!isEdit) giverName = it },
                label = { GiverNameFieldLabel() },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
                textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
            )

            // 昵称
            OutlinedTextField(
                value = nickname,
                onValueChange = { nickname = it },
                label = { NicknameFieldLabel() },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
                textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
            )

            // 关系标签
            Text("关系标签", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            // Seven relation chips can be wider than the screen, so this row scrolls horizontally
            // instead of wrapping.
            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Destructuring the pair gives the tag for matching and saving, and the label only
                // for display.
                relationOptions.forEach { (tag, label) ->
                    FilterChip(
                        selected = relationTag == tag,
                        onClick = { relationTag = tag },
                        label = { RelationChipLabel(label) },
                    )
                }
            }

            // 礼金类型
            Text("礼金类型", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            // Like the direction chips, these two set giftType to one of two literal values, and
            // that value decides which input appears below.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(
                    selected = giftType == "CASH",
                    onClick = { giftType = "CASH" },
                    label = { CashChipLabel() },
                )
                FilterChip(
                    selected = giftType == "ITEM",
                    onClick = { giftType = "ITEM" },
                    label = { ItemChipLabel() },
                )
            }

            // Switching type only hides a field; amountYuan and giftItemDesc both keep their text,
            // and save sends both whatever the type.
            if (giftType == "CASH") {
                // 金额
                OutlinedTextField(
                    value = amountYuan,
                    onValueChange = { it -> amountYuan = it.filter { it.isDigit() || it == '.' } },
                    label = { AmountFieldLabel() },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = LocalTextStyle.current.copy(fontWeight = FontWeight.SemiBold, fontSize = 16.sp),
                )

                // 快捷金额按钮
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp), modifier = Modifier.fillMaxWidth()) {
                    // take(4) and drop(4) split the eight presets, putting 100, 200, 300 and 500
                    // in this row and 600 to 2000 in the next; a tap replaces the amount text, so
                    // 500 becomes "500".
                    quickAmounts.take(4).forEach { amt ->
                        TextButton(
                            onClick = { amountYuan = amt.toString() },
                            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                        ) { QuickAmountTopRowLabel(amt) }
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp), modifier = Modifier.fillMaxWidth()) {
                    quickAmounts.drop(4).forEach { amt ->
                        TextButton(
                            onClick = { amountYuan = amt.toString() },
                            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                        ) { QuickAmountBottomRowLabel(amt) }
                    }
                }
            } else {
                // 实物描述
                OutlinedTextField(
                    value = giftItemDesc,
                    onValueChange = { giftItemDesc = it },
                    label = { ItemDescFieldLabel() },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                )
            }

            // 陪同人员
            OutlinedTextField(
                value = companions,
                onValueChange = { companions = it },
                label = { CompanionsFieldLabel() },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
                textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
            )

            // 备注
            OutlinedTextField(
                value = notes,
                onValueChange = { notes = it },
                label = { NotesFieldLabel() },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
                textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
            )

            // 重复警告 + 保存按钮
            if (viewModel.showDuplicateDialog && !isEdit) {
                // This card appears only in add mode while the view model reports a duplicate,
                // using the error container colour above the buttons.
                Card(
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
                ) {
                    DuplicateRecordWarningContent(
                        viewModel = viewModel,
                    )
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Cancel closes without calling the view model, so all local edits are dropped.
                OutlinedButton(
                    onClick = onDismiss,
                    modifier = Modifier.weight(1f),
                ) { CancelButtonLabel() }

                // The enabled flag mirrors the two guards inside onClick: a name is always
                // required, and an amount only for cash gifts.
                Button(
                    onClick = save@{
                        // These early returns leave the sheet open without calling the view model.
                        if (amountYuan.isBlank() && giftType == "CASH") return@save
                        if (giverName.isBlank()) return@save

                        val cents = (amountYuan.toDoubleOrNull() ?: 0.0) * 100.0
                        // Rounding to cents first and then dividing the Long by 100 truncates to
                        // whole yuan: "12.5" gives 1250.0, then 1250 cents, then 12 yuan.
                        val roundedCents = cents.roundToLong()
                        // The view model takes whole yuan and stores cents itself.

                        if (isEdit && entity != null) {
                            // updateRecord keeps the stored book and return state, so in edit mode
                            // the bookId parameter is never applied to the record.
                            viewModel.updateRecord(
                                    recordId = entity.id,
                                    giverName = giverName,
                                    nickname = nickname,
                                    amount = roundedCents / 100,
                                    giftType = giftType,
                                    giftItemDesc = giftItemDesc,
                                    relationTag = relationTag,
                                    companions = companions,
                                    phoneNumber = phone,
                                    notes = notes,
                                    direction = direction,
                            )
                        } else {
                            // Only addRecord receives bookId, and it reports whether the record
                            // was accepted.
                            val confirmed = viewModel.addRecord(
                                nickname = nickname,
                                giverName = giverName,
                                phoneNumber = phone,
                                relationTag = relationTag,
                                amount = roundedCents / 100,
                                direction = direction,
                                giftType = giftType,
                                giftItemDesc = giftItemDesc,
                                companions = companions,
                                notes = notes,
                                bookId = bookId,
                            )
                            // On a false result onDismiss is skipped, so the sheet stays open with
                            // every entered value intact.
                            if (!confirmed) return@save
                        }
                        // This is reached after updateRecord, or after addRecord returned true;
                        // closing goes through the caller's onDismiss, the same callback Cancel
                        // uses.
                        onDismiss()
                    },
                    modifier = Modifier.weight(1f),
                    enabled = giverName.isNotBlank() && (giftType == "ITEM" || amountYuan.isNotBlank()),
                ) { SaveButtonLabel(isEdit) }
            }
        }
    }
}
