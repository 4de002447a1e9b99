package app.gift.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Labels of the add/edit record sheet (GiftAddRecordDialog).
@Composable internal fun GiveChipLabel() = Text("我送出")
@Composable internal fun ReceiveChipLabel() = Text("我收到")
@Composable internal fun GiverNameFieldLabel() = Text("姓名")
@Composable internal fun NicknameFieldLabel() = Text("称呼")
@Composable internal fun RelationChipLabel(label: String) = Text(label)
@Composable internal fun CashChipLabel() = Text("礼金")
@Composable internal fun ItemChipLabel() = Text("礼品")
@Composable internal fun AmountFieldLabel() = Text("金额（元）")
@Composable internal fun QuickAmountTopRowLabel(amount: Long) = Text("$amount")
@Composable internal fun QuickAmountBottomRowLabel(amount: Long) = Text("$amount")
@Composable internal fun ItemDescFieldLabel() = Text("礼品描述")
@Composable internal fun CompanionsFieldLabel() = Text("同行人")
@Composable internal fun NotesFieldLabel() = Text("备注")
@Composable internal fun CancelButtonLabel() = Text("取消")
@Composable internal fun SaveButtonLabel(isEdit: Boolean) = Text(if (isEdit) "保存" else "添加")
