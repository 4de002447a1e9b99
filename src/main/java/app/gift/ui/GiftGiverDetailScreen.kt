/*
 * Shows one giver's detail page. On entry it asks the view model to load that giver's profile and
 * records, then lists them in a LazyColumn whose items come from GiftListBuilder. Remembered
 * MutableState holders are shared between the list and two dialogs. The list receives them so it
 * can set the selected record, the quick-add type and direction, and the flags that open each
 * dialog. The delete confirmation dialog and the quick-add dialog are drawn after the Scaffold and
 * appear only while their flag is set and their data is present.
 */
package app.gift.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrano.zltx.data.local.GiftRecordWithBook
import com.norrano.zltx.viewmodel.GiftViewModel

/**
 * 礼金人详细页面
 * 时间线视图 + 卡片交互 + 快速记录
 */
@Composable
fun GiftGiverDetailScreen(
    giverId: String,
    viewModel: GiftViewModel,
    onNavigateBack: () -> Unit = {},
) {
    // 挂载时加载详情
    LaunchedEffect(giverId) { viewModel.loadGiverDetail(giverId) }

    // Both values are read from the view model on every recomposition. The profile may still be
    // null before loadGiverDetail has filled it, and the quick-add condition checks for that.
    val profile = viewModel.currentGiverProfile
    val records = viewModel.currentGiverRecords

    // 排序控制
    val reverseOrder = remember { mutableStateOf(false) }
    // Only the displayed order flips. The unreversed records list is still passed to
    // GiftListBuilder next to it.
    val displayRecords = if (reverseOrder.value) records.asReversed() else records

    // 删除对话框
    val showEditDialog = remember { mutableStateOf(false) }
    // Null means no record is selected. The delete dialog shows only when this is non-null, which
    // is why its !! accesses hold.
    val selectedRecord = remember { mutableStateOf<GiftRecordWithBook?>(null) }

    // 快速添加
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val showNumberInput = remember { mutableStateOf(false) }
    // These defaults stay until the list changes them. Both are read when QuickDailyDialog opens,
    // so they must be set before showNumberInput turns true.
    val quickType = remember { mutableStateOf("TREAT") }
    val quickDirection = remember { mutableStateOf("RECEIVE") }

    // The snackbar host state and coroutine scope are passed down to the list builder so list
    // actions can show snackbars from inside this Scaffold.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentPadding = PaddingValues(16.dp),
        ) {
            // ── 时间线 ──
            GiftListBuilder(
                displayRecords,
                records,
                viewModel,
                profile,
                quickType,
                quickDirection,
                showNumberInput,
                reverseOrder,
                scope,
                snackbarHostState,
                selectedRecord,
                showEditDialog,
            )(this)
        }
    }

    // ── 删除对话框 ──
    if (showEditDialog.value && selectedRecord.value != null) {
        // Tapping outside clears both the flag and the selection, so a later open cannot reuse a
        // stale record.
        AlertDialog(
            onDismissRequest = {
                showEditDialog.value = false
                selectedRecord.value = null
            },
            confirmButton = {
                TextButton(
                    onClick = DeleteRecordLambda(viewModel, selectedRecord, showEditDialog),
                    content = GiftIcons.confirmButtonLabel,
                )
            },
            dismissButton = {
                TextButton(
                    onClick = remember { ClearRecordDialogLambda(showEditDialog, selectedRecord) },
                    content = GiftIcons.cancelButtonLabel,
                )
            },
            title = GiftIcons.dialogTitle,
            text = {
                Text("确认删除「${selectedRecord.value!!.giverName}」在「${selectedRecord.value!!.bookName}」中的此条记录吗？")
            },
        )
    }

    // ── 快速添加对话框 ──
    if (showNumberInput.value && profile?.name != null) {
        // This is reached only when profile.name is non-null, so that name is passed on. The
        // closing callback only clears the flag.
        QuickDailyDialog(
            giverName = profile.name,
            prefillName = profile.defaultRelation,
            defaultDirection = quickDirection.value,
            recordType = quickType.value,
            viewModel = viewModel,
        ) {
            showNumberInput.value = false
        }
    }
}

// ════════════════════════════════════════════════════════════════
// 子组件
// ════════════════════════════════════════════════════════════════

@Composable
fun TimelineItem(
    record: GiftRecordWithBook,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onReturn: () -> Unit,
    canReturn: Boolean = true,
) {
    // Each card keeps its own menu state, which is handed to GiftTimelineItem so each card's menu
    // opens and closes on its own.
    val menuExpanded = remember { mutableStateOf(false) }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 3.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.5.dp),
    ) {
        GiftTimelineItem(
            book = record,
            canReturn = canReturn,
            menuExpanded = menuExpanded,
            onEdit = onEdit,
            onDelete = onDelete,
        )
        // For example, with canReturn true, direction "RECEIVE" and hasReturnedGift false, the
        // button shows. A "GIVE" record, or one already returned, hides it.
        if (canReturn && record.direction != "GIVE" && !record.hasReturnedGift) {
            TextButton(onClick = onReturn) { Text("已回礼") }
        }
    }
}
