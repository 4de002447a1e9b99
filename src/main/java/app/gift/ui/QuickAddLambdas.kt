package app.gift.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.GiftViewModel

/** Labels of the quick-record sheet (QuickAddRecordContent). */
object QuickAddLambdas {
    val giftChipLabel: @Composable () -> Unit = { Text("礼金") }
    val dailyChipLabel: @Composable () -> Unit = { Text("日常") }
    val memoChipLabel: @Composable () -> Unit = { Text("备忘") }
    val giveChipLabel: @Composable () -> Unit = { Text("随礼") }
    val receiveChipLabel: @Composable () -> Unit = { Text("收礼") }
    val nameInputLabel: @Composable () -> Unit = { Text("名称") }
    val giftAmountLabel: @Composable () -> Unit = { Text("金额") }
    val dailyGiveChipLabel: @Composable () -> Unit = { Text("我送出") }
    val dailyReceiveChipLabel: @Composable () -> Unit = { Text("我收到") }
    val dailyPersonNameLabel: @Composable () -> Unit = { Text("姓名") }
    val dailyMemoLabel: @Composable () -> Unit = { Text("备注") }
    val dailyAmountLabel: @Composable () -> Unit = { Text("金额") }
    val memoPersonNameLabel: @Composable () -> Unit = { Text("姓名") }
    val memoContentLabel: @Composable () -> Unit = { Text("内容") }
    val saveButtonContent: @Composable RowScope.() -> Unit = { Text("记一笔") }
}

/** The gift form's name label: who received the gift when giving, who gave it when receiving. */
@Composable
fun PersonNameLabel(giveReceive: MutableState<String>) {
    Text(if (giveReceive.value == "GIVE") "收礼人" else "随礼人")
}

/**
 * Saves the quick record of the shown form: a gift goes through quickAddRecord (its book named by
 * the 名称 field), a daily or memo entry through createDailyRecord. Then the sheet closes.
 */
fun saveQuickRecord(
    enabled: Boolean,
    viewModel: GiftViewModel,
    onDismiss: () -> Unit,
    filterType: MutableState<String>,
    giveReceive: MutableState<String>,
    selectedRelation: MutableState<String>,
    personName: MutableState<String>,
    amountInput: MutableState<String>,
    nameInput: MutableState<String>,
    selectedTag: MutableState<String>,
    selectedProfileId: MutableState<String>,
    eventType: MutableState<String>,
    memoText: MutableState<String>,
) {
    if (!enabled) return
    val amount = amountInput.value.trim().toLongOrNull() ?: 0L
    when (filterType.value) {
        "GIFT" -> viewModel.quickAddRecord(
            direction = giveReceive.value,
            eventType = selectedRelation.value,
            bookName = nameInput.value,
            giverName = personName.value.trim(),
            relationTag = selectedTag.value,
            amount = amount,
            notes = memoText.value,
            giverId = selectedProfileId.value,
        )
        "DAILY" -> viewModel.createDailyRecord(
            giverName = personName.value.trim(),
            relationTag = selectedTag.value,
            direction = giveReceive.value,
            recordType = eventType.value,
            amount = amount,
            notes = memoText.value,
        )
        else -> viewModel.createDailyRecord(
            giverName = personName.value.trim(),
            relationTag = null,
            direction = giveReceive.value,
            recordType = "MEMO",
            description = memoText.value,
        )
    }
    onDismiss()
}
