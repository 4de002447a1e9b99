/*
 * Renders a form for creating or editing a gift book, where every field reads from and writes to
 * MutableState objects owned by the caller. The date field cannot be typed into; tapping it sets
 * showDatePicker, which opens a dialog seeded from the current dateText. The confirm button passes
 * the current state values to the view model's update or create call, then calls onCancel.
 */
package app.gift.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.norrano.zltx.model.GiftBookWithStats
import com.norrano.zltx.viewmodel.GiftViewModel
import java.util.Calendar

/**
 * When editing is true, book must be non-null, because the save handler reads book!!.id. The form
 * keeps no state of its own beyond the date picker's day, month and year.
 */
@Composable
fun GiftBookFormContent(
    editing: Boolean,
    nameState: MutableState<String>,
    eventTypes: List<Pair<String, String>>,
    selectedType: MutableState<String>,
    reminderEnabled: MutableState<Boolean>,
    dateText: MutableState<String>,
    showDatePicker: MutableState<Boolean>,
    remarkState: MutableState<String>,
    onCancel: () -> Unit,
    viewModel: GiftViewModel,
    book: GiftBookWithStats?,
) {
    // Vertical scrolling lets the form stay reachable in a short window, for example when the
    // keyboard takes up space.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(top = 20.dp, bottom = 32.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = if (editing) "编辑礼簿" else "新建礼簿",
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )

        OutlinedTextField(
            nameState.value,
            { nameState.value = it },
            modifier = Modifier.fillMaxWidth(),
            textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
            label = { Text("礼簿名称") },
            singleLine = true,
        )

        Text("事由类型", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        // Horizontal scrolling keeps a long list of chips on one row instead of clipping them.
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Each pair is (stored key, display label). A chip is highlighted when its key equals
            // selectedType, and tapping it replaces the selection. If two pairs share a key, both
            // chips light up together.
            eventTypes.forEach { (cat, label) ->
                FilterChip(
                    selected = selectedType.value == cat,
                    onClick = {
                        selectedType.value = cat
                    },
                    label = { Text(label) },
                )
            }
        }

        // 可点击的日期字段（轻量输入）
        Box(modifier = Modifier.fillMaxWidth()) {
            // The empty change handler and readOnly mean dateText changes only through the picker
            // dialog.
            OutlinedTextField(
                dateText.value,
                { /* readOnly */ },
                modifier = Modifier.fillMaxWidth(),
                readOnly = true,
                textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                label = { Text("日期") },
                singleLine = true,
            )
            // 覆盖层点击触发日期选择弹窗
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable { showDatePicker.value = true },
            )
        }

        // Taking this branch out of composition discards the remembered picker state, so each
        // reopening seeds it again from the latest dateText.
        if (showDatePicker.value) {
            // For "2023-10-01" the list is [2023, 10, 1]. An empty dateText splits to [""], which
            // maps to an empty list, so year, month and day all fall back to today.
            val initial = dateText.value.split("-").mapNotNull { it.toIntOrNull() }
            val py = if (initial.size > 0) initial[0] else Calendar.getInstance().get(Calendar.YEAR)
            // Calendar.MONTH counts from zero, so 1 is added to match the 1-based month parsed
            // from the text.
            val pm = if (initial.size > 1) initial[1] else Calendar.getInstance().get(Calendar.MONTH) + 1
            val pd = if (initial.size > 2) initial[2] else Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            // remember has no keys, so edits to dateText while the dialog is open do not reset the
            // picker's values.
            val py_ = remember { mutableIntStateOf(py) }
            val pm_ = remember { mutableIntStateOf(pm) }
            val pd_ = remember { mutableIntStateOf(pd) }
            // Dismissing the dialog only clears the flag, which drops this whole branch.
            // usePlatformDefaultWidth = false lets the content choose its own width instead of the
            // platform's default dialog width.
            Dialog(
                onDismissRequest = { showDatePicker.value = false },
                properties = DialogProperties(usePlatformDefaultWidth = false),
            ) {
                AddBookDialogSurface(
                    py_,
                    pm_,
                    pd_,
                    dateText,
                    showDatePicker,
                )
            }
        }

        // The remark value is sent to the view model as the location argument.
        OutlinedTextField(
            remarkState.value,
            { remarkState.value = it },
            label = { Text("备注") },
            modifier = Modifier.fillMaxWidth(),
            textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
            singleLine = true,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("启用回礼提醒", fontSize = 12.sp)
            Switch(
                checked = reminderEnabled.value,
                onCheckedChange = { reminderEnabled.value = it },
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Cancel only calls onCancel and leaves the caller's state unchanged.
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier.weight(1f),
            ) { Text("取消", fontSize = 13.sp) }
            // The button is disabled while the name is blank. All values are passed as typed, with
            // no trimming. onCancel runs right after the create or update call returns, which
            // closes the form in both modes.
            Button(
                onClick = {
                    if (editing) {
                        viewModel.updateBook(
                            bookId = book!!.id,
                            name = nameState.value,
                            eventType = selectedType.value,
                            eventDate = dateText.value,
                            location = remarkState.value,
                            enableReturnTracking = reminderEnabled.value,
                        )
                    } else {
                        viewModel.createBook(
                            name = nameState.value,
                            eventType = selectedType.value,
                            eventDate = dateText.value,
                            location = remarkState.value,
                            enableReturnTracking = reminderEnabled.value,
                        )
                    }
                    onCancel()
                },
                modifier = Modifier.weight(1f),
                enabled = nameState.value.isNotBlank(),
            ) { Text(if (editing) "保存修改" else "创建礼簿", fontSize = 13.sp) }
        }
    }
}
