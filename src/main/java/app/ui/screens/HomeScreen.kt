/*
 * Renders the home screen: an optional category filter row, a list of events, a pull-down gesture
 * that leads to adding an event, and the action and delete dialogs. All displayed state comes from
 * MainViewModel, and until its data-loaded flag is true the screen is only a blank background.
 * Events are split into two groups and handed to the list builder. Each dialog shows while the
 * view model holds a target event, and its callbacks call the view model and then clear that
 * target. The pull gesture is measured by PullToAddConnection, which writes a shared Animatable
 * offset and an armed flag that this screen turns into a growing header, a rotating add icon and a
 * shifted list.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel
import kotlinx.coroutines.launch
import ui.components.DeleteConfirmDialog

/**
 * Places the action menu content in a rounded, elevated card inside a dialog. The pin, edit,
 * privacy and reminder callbacks are mapped onto the content's primary to quaternary action slots,
 * and showFirstAction is passed through unchanged.
 */
@Composable
fun ActionMenuDialog(
    event: Event,
    showFirstAction: Boolean = true,
    onPinToggle: () -> Unit,
    onEdit: () -> Unit,
    onPrivacyToggle: () -> Unit,
    onDelete: () -> Unit,
    onReminderToggle: () -> Unit,
    onDismiss: () -> Unit
) {
    val shape = RoundedCornerShape(14.dp)
    // Tapping outside or pressing back calls onDismiss; the caller here uses it to clear the view
    // model's action target.
    Dialog(onDismissRequest = onDismiss) {
        Card(
            shape = shape,
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
        ) {
            // The menu content value is built with the mapped callbacks and then invoked to emit
            // its layout inside the card.
            EventActionMenuContent(event = event, showFirstAction = showFirstAction,
                onPrimaryAction = onPinToggle, onSecondaryAction = onEdit, onTertiaryAction = onPrivacyToggle, onQuaternaryAction = onReminderToggle, onDelete = onDelete).run { invoke() }
        }
    }
}

/**
 * navController is used for the add, edit and pull-to-add routes, and viewModel supplies every
 * displayed value and receives every user action.
 */
