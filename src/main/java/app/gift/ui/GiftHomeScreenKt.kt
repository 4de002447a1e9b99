/*
 * Builds the gift-ledger home screen in Compose. GiftHomeScreen loads data from GiftViewModel
 * once, then shows a four-page pager whose tab row and pages share one pager state. Page 0,
 * QuickHomeTab, lists custom and system books as GiftBookCard rows. Its callbacks only set flags
 * in GiftHomeScreen, and those flags decide which add, edit or delete dialog the Scaffold shows
 * over the pager. The other three pages hand the same view model to their own screens. In the
 * shown code, viewModel.deleteBook is reached only through the confirmation dialog, never directly
 * from a card.
 */
package app.gift.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.model.GiftBookWithStats
import com.norrano.zltx.model.GiftUtils
import com.norrano.zltx.viewmodel.GiftViewModel
import kotlinx.coroutines.launch

/** 礼簿书账本卡片 */
@Composable
fun GiftBookCard(
    stats: GiftBookWithStats,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    isSystemBook: Boolean = false,
) {
    // Each card remembers its own menu flag, so opening one card's menu leaves the other cards'
    // menus closed.
    var menuOpen by remember { mutableStateOf(false) }
    // Maps the stored event-type code to a display label. Any code not listed here falls to the
    // default label. The label is used only on non-system cards.
    val eventTypeName = when (stats.eventType) {
        "BIRTHDAY" -> "寿宴"
        "WEDDING" -> "婚礼"
        "BABY_MONTH" -> "满月"
        "HOUSEWARMING" -> "乔迁"
        "EDUCATION" -> "升学"
        "FUNERAL" -> "白事"
        else -> "其他"
    }

    // The whole card forwards taps to onClick, which for both custom and system books opens the
    // book.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable(onClick = onClick),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(1.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // System books show their name alone. Other books get the label and a space in front,
            // so eventType "WEDDING" with name "A" gives the wedding label, a space, then "A".
            val displayName = if (isSystemBook) stats.name else "$eventTypeName ${stats.name}"
            Column {
                Text(
                    text = displayName,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 14.sp,
                )
                Text(
                    text = stats.eventDate,
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The right-aligned figures are the cash total formatted by GiftUtils, then the
                // head count and per-person average. All of these come precomputed in the stats;
                // none are calculated here.
                Column(horizontalAlignment = Alignment.End) {
                    Text(
                        text = GiftUtils.formatAmount(stats.totalCash),
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 14.sp,
                    )
                    Text(
                        text = "${stats.totalCount}人 · 人均${GiftUtils.formatAmount(stats.averageAmount)}",
                        fontSize = 10.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                // System books get no menu, so they can be opened but not edited or deleted from
                // the card.
                if (!isSystemBook) {
                    Box {
                        IconButton(
                            onClick = { menuOpen = true },
                            content = TextButtonComposables.moreIcon,
                        )
                        DropdownMenu(
                            expanded = menuOpen,
                            onDismissRequest = { menuOpen = false },
                        ) {
                            // Both items close the menu before calling back, so the menu is not
                            // left open under whatever the caller shows next.
                            DropdownMenuItem(
                                text = { Text("编辑") },
                                onClick = {
                                    menuOpen = false
                                    onEdit()
                                },
                            )
                            DropdownMenuItem(
                                text = { Text("删除", color = MaterialTheme.colorScheme.error) },
                                onClick = {
                                    menuOpen = false
                                    onDelete()
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * 礼簿首页
 *  TabRow/Pager + 快速记礼请礼FAB + 礼薄书/往来人列表
 */
@Composable
fun GiftHomeScreen(
    viewModel: GiftViewModel,
    initialTabIndex: Int = 0,
    onOpenBook: (String) -> Unit = {},
    onOpenGiver: (String) -> Unit = {},
) {
    // Keyed on Unit, this runs once when the screen enters composition, not on each recomposition.
    // It asks the view model to load recent records (five), books, givers, insights and pending
    // items in that order. The pages below read whatever the view model then holds.
    LaunchedEffect(Unit) {
        viewModel.loadRecentRecords(5)
        viewModel.loadBooks()
        viewModel.loadGivers()
        viewModel.loadInsights()
        viewModel.loadPending()
    }

    // The titles fix the page count. The pager takes tabs.size, and each page index in the when
    // below must match its title's position in this list.
    val tabs = listOf("礼簿", "来往人", "待还情", "分析")
    // initialTabIndex chooses the first page shown. The tab row and the pager both read this one
    // state, so a swipe moves the selected tab and a tab tap scrolls the pager.
    val pagerState = rememberPagerState(initialPage = initialTabIndex) { tabs.size }
    // Needed because animateScrollToPage is a suspend function, while tab clicks are plain
    // callbacks.
    val coroutineScope = rememberCoroutineScope()

    // The dialog flags live here rather than in the tabs, so the dialogs are drawn by the Scaffold
    // over the whole pager whichever page is showing.
    var showAddRecordDialog by remember { mutableStateOf(false) }
    var showAddBookDialog by remember { mutableStateOf(false) }
    // Editing uses both this book and the flag below. The edit dialog appears only when the flag
    // is true and this book is non-null.
    var bookToEdit by remember { mutableStateOf<GiftBookWithStats?>(null) }
    var showEditBookDialog by remember { mutableStateOf(false) }

    // These two back the delete confirmation dialog. QuickHomeTab's delete callback sets both, and
    // every way out of the dialog clears both.
    var showGiverDetail by remember { mutableStateOf(false) }
    var giverDetailBook by remember { mutableStateOf<GiftBookWithStats?>(null) }

    Scaffold(
        floatingActionButton = {
            if (pagerState.currentPage == 0) {
                // The floating button shows only on page 0 and opens the quick-record dialog.
                ExtendedFloatingActionButton(
                    onClick = { showAddRecordDialog = true },
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                    content = TextButtonComposables.fabText,
                )
            }
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // Tab Row
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                tabs = {
                    tabs.forEachIndexed { index, title ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = {
                                coroutineScope.launch { pagerState.animateScrollToPage(index) }
                            },
                            text = {
                                Text(
                                    text = title,
                                    fontSize = 13.sp,
                                    fontWeight = if (pagerState.currentPage == index) FontWeight.Bold else FontWeight.Normal,
                                )
                            },
                        )
                    }
                },
            )

            // Pager Content
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
            ) { page ->
                when (page) {
                    // The card's delete action does not delete at once. It stores the book and
                    // opens the confirmation dialog below. A click passes the book id as a string
                    // to onOpenBook.
                    0 -> QuickHomeTab(
                        viewModel = viewModel,
                        onRecordAdd = { showAddRecordDialog = true },
                        onBookAdd = { showAddBookDialog = true },
                        onBookClick = { book ->
                            onOpenBook(book.id)
                        },
                        onBookEdit = { book ->
                            bookToEdit = book
                            showEditBookDialog = true
                        },
                        onBookDelete = { book ->
                            giverDetailBook = book
                            showGiverDetail = true
                        },
                    )
                    // The giver callback receives the id GiftGiverListScreen passes.
                    1 -> GiftGiversTab(
                        viewModel = viewModel,
                        onGiverClick = onOpenGiver,
                    )
                    // Pages 2 and 3 take only the view model and send no callbacks back to this
                    // screen.
                    2 -> GiftPendingTab(viewModel = viewModel)
                    3 -> GiftInsightsTab(viewModel = viewModel)
                }
            }
        }

        // Quick Add Record Dialog
        if (showAddRecordDialog) {
            // Each dialog's dismiss lambda clears only its own flag.
            QuickAddRecordDialog(
                viewModel = viewModel,
                onDismiss = { showAddRecordDialog = false },
            )
        }

        // Add Book Dialog
        if (showAddBookDialog) {
            // This is the same dialog as the edit case below, but it is called without stats.
            GiftAddBookDialog(
                viewModel = viewModel,
                onDismiss = { showAddBookDialog = false },
            )
        }

        // Edit Book Dialog
        if (showEditBookDialog) {
            // Copied to a local val so Kotlin can smart-cast it, since a delegated state property
            // cannot be smart-cast. If it is null, the flag stays set but no dialog is drawn.
            val bookForEdit = bookToEdit
            if (bookForEdit != null) {
                GiftAddBookDialog(
                    viewModel = viewModel,
                    stats = bookForEdit,
                    onDismiss = {
                        showEditBookDialog = false
                        bookToEdit = null
                    },
                )
            }
        }

        // Delete Book Dialog; system books are only shown, not deleted
        if (showGiverDetail) {
            if (giverDetailBook != null) {
                // The non-null assertion relies on the check just above, made in the same
                // composition pass.
                val book = giverDetailBook!!
                // Event types in this set count as system books. For example, a book with
                // eventType "DAILY" shows its type under the name, its confirm button only closes
                // the dialog, and no dismiss button is drawn.
                val isSystemBook = setOf(
                    "DAILY", "GIFT_OUT", "TREAT_BOOK", "PRESENT_BOOK", "HELP_BOOK", "MEMO_BOOK"
                ).contains(book.eventType)
                AlertDialog(
                    onDismissRequest = {
                        showGiverDetail = false
                        giverDetailBook = null
                    },
                    title = TextButtonComposables.dialogTitle,
                    text = {
                        Column {
                            Text("「${book.name}」")
                            if (isSystemBook) {
                                Spacer(modifier = Modifier.height(8.dp))
                                Text("• ${book.eventType}")
                            }
                        }
                    },
                    confirmButton = {
                        TextButton(onClick = {
                            if (!isSystemBook) {
                                // Only non-system books reach deleteBook, by id. Both paths then
                                // clear the flag and the stored book, so the dialog closes.
                                viewModel.deleteBook(book.id)
                            }
                            showGiverDetail = false
                            giverDetailBook = null
                        }) {
                            Text(if (isSystemBook) "关闭" else "删除此礼簿")
                        }
                    },
                    dismissButton = {
                        if (!isSystemBook) {
                            // Non-system books get a separate close button next to the delete
                            // action. System books already close through the confirm button.
                            TextButton(onClick = {
                                showGiverDetail = false
                                giverDetailBook = null
                            }) {
                                Text("关闭")
                            }
                        }
                    },
                )
            }
        }
    }
}

/** 礼簿 Tab */
@Composable
fun QuickHomeTab(
    viewModel: GiftViewModel,
    onRecordAdd: () -> Unit,
    onBookAdd: () -> Unit,
    onBookClick: (GiftBookWithStats) -> Unit,
    onBookEdit: (GiftBookWithStats) -> Unit,
    onBookDelete: (GiftBookWithStats) -> Unit,
) {
    // The tab scrolls as one plain column rather than a lazy list, so every card is composed
    // whatever the number of books.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The new-book button is shown in every state, including the empty one.
        TextButton(onClick = onBookAdd, modifier = Modifier.padding(horizontal = 8.dp)) { Text("新建礼簿") }
        // The empty message appears only when both the custom and system lists are empty. If
        // either list has items, the lists are drawn instead.
        if (viewModel.books.isEmpty() && viewModel.systemBooks.isEmpty()) {
            Text(
                text = "暂无礼簿，记账后会自动创建",
                fontSize = 12.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp, vertical = 20.dp),
            )
        } else {
            // 自定义礼簿
            viewModel.books.forEach { book ->
                GiftBookCard(
                    stats = book,
                    onClick = { onBookClick(book) },
                    onEdit = { onBookEdit(book) },
                    onDelete = { onBookDelete(book) },
                )
            }

            // 系统礼簿
            if (viewModel.systemBooks.isNotEmpty()) {
                // The heading and system cards are added only when system books exist, after all
                // custom cards.
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = "日常往来",
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                )
                // System cards pass empty edit and delete lambdas. With isSystemBook true, the
                // card hides its menu, so these lambdas are never called.
                viewModel.systemBooks.forEach { book ->
                    GiftBookCard(
                        stats = book,
                        onClick = { onBookClick(book) },
                        isSystemBook = true,
                        onEdit = {},
                        onDelete = {},
                    )
                }
            }
        }

        // The blank space at the end lets the last card scroll clear of the floating button shown
        // on this page.
        Spacer(modifier = Modifier.height(80.dp))
    }
}

/** 往来人 Tab */
@Composable
fun GiftGiversTab(
    viewModel: GiftViewModel,
    onGiverClick: (String) -> Unit,
) {
    // Giver ids from the list go straight to the caller's onOpenGiver.
    GiftGiverListScreen(viewModel = viewModel, onGiverClick = onGiverClick)
}

/** 分析 Tab */
@Composable
fun GiftInsightsTab(
    viewModel: GiftViewModel,
) {
    // The insights page gets only the view model. Its data comes from the loadInsights call made
    // when the home screen first composes.
    GiftInsightsScreen(viewModel = viewModel)
}

/** 待还情 Tab */
@Composable
fun GiftPendingTab(
    viewModel: GiftViewModel,
) {
    // The pending page likewise reads what loadPending put into the view model.
    GiftPendingScreen(viewModel = viewModel)
}
