/*
 * Builds a Compose form for quick entry of one of three kinds of record, a gift, a daily favour or
 * a memo. The caller owns every piece of form state as MutableState holders, and the form reads
 * and writes them directly, so each edit triggers recomposition. The top chips set filterType, and
 * that value decides which section is drawn below. The sections share holders such as personName,
 * amountInput, memoText, selectedTag and giveReceive, so a value typed in one section is still
 * there after switching to another. The save button hands every holder to saveQuickRecord,
 * together with viewModel, onDismiss and enabled.
 */
package app.gift.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.viewmodel.GiftViewModel
import com.norrano.zltx.viewmodel.ProfileDisplayItem

/**
 * Holds no state of its own: each field is either a caller-owned holder or a fixed list or map, so
 * every call to invoke redraws from the same values. In relationOptions and tagOptions, the first
 * item of each pair is the key written into state and the second is the label shown.
 * relationLabels maps a profile's displayRelation key to its label. enabled both greys out the
 * save button and is passed on to saveQuickRecord.
 */
class QuickAddRecordContent(
    val filterType: MutableState<String>,
    val giveReceive: MutableState<String>,
    val selectedRelation: MutableState<String>,
    val nameInput: MutableState<String>,
    val nameChanged: MutableState<Boolean>,
    val personName: MutableState<String>,
    val selectedProfileId: MutableState<String>,
    val profileMatches: MutableState<List<ProfileDisplayItem>?>,
    val selectedTag: MutableState<String>,
    val amountInput: MutableState<String>,
    val eventType: MutableState<String>,
    val memoText: MutableState<String>,
    val viewModel: GiftViewModel,
    val relationOptions: List<Pair<String, String>>,
    val tagOptions: List<Pair<String, String>>,
    val amountPresets: List<Long>,
    val relationLabels: Map<String, String>,
    val onDismiss: () -> Unit,
    val enabled: Boolean
) {
    /**
     * Declared as an operator so the caller can draw the form by calling the instance like a
     * composable function.
     */
    @Composable
    operator fun invoke() {
        // The padding modifiers come before verticalScroll, so the margins sit outside the
        // scrolling area and the whole form scrolls as one unit inside them.
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(top = 20.dp, bottom = 32.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // 标题
            Text(text = "记一笔", fontWeight = FontWeight.SemiBold, fontSize = 18.sp)

            // 记录类型: GIFT / DAILY / MEMO
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // filterType only ever means something as one of the literals "GIFT", "DAILY" or
                // "MEMO". Any other value, including an empty string, highlights no chip and
                // matches no branch below, which leaves only the title and the save button.
                FilterChip(
                    selected = filterType.value == "GIFT",
                    onClick = { filterType.value = "GIFT" },
                    label = QuickAddLambdas.giftChipLabel
                )
                FilterChip(
                    selected = filterType.value == "DAILY",
                    onClick = { filterType.value = "DAILY" },
                    label = QuickAddLambdas.dailyChipLabel
                )
                FilterChip(
                    selected = filterType.value == "MEMO",
                    onClick = { filterType.value = "MEMO" },
                    label = QuickAddLambdas.memoChipLabel
                )
            }

            // 随礼表单
            if (filterType.value == "GIFT") {
                // 随礼 / 收礼
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // These chips write "GIVE" or "RECEIVE" into giveReceive. The DAILY section
                    // uses the same holder, so the choice carries over when the record type
                    // changes.
                    FilterChip(
                        selected = giveReceive.value == "GIVE",
                        onClick = { giveReceive.value = "GIVE" },
                        label = QuickAddLambdas.giveChipLabel,
                        shape = RoundedCornerShape(20.dp)
                    )
                    FilterChip(
                        selected = giveReceive.value == "RECEIVE",
                        onClick = { giveReceive.value = "RECEIVE" },
                        label = QuickAddLambdas.receiveChipLabel,
                        shape = RoundedCornerShape(20.dp)
                    )
                    // The weighted spacer takes up the spare width, which pushes the hint text to
                    // the right end of the row.
                    Spacer(Modifier.weight(1f))
                    // Only an exact "GIVE" shows the giving hint; any other value, including an
                    // empty one, shows the receiving hint.
                    Text(
                        text = if (giveReceive.value == "GIVE") "随礼=我给别人钱" else "收礼=别人给我钱",
                        fontSize = 11.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }

                // 归入礼簿
                Text(
                    text = "归入礼簿",
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // Scrolls sideways so that a long relationOptions list stays on one line instead
                // of squeezing its chips.
                Row(
                    modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each chip stores its pair's key s into selectedRelation and shows the label
                    // s2. Two options with the same key would both highlight together.
                    for ((s, s2) in relationOptions) {
                        FilterChip(
                            selected = selectedRelation.value == s,
                            onClick = { selectedRelation.value = s },
                            label = { Text(s2) },
                            shape = RoundedCornerShape(20.dp)
                        )
                    }
                }

                // Each edit also sets nameChanged to true, which tells the caller the user has
                // touched this field. Nothing in this form sets the flag back to false.
                OutlinedTextField(
                    value = nameInput.value,
                    onValueChange = {
                        nameInput.value = it
                        nameChanged.value = true
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    label = QuickAddLambdas.nameInputLabel,
                    singleLine = true
                )

                // 名字
                OutlinedTextField(
                    value = personName.value,
                    onValueChange = {
                        personName.value = it
                        selectedProfileId.value = ""
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    label = { PersonNameLabel(giveReceive) },
                    singleLine = true
                )

                // 同名人脉（有匹配时显示）
                if (filterType.value == "GIFT") {
                    // The list is read once for the null check. A null list hides the whole block,
                    // while an empty list still shows the header with no rows under it. Typing in
                    // the name field above clears selectedProfileId, so a match picked for an
                    // earlier name does not stay selected.
                    val matches = profileMatches.value
                    if (matches != null) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The header repeats the name currently typed in the name field, drawn
                            // in a fixed orange colour.
                            Text(text = "发现同名「" + personName.value + "」", fontSize = 11.sp, color = Color(0xFFFF9800))
                            // Draws one selectable row for each profile in the current match list.
                            for (item in profileMatches.value!!) {
                                val displayRelation = item.displayRelation
                                // s2 is null when the profile has no displayRelation or its key is
                                // missing from relationLabels. In that case the row shows the bare
                                // name. For example, a displayRelation of "X" with no "X" entry in
                                // the map shows only the name.
                                val s2: String? = if (displayRelation != null) relationLabels[displayRelation] else null
                                // clickable and background come before padding, so both the tap
                                // target and the highlight cover the padded area. The row
                                // background switches to primaryContainer when this profile's id
                                // matches selectedProfileId.
                                val modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // Tapping a row selects the profile and, when it has a
                                        // displayRelation, copies that key into selectedTag, so
                                        // the matching tag chip below lights up. A profile with a
                                        // null displayRelation leaves selectedTag as it was.
                                        selectedProfileId.value = item.profile.id
                                        item.displayRelation?.let { selectedTag.value = it }
                                    }
                                    .background(
                                        if (selectedProfileId.value == item.profile.id) MaterialTheme.colorScheme.primaryContainer
                                        else MaterialTheme.colorScheme.surface
                                    )
                                    .padding(horizontal = 8.dp, vertical = 4.dp)
                                // The row and its radio button write the same two values, so
                                // tapping either one gives the same state.
                                Row(
                                    modifier = modifier,
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The radio shows as checked by comparing ids rather than
                                    // names, so two profiles with the same name stay separate.
                                    RadioButton(
                                        selected = selectedProfileId.value == item.profile.id,
                                        onClick = {
                                            selectedProfileId.value = item.profile.id
                                            item.displayRelation?.let { selectedTag.value = it }
                                        }
                                    )
                                    Spacer(Modifier.width(4.dp))
                                    // The label joins the name and the relation label with "· "
                                    // and no space before it, giving for example "name· label".
                                    Text(
                                        text = item.profile.name + (if (s2 != null) "· $s2" else ""),
                                        fontSize = 13.sp
                                    )
                                }
                            }
                        }
                    }
                }

                // 关系标签
                Text(
                    text = "关系标签",
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // Choosing a tag here by hand changes only selectedTag; it leaves
                // selectedProfileId as it is, so the two can differ.
                Row(
                    modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    for ((s, s2) in tagOptions) {
                        FilterChip(
                            selected = selectedTag.value == s,
                            onClick = { selectedTag.value = s },
                            label = { Text(s2) }
                        )
                    }
                }

                // 金额
                OutlinedTextField(
                    value = amountInput.value,
                    onValueChange = { amountInput.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    label = QuickAddLambdas.giftAmountLabel,
                    singleLine = true
                )

                // 快捷金额
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // A preset chip is highlighted only when amountInput equals the preset's
                    // toString() exactly. For example, preset 200 matches "200" but not "0200" or
                    // "200.0". Tapping a preset replaces whatever was typed.
                    for (amount in amountPresets) {
                        FilterChip(
                            selected = amountInput.value == amount.toString(),
                            onClick = { amountInput.value = amount.toString() },
                            label = { Text(amount.toString()) },
                            shape = RoundedCornerShape(16.dp)
                        )
                    }
                }
            } else if (filterType.value == "DAILY") {
                // 日常人情
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // This section reuses giveReceive with its own chip labels. Its name field,
                    // just below, writes personName without clearing selectedProfileId.
                    FilterChip(
                        selected = giveReceive.value == "GIVE",
                        onClick = { giveReceive.value = "GIVE" },
                        label = QuickAddLambdas.dailyGiveChipLabel
                    )
                    FilterChip(
                        selected = giveReceive.value == "RECEIVE",
                        onClick = { giveReceive.value = "RECEIVE" },
                        label = QuickAddLambdas.dailyReceiveChipLabel
                    )
                }

                // 名字
                OutlinedTextField(
                    value = personName.value,
                    onValueChange = { personName.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    label = QuickAddLambdas.dailyPersonNameLabel,
                    singleLine = true
                )

                // 事件类型
                Text(
                    text = "人情类型",
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // Scrolls sideways like the tag rows so the event-type chips never wrap.
                Row(
                    modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The event type keys are fixed here rather than passed in. An eventType value
                    // outside these three highlights no chip.
                    for (s2sArray in listOf(
                        "TREAT" to "请客",
                        "PRESENT" to "送礼",
                        "HELP" to "帮忙"
                    )) {
                        // Each chip writes its key into eventType and shows the paired label.
                        FilterChip(
                            selected = eventType.value == s2sArray.first,
                            onClick = { eventType.value = s2sArray.first },
                            label = { Text(s2sArray.second) }
                        )
                    }
                }

                // 备注
                OutlinedTextField(
                    value = memoText.value,
                    onValueChange = { memoText.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    label = QuickAddLambdas.dailyMemoLabel,
                    singleLine = true
                )

                // 金额
                OutlinedTextField(
                    value = amountInput.value,
                    onValueChange = { amountInput.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    label = QuickAddLambdas.dailyAmountLabel,
                    singleLine = true
                )

                // 关系标签
                Text(
                    text = "关系标签",
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // This row uses the same tagOptions and selectedTag as the gift section, so a tag
                // chosen in one section stays selected in the other. amountInput and memoText are
                // shared between sections in the same way.
                Row(
                    modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // As in the gift section, duplicate keys in tagOptions would highlight
                    // together.
                    for ((s, s2) in tagOptions) {
                        FilterChip(
                            selected = selectedTag.value == s,
                            onClick = { selectedTag.value = s },
                            label = { Text(s2) }
                        )
                    }
                }
            } else if (filterType.value == "MEMO") {
                // 备忘备注
                // 名字
                OutlinedTextField(
                    value = personName.value,
                    onValueChange = { personName.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    label = QuickAddLambdas.memoPersonNameLabel,
                    singleLine = true
                )

                // 内容
                OutlinedTextField(
                    value = memoText.value,
                    onValueChange = { memoText.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    label = QuickAddLambdas.memoContentLabel
                )
            }

            // Puts a small gap above the save button. The button passes the holders themselves,
            // not their current values, to saveQuickRecord, along with enabled, viewModel and
            // onDismiss. It does this whichever section is showing, so hidden sections' values are
            // passed as well. When enabled is false the button cannot be tapped at all.
            Spacer(Modifier.height(4.dp))
            // 提交记录
            Button(
                onClick = {
                    saveQuickRecord(
                        enabled, viewModel, onDismiss, filterType, giveReceive, selectedRelation,
                        personName, amountInput, nameInput, selectedTag, selectedProfileId, eventType, memoText
                    )
                },
                modifier = Modifier.fillMaxWidth().height(44.dp),
                enabled = enabled,
                shape = RoundedCornerShape(8.dp),
                content = QuickAddLambdas.saveButtonContent
            )
        }
    }
}
