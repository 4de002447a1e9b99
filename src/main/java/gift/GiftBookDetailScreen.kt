package gift

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.gift.ui.DeleteRecordAction
import app.gift.ui.EditRecordAction
import app.gift.ui.GiftAddRecordDialog
import app.gift.ui.GiftRecordItemContent2
import app.gift.ui.GiverIdResolver
import app.gift.ui.SearchQueryLambda
import app.gift.ui.SelectRecordAction
import app.gift.ui.SortMenuContent
import app.gift.ui.SortModeLabel
import app.gift.ui.StatCard
import com.norrano.zltx.data.local.GiftRecordEntity
import com.norrano.zltx.model.GiftUtils
import com.norrano.zltx.viewmodel.GiftViewModel

/** gift_book_detail/{bookId}: one book's records with totals, search, sort, add, edit and delete. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun giftBookDetailScreen(
    bookId: String,
    viewModel: GiftViewModel,
    onBack: () -> Unit,
    onNavigateToGiverDetail: (String) -> Unit,
) {
    LaunchedEffect(bookId) { viewModel.loadBookDetail(bookId) }
    val sortMenuOpen = remember { mutableStateOf(false) }
    val selectedRecord = remember { mutableStateOf<GiftRecordEntity?>(null) }
    val showDeleteDialog = remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(viewModel.currentBook?.name ?: "") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) } },
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { viewModel.clearEditRecord(); viewModel.showAddRecordDialog = true }) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
        },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Box(Modifier.weight(1f)) { StatCard(GiftUtils.formatAmount(viewModel.bookIncome), "收礼") }
                Box(Modifier.weight(1f)) { StatCard(GiftUtils.formatAmount(viewModel.bookExpense), "随礼") }
            }
            Row {
                OutlinedTextField(
                    value = viewModel.searchQuery,
                    onValueChange = SearchQueryLambda(viewModel, bookId),
                    label = { Text("搜索姓名") },
                    singleLine = true,
                    modifier = Modifier.weight(1f),
                )
                Box {
                    TextButton(onClick = { sortMenuOpen.value = true }) { SortModeLabel(viewModel) }
                    DropdownMenu(expanded = sortMenuOpen.value, onDismissRequest = { sortMenuOpen.value = false }) {
                        SortMenuContent(viewModel, bookId, sortMenuOpen)
                    }
                }
            }
            LazyColumn(modifier = Modifier.fillMaxWidth(), contentPadding = PaddingValues(vertical = 8.dp)) {
                items(viewModel.currentRecords, key = { it.id }) { record ->
                    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
                        GiftRecordItemContent2(
                            record,
                            GiverIdResolver(record, onNavigateToGiverDetail, viewModel),
                            viewModel.returnReminderEnabled,
                            remember { mutableStateOf(false) },
                            EditRecordAction(viewModel, record),
                            SelectRecordAction(record, selectedRecord, showDeleteDialog),
                        )(this)
                    }
                }
            }
        }
    }

    val toDelete = selectedRecord.value
    if (showDeleteDialog.value && toDelete != null) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false; selectedRecord.value = null },
            confirmButton = { TextButton(onClick = DeleteRecordAction(viewModel, selectedRecord, showDeleteDialog)) { Text("删除") } },
            dismissButton = { TextButton(onClick = { showDeleteDialog.value = false; selectedRecord.value = null }) { Text("取消") } },
            text = { Text("确认删除「${toDelete.giverName}」的这条记录吗？") },
        )
    }

    if (viewModel.showAddRecordDialog) {
        GiftAddRecordDialog(
            viewModel = viewModel,
            bookId = bookId,
            entity = viewModel.editingRecord,
            onDismiss = { viewModel.showAddRecordDialog = false; viewModel.clearEditRecord() },
        )
    }
}