@Composable
fun HomeScreen(
    navController: NavController,
    viewModel: MainViewModel
) {
    val homeEvents = viewModel.getHomeEvents()
    val showHomeFilter = viewModel.showHomeFilter.value
    val showEventIcons = viewModel.showEventIcons.value
    val selectedHomeCategoryId = viewModel.selectedHomeCategoryId.value
    val categories = viewModel.categories.value
    // Until the view model reports its data loaded, only a blank background fills the screen and
    // nothing below is composed, so no list, dialog or add button appears.
    if (!viewModel.dataLoaded.value) {
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background))
        return
    }
    // Maps the selected category id to a tab position: id 0 is the leading tab at 0, and a
    // category found at list index i gives i + 1. For example, with category ids 5, 7 and 9,
    // selecting 7 gives 2, while an id not in the list falls back to 0. It is recomputed when the
    // id or the category list changes.
    val selectedIndex = remember(selectedHomeCategoryId, categories) {
        derivedStateOf {
            when (selectedHomeCategoryId) {
                0L -> 0
                else -> {
                    val idx = categories.indexOfFirst { it.id == selectedHomeCategoryId }
                    if (idx >= 0) idx + 1 else 0
                }
            }
        }
    }
    val deleteDialogEvent = viewModel.deleteDialogEvent.value
    val actionDialogEvent = viewModel.actionDialogEvent.value
    // Local expanded flag handed to the list builder; it starts false and is kept across
    // recompositions.
    val showCategoryMenu = remember { mutableStateOf(false) }

    // 拆分置顶事件与普通事件
    val (pinned, regular) = homeEvents.partition { event ->
        when {
            // A true result puts the event in the first group. Checks run in order, so a pinned
            // event is never judged by its days. For example, an unpinned countdown with 120 days
            // left goes to the second group, while one with 30 days goes to the first.
            event.isPinned -> true
            !event.isCountdown && event.endDate.isBlank() -> true  // 正数事件始终归入第一组，不受天数限制
            viewModel.getRemainingDaysNumber(event) <= 99 -> true  // 99天内
            else -> false
        }
    }

    // Shared by the LazyColumn and the pull connection, which reads it to tell whether the list
    // sits at its very top.
    val listState = rememberLazyListState()
    // Pull distance written by the connection; this screen reads it to size the header and shift
    // the list.
    val pullOffset = remember { Animatable(0f) }
    // Armed flag set by the connection once the pull reaches its threshold; here it only switches
    // the header's colours and hint text.
    val showAddDialog = remember { mutableStateOf(false) }
    // Used by the connection to move the offset and by the edit action to navigate.
    val scope = rememberCoroutineScope()

    // The body is held as a composable lambda and invoked inside the Scaffold with its inner
    // padding.
    val content = @Composable { paddingValues: PaddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 分类筛选器（可开关）
            if (showHomeFilter) {
                // Tab items are built by CategoryRow from the categories and the selected id, and
                // its enabled flag follows the show-event-icons setting.
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(0.dp),
                    content = CategoryRow(
                        categories = categories,
                        selectedId = selectedHomeCategoryId,
                        viewModel = viewModel,
                        enabled = showEventIcons
                    )
                )
            }

            // 嵌套滚动连接器
            val pullConnection = remember {
                // Remembered once, so the connection keeps the listState, scope, offset, flag and
                // navController it was first given for as long as this Column stays composed.
                PullToAddConnection(
                    listState = listState,
                    scope = scope,
                    offset = pullOffset,
                    showAddDialog = showAddDialog,
                    navController = navController
                )
            }

            // Attaching the connection here lets it see the inner list's scroll deltas before and
            // after the list consumes them.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(pullConnection),
                contentAlignment = Alignment.TopStart
            ) {
                // 下拉指示器条
                val maxStretch = 160f
                // Reading the offset here recomposes this box on every change of the pull
                // distance.
                val overV = pullOffset.value
                val displayOffset = when {
                    // Maps the pull onto a shift of 0 to 40 that grows linearly over the first 160
                    // of pull. For example, 80 gives 0.5 × 40 = 20, 10 gives 2.5, and 400 stays at
                    // 40.
                    overV > 0f -> ((overV / maxStretch).coerceIn(0f, 1f) * 40f).coerceAtMost(overV)
                    else -> 0f
                }
                // Animated so the list glides to each new shift instead of jumping with every
                // scroll delta.
                val contentOffset by animateFloatAsState(targetValue = displayOffset, label = "listOffsetY")
                // 指示器在下拉时显示
                val indicatorVisible = overV > 10f
                // Fades the header in over 200 ms once the pull passes 10, and out again when it
                // drops back to 10 or below.
                val indicatorAlpha by animateFloatAsState(
                    targetValue = if (indicatorVisible) 1f else 0f,
                    animationSpec = tween(200),
                    label = "indicatorAlpha"
                )
                // One full turn of the icon over the first 120 of pull: 60 gives 180 degrees, and
                // anything from 120 up stays at 360.
                val iconRotation by animateFloatAsState(
                    targetValue = (overV / 120f).coerceIn(0f, 1f) * 360f,
                    label = "iconRotation"
                )
                // 顶部显示提示条
                if (indicatorAlpha > 0f) {
                    // The strip's height is half the pull, capped at 100 dp, so a pull of 120
                    // gives 60 dp; it stays composed until the fade-out reaches zero alpha.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height((overV * 0.5f).coerceAtMost(100f).dp)
                            .alpha(indicatorAlpha)
                            .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)),
                        contentAlignment = Alignment.Center
                    ) {
                        // + 图标 + 引导文字，随下拉淡入 + 旋转
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // The tile, icon tint and hint text switch to primary colours and the
                            // release wording once the connection arms the flag.
                            Box(
                                modifier = Modifier
                                    .size(64.dp)
                                    .background(
                                        color = if (showAddDialog.value) MaterialTheme.colorScheme.primary
                                        else MaterialTheme.colorScheme.primaryContainer,
                                        shape = RoundedCornerShape(20.dp)
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Add,
                                    contentDescription = null,
                                    modifier = Modifier.size(36.dp).rotate(iconRotation),
                                    tint = if (showAddDialog.value) MaterialTheme.colorScheme.onPrimary
                                    else MaterialTheme.colorScheme.primary
                                )
                            }
                            Spacer(modifier = Modifier.height(6.dp))
                            // 引导文字
                            Text(
                                text = if (showAddDialog.value) "松手添加事件" else "下拉添加事件",
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }

                // 列表容器
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = (overV * 0.5f).coerceAtMost(100f).dp)
                        .offset(y = contentOffset.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                // With no events, a centred hint is shown in a vertically scrollable box, so a
                // drag on the empty screen still travels the nested-scroll chain. listState, used
                // by no list in this branch, reads as being at the top, so the pull works here
                // too.
                if (homeEvents.isEmpty()) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(
                                text = "暂无倒数事件",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 16.sp
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                text = "下拉或点击右下角 + 添加第一个事件",
                                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                                fontSize = 13.sp
                            )
                        }
                    }
                } else {
                    // The first group is passed as events and the second as farEvents; listState
                    // is the same one the pull connection reads.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                                            state = listState,
                        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 4.dp),
                        content = EventListContent(
                            viewModel = viewModel,
                            events = pinned,
                            farEvents = regular,
                            navigator = navController,
                            expandedState = showCategoryMenu
                        )
                    )
                }
                }
            }
        }
    }

    // 操作菜单 Dialog
    if (actionDialogEvent != null) {
        // Each action works on the captured event id and then clears the action target, which
        // removes this dialog on the next recomposition. Delete instead closes the menu first and
        // then hands the event to the delete confirmation state.
        ActionMenuDialog(
            event = actionDialogEvent,
            onPinToggle = {
                viewModel.togglePin(actionDialogEvent.id)
                viewModel.dismissActionDialog()
            },
            onEdit = {
                val event = actionDialogEvent
                viewModel.dismissActionDialog()
                scope.launch {
                    // The event was captured before dismissing. launchSingleTop reuses the edit
                    // destination if it is already on top rather than stacking a second copy.
                    navController.navigate("event_edit/${event.id}") { launchSingleTop = true }
                }
            },
            onPrivacyToggle = {
                viewModel.togglePrivacy(actionDialogEvent.id)
                viewModel.dismissActionDialog()
            },
            onDelete = {
                viewModel.dismissActionDialog()
                viewModel.showDeleteDialog(actionDialogEvent)
            },
            onReminderToggle = {
                viewModel.toggleReminder(actionDialogEvent.id)
                viewModel.dismissActionDialog()
            },
            onDismiss = { viewModel.dismissActionDialog() }
        )
    }

    // 删除确认框
    if (deleteDialogEvent != null) {
        // Confirming deletes by id and then clears the confirm target; dismissing only clears it
        // and leaves the event in place.
        DeleteConfirmDialog(
            event = deleteDialogEvent,
            onConfirm = {
                viewModel.deleteEvent(deleteDialogEvent.id)
                viewModel.dismissDeleteDialog()
            },
            onDismiss = { viewModel.dismissDeleteDialog() }
        )
    }

    // The button opens the add route with a category preset only when the filter row is shown and
    // a specific category is selected, and passes 0 otherwise. For example, with the filter shown
    // and category 7 selected, the route is add_event?categoryId=7.
    Scaffold(
        floatingActionButton = {
            IconButton(
                onClick = {
                    val preCatId = if (showHomeFilter && selectedHomeCategoryId != 0L) selectedHomeCategoryId else 0L
                    navController.navigate("add_event?categoryId=" + preCatId)
                },
                modifier = Modifier.size(48.dp)
            ) {
                Icon(
                    Icons.Default.Add,
                    contentDescription = "Add event",
                    modifier = Modifier.size(28.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    ) { innerPadding ->
        content(innerPadding)
    }
}

/**
 * 分类 Tab 项（带底部指示条）
 */
@Composable
fun CategoryTab(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole tab area is clickable; selection changes only the text colour and the indicator
    // bar.
    Box(
        modifier = modifier
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = text,
                fontSize = 15.sp,
                color = if (selected) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                }
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The bar keeps its 2 dp height when unselected but has zero width and is transparent,
            // so selecting a tab does not change the tab's height.
            Box(
                modifier = Modifier
                    .height(2.dp)
                    .width(if (selected) 16.dp else 0.dp)
                    .background(
                        color = if (selected) MaterialTheme.colorScheme.primary else Color.Transparent,
                        shape = RoundedCornerShape(1.dp)
                    )
            )
        }
    }
}
