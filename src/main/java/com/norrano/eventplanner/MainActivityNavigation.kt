package com.norrano.eventplanner

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.norrano.zltx.data.remote.VoiceRecognizeResponse
import com.norrano.zltx.model.Event
import com.norrano.zltx.model.LoopType
import com.norrano.zltx.model.Reminder
import com.norrano.zltx.viewmodel.KidViewModel
import com.norrano.zltx.viewmodel.MainViewModel
import ui.components.AppBottomSheet
import components.VoiceInputButton
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.util2.PreferencesHolder
import app.util2.navigateSafely
import app.util2.navigateWithFrequency
import app.util2.BadgeRules

/**
 * 应用导航设置
 */
@Composable
fun AppNavigation(viewModel: MainViewModel) {
    // Remembered so it survives recomposition; the intent effect, both bars, the side menu and the
    // NavHost must all share this one instance or they would drive different back stacks.
    val navController = rememberNavController()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Observing the back stack as state makes this composable recompose on every navigation.
    // destination.route is the registered route pattern, so routes that carry arguments are
    // matched below by prefix rather than equality.
    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    // Empty while the graph has no current destination, as on the first frame before the NavHost
    // composes.
    val currentRoute = currentBackStackEntry?.destination?.route ?: ""

    // 获取KidViewModel
    val kidViewModel: KidViewModel = hiltViewModel()

    // 监听功能开关
    val featureFlags by viewModel.featureFlagManager.voiceInputEnabled.collectAsState()

    // 获取 View 实例
    val view = LocalView.current

    // 定义键盘展开状态
    val isKeyboardExpanded = remember { mutableStateOf(false) }

    // 设置全局布局监听器
    DisposableEffect(view) {
        // Runs on every layout pass of the window, so keyboard show and hide are picked up without
        // any IME callback.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // 获取窗口的可视区域
            val rect = Rect()
            // The visible frame excludes the area covered by the soft keyboard, so the gap between
            // its bottom and the root height is the hidden strip.
            view.getWindowVisibleDisplayFrame(rect)
            // 计算键盘高度（含导航栏）
            val keypadHeight = view.rootView.height - rect.bottom
            // 更新键盘展开状态（超过根视图高度的 15% 才算键盘，导航栏达不到）
            isKeyboardExpanded.value = keypadHeight > view.rootView.height * 0.15
        }
        // 添加全局布局监听器
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // 移除监听器
        onDispose {
            // Removing the listener when the effect leaves or the view changes stops it from
            // outliving the composition and writing into stale state.
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    // 处理通过 Intent 传入的导航目标
    val activity = context as? ComponentActivity
    // When the host is MainActivity its currentIntent value is preferred, otherwise the activity's
    // own intent is used. The effect below is keyed on this object, so it runs again only when a
    // different Intent instance arrives.
    val intent = (activity as? MainActivity)?.currentIntent?.value ?: activity?.intent
    LaunchedEffect(intent) {
        // Only the first matching branch runs for a given intent. Each branch removes its own
        // extra before navigating, so the same intent seen again, for example after the activity
        // is recreated, does not navigate a second time.
        intent?.let {
            // 检查导航目标
            when {
                // 跳转到Todo Tab
                it.getBooleanExtra("navigate_to_todo_tab", false) -> {
                    it.removeExtra("navigate_to_todo_tab")
                    // popUpTo the start destination with launchSingleTop leaves the back stack as
                    // start destination plus target, and a repeated request does not stack a
                    // second copy of the target.
                    navController.navigateSafely("todo") {
                        popUpTo(navController.graph.startDestinationId)
                        launchSingleTop = true
                    }
                }
                // 跳转到Todo编辑
                it.getStringExtra("navigate_to_todo") != null -> {
                    // Cannot be null here because the branch condition already checked it, but the
                    // extra is read a second time to get the value.
                    val todoId = it.getStringExtra("navigate_to_todo")
                    it.removeExtra("navigate_to_todo")
                    navController.navigateSafely("todo_edit/$todoId") {
                        popUpTo(navController.graph.startDestinationId)
                        launchSingleTop = true
                    }
                }
                // 跳转到事件详情
                it.getLongExtra("navigate_to_event", -1L) != -1L -> {
                    val eventId = it.getLongExtra("navigate_to_event", -1L)
                    it.removeExtra("navigate_to_event")
                    navController.navigateSafely("event_detail/$eventId") {
                        popUpTo(navController.graph.startDestinationId)
                        launchSingleTop = true
                    }
                }
                // 跳转到胶囊列表
                it.getBooleanExtra("navigate_to_capsule", false) -> {
                    it.removeExtra("navigate_to_capsule")
                    navController.navigateSafely("capsule_list") {
                        popUpTo(navController.graph.startDestinationId)
                        launchSingleTop = true
                    }
                }
                // 跳转到作业页面
                it.getBooleanExtra("navigate_to_kid_homework", false) -> {
                    it.removeExtra("navigate_to_kid_homework")
                    navController.navigateSafely("kid_homework") {
                        popUpTo(navController.graph.startDestinationId)
                        launchSingleTop = true
                    }
                    // 切换到作业页面的指定标签
                    try {
                        // Runs after navigating so the entry normally exists. getBackStackEntry
                        // throws when the route is not on the stack, which the catch ignores;
                        // otherwise 1 is stored in the entry's SavedStateHandle under
                        // kidHomeworkTab for that screen to read.
                        navController.getBackStackEntry("kid_homework").savedStateHandle["kidHomeworkTab"] = 1
                    } catch (e: Exception) {
                        // 页面不在返回栈中时忽略
                    }
                }
                // 跳转到添加事件页面
                it.getStringExtra("navigate_to") == "add_event" -> {
                    // navigate_to is shared with the "home" branch below; since only one branch
                    // runs per intent, only the value that matched is consumed.
                    it.removeExtra("navigate_to")
                    navController.navigateSafely("add_event?categoryId=0") {
                        popUpTo(navController.graph.startDestinationId)
                        launchSingleTop = true
                    }
                }
                // 跳转到事件详情（通过事件ID）
                it.getLongExtra("navigate_to_event_id", 0L) > 0L -> {
                    val eventId = it.getLongExtra("navigate_to_event_id", 0L)
                    it.removeExtra("navigate_to_event_id")
                    // The categoryId query argument is passed as -1 here, while the add_event
                    // branch passes 0.
                    navController.navigateSafely("event_detail/$eventId?categoryId=-1") {
                        launchSingleTop = true
                    }
                }
                // 跳转到首页
                it.getStringExtra("navigate_to") == "home" -> {
                    it.removeExtra("navigate_to")
                    // Only launchSingleTop is set, so if home is already on top nothing new is
                    // pushed, and anything below stays on the stack.
                    navController.navigateSafely("home") {
                        launchSingleTop = true
                    }
                }
                // 跳转到Todo新建
                it.getBooleanExtra("navigate_to_todo_add", false) -> {
                    it.removeExtra("navigate_to_todo_add")
                    navController.navigateSafely("todo_edit") {
                        popUpTo(navController.graph.startDestinationId)
                        launchSingleTop = true
                    }
                }
            }
        }
    }

    // 页面标题
    val pageTitle = when {
        // Fixed routes are matched exactly and routes with arguments by prefix. The first true
        // branch decides, so an entry that repeats an earlier condition is never reached.
        currentRoute == "" -> ""
        currentRoute == "home" -> ""
        currentRoute == "checkin" -> ""
        currentRoute == "calendar" -> ""
        currentRoute == "todo" -> ""
        currentRoute == "messages" -> ""
        currentRoute == "feedback" -> ""
        currentRoute.startsWith("add_event") -> ""
        currentRoute.startsWith("event_detail/") -> ""
        currentRoute.startsWith("event_edit/") -> ""
        currentRoute.startsWith("todo_edit/") -> ""
        currentRoute == "todo_edit" -> ""
        currentRoute == "date_calculator" -> ""
        currentRoute == "theme_settings" -> ""
        currentRoute == "reminder_settings" -> ""
        currentRoute == "member_center" -> ""
        currentRoute.startsWith("payment/") -> ""
        currentRoute == "backup_restore" -> ""
        currentRoute == "personal_center" -> ""
        currentRoute == "login" -> ""
        currentRoute == "register" -> ""
        currentRoute == "share" -> ""
        currentRoute == "about" -> ""
        currentRoute == "privacy_policy" -> ""
        currentRoute == "user_agreement" -> ""
        currentRoute == "widget_settings" -> ""
        currentRoute == "private_events" || currentRoute == "password_verify" -> ""
        currentRoute == "calendar_settings" -> ""
        currentRoute == "feature_switches" -> ""
        currentRoute == "settings_tools" -> ""
        currentRoute == "mood_record" -> ""
        currentRoute == "data_analysis" -> ""
        currentRoute.startsWith("habit_detail/") -> ""
        currentRoute == "gift_home" -> ""
        currentRoute.startsWith("gift_book_detail/") -> ""
        currentRoute.startsWith("giver_detail/") -> ""
        currentRoute == "capsule_home" || currentRoute == "capsule_list" ||
            currentRoute.startsWith("capsule_read/") -> ""
        currentRoute.startsWith("capsule_write") -> ""
        currentRoute == "shift_home" -> ""
        currentRoute.startsWith("shift_group_detail/") -> ""
        currentRoute.startsWith("shift_calendar/") -> ""
        currentRoute == "" -> ""
        currentRoute == "kid_checkin" -> ""
        currentRoute == "kid_onboarding" -> ""
        currentRoute == "kid_outing" -> ""
        currentRoute == "kid_approval" -> ""
        currentRoute == "" -> ""
        currentRoute == "" -> ""
        currentRoute == "kid_badges" -> ""
        currentRoute == "kid_rewards" -> ""
        currentRoute == "kid_templates" -> ""
        currentRoute == "kid_homework" -> ""
        else -> ""
    }

    // These flags are derived from currentRoute on every recomposition and decide which top-bar
    // buttons, back arrow and overlays appear.
    val isEventDetail = currentRoute.startsWith("event_detail/")
    val isHabitDetail = currentRoute.startsWith("habit_detail/")
    val isAddEvent = currentRoute.startsWith("add_event")
    val isEventEdit = currentRoute.startsWith("event_edit/")
    val isKidMenuRoute = currentRoute == ""
    val isKidHomework = currentRoute == "kid_homework"
    // 为真时不显示快捷菜单按钮和语音按钮
    val hidesQuickActions = currentRoute.startsWith("")
    val isTodoEdit = currentRoute == "todo_edit" || currentRoute.startsWith("todo_edit/")
    val isTodo = currentRoute == "todo"
    val isPasswordVerify = currentRoute == "password_verify"
    val isPrivateEvents = currentRoute == "private_events"
    // The prefix covers capsule_home, capsule_list, capsule_read/... and capsule_write alike, so
    // all capsule pages show the back arrow.
    val isCapsule = currentRoute.startsWith("capsule_")
    val isShift = currentRoute.startsWith("shift_")
    // 需要显示返回按钮的页面
    val showBackButton = isEventDetail || isHabitDetail || isAddEvent || isEventEdit ||
        isPasswordVerify || isPrivateEvents || isTodoEdit || currentRoute == "personal_center" ||
        currentRoute == "settings_tools" || isCapsule || isShift || currentRoute.startsWith("payment/")
    val isHome = currentRoute == "home"
    // Both are nullable callbacks held by the view model; the edit and check buttons in the top
    // bar are only drawn while the matching value is non-null.
    val saveAction = viewModel.saveAction.value
    val editAction = viewModel.editAction.value

    // 侧边菜单展开状态
    val isDropdownMenuExpanded = remember { mutableStateOf(false) }

    // 侧边菜单项：标题、图标、路由
    val menuItems = listOf(
        Triple("", "", "password_verify"),
        Triple("", "", "date_calculator"),
        Triple("", "", "mood_record"),
        Triple("", "", "backup_restore"),
        Triple("", "", "data_analysis"),
        Triple("", "", "feature_switches"),
        Triple("", "", "category_manage"),
    )

    // Handed to the bottom bar as loginPromptState so it can raise this dialog; confirming
    // navigates to "login".
    val showConfirmDialog = remember { mutableStateOf(false) }

    // 处理语音识别结果
    fun onVoiceResult(response: VoiceRecognizeResponse) {
        val voiceIntent = response.intent
        val fields = response.intent.fields
        if (fields.message.isNotBlank()) {
            Toast.makeText(context, fields.message, Toast.LENGTH_LONG).show()
            return
        }
        val title = fields.title.ifEmpty { response.asrText }
        val repeatType = when (fields.recurringType) {
            "annual" -> 4
            "weekly" -> 2
            "daily" -> 1
            "interval" -> 5
            "monthly" -> 3
            "workday" -> 6
            else -> 0
        }
        val loopType = when (fields.recurringType) {
            "annual" -> LoopType.YEARLY
            "weekly" -> LoopType.WEEKLY
            "daily" -> LoopType.DAILY
            "monthly" -> LoopType.MONTHLY
            else -> LoopType.NONE
        }
        // Example: "3, 1,x,-2" becomes [3, 1]; non-numbers are dropped by toIntOrNull, negatives
        // by the filter, and an empty string yields an empty list.
        val parsedAdvanceDays = fields.advanceReminder.split(",")
            .mapNotNull { it.trim().toIntOrNull() }
            .filter { it >= 0 }
        // 未指定提前提醒天数时，按标题关键词推断
        val advanceDays = if (parsedAdvanceDays.isEmpty() && voiceIntent.intent == "event") {
            val keywords = listOf(
                "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", ""
            )
            val matchesKeyword = keywords.any { title.contains(it) }
            val matchesOtherKeyword = title.contains("") || title.contains("")
            val matchesExtraKeyword = title.contains("") || title.contains("") ||
                title.contains("") || title.contains("")
            when {
                matchesKeyword -> listOf(1, 0)
                !matchesOtherKeyword && !matchesExtraKeyword -> emptyList()
                else -> listOf(3, 1, 0)
            }
        } else {
            parsedAdvanceDays
        }
        // One enabled reminder per advance day, each at 09:00. An empty list yields no reminders,
        // although the event is still saved with reminderEnabled = true.
        val reminders = advanceDays.map { days ->
            Reminder(daysBefore = days, time = "09:00", isEnabled = true)
        }
        when (voiceIntent.intent) {
            "todo" -> scope.launch {
                createTodoFromVoiceCoroutine(repeatType, fields, response, title, viewModel, context)
            }
            "event" -> try {
                // An empty target time falls back to 08:00, separate from the 09:00 used for
                // reminder times.
                val targetTime = fields.targetTime.ifEmpty { "08:00" }
                viewModel.addEvent(
                    Event(
                        title = title,
                        targetDate = fields.targetDate,
                        targetTime = targetTime,
                        isLunar = fields.isLunar,
                        reminderEnabled = true,
                        loopType = loopType,
                        note = fields.note,
                        reminders = reminders,
                        advanceDaysList = advanceDays
                    )
                )
                Toast.makeText(context, "已创建事件：$title", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Toast.makeText(context, "创建事件失败：" + e.message, Toast.LENGTH_SHORT).show()
            }
            else -> Toast.makeText(context, "未识别到待办或事件，请重试", Toast.LENGTH_SHORT).show()
        }
    }

    // Later children draw over earlier ones: the dialog, then the centred Scaffold, then the menu
    // scrim and panel, then the voice button. This order keeps the side menu and voice button
    // above the page.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
    ) {
        // Only raised through showConfirmDialog, which the bottom bar receives as its login prompt
        // state.
        if (showConfirmDialog.value) {
            AlertDialog(
                onDismissRequest = { showConfirmDialog.value = false },
                confirmButton = {
                    TextButton(onClick = {
                        showConfirmDialog.value = false
                        navController.navigate("login")
                    }) {
                        Text("")
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showConfirmDialog.value = false }) {
                        Text("")
                    }
                },
                title = { Text("") },
                text = { Text("") }
            )
        }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            // Capped at 600 dp and centred by the parent's TopCenter alignment, so on wide screens
            // the page becomes a centred column over the grey background.
            Scaffold(
                modifier = Modifier
                    .widthIn(max = 600.dp), // 限制最大宽度
                topBar = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .background(MaterialTheme.colorScheme.background)
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // The left slot shows one of three things: the title on the mood record
                        // page, a back arrow on showBackButton routes, or the menu button when
                        // shortcuts are enabled and quick actions are not hidden.
                        val isMoodRecord = currentRoute == "mood_record"
                        if (isMoodRecord) {
                            // 心情记录页面的标题栏
                            Text(
                                text = pageTitle,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                color = MaterialTheme.colorScheme.onBackground
                            )
                        } else if (showBackButton) {
                            IconButton(
                                onClick = { navController.popBackStack() },
                                modifier = Modifier.size(36.dp)
                            ) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                            }
                        } else if (viewModel.shortcutEnabled.value && !hidesQuickActions && !isMoodRecord) {
                            IconButton(
                                onClick = { isDropdownMenuExpanded.value = true },
                                modifier = Modifier.size(36.dp)
                            ) {
                                Icon(Icons.Default.Menu, contentDescription = null)
                            }
                        }
                        // With SpaceBetween this places the title in the middle; on the mood
                        // record page the title was already emitted first, so there it sits on the
                        // left.
                        if (!isMoodRecord) {
                            Text(
                                text = pageTitle,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                color = MaterialTheme.colorScheme.onBackground
                            )
                        }
                        // 右侧操作按钮
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            if (isMoodRecord) {
                                // Read as current values so the search and view-mode buttons
                                // reflect the view model state at this recomposition.
                                val viewMode = viewModel.moodJournalViewMode.value
                                val searchExpanded = viewModel.moodSearchExpanded.value
                                IconButton(
                                    onClick = { viewModel.setMoodSearchExpanded(!searchExpanded) },
                                    modifier = Modifier.size(36.dp)
                                ) {
                                    Icon(Icons.Default.Search, contentDescription = null)
                                }
                                Spacer(modifier = Modifier.width(16.dp))
                                IconButton(
                                    onClick = { viewModel.toggleMoodJournalViewMode(viewMode) },
                                    modifier = Modifier.size(36.dp)
                                ) {
                                    // Shows the mode the button switches to: a calendar icon while
                                    // in list mode, a list icon otherwise.
                                    Icon(
                                        imageVector = if (viewMode == "list") Icons.Default.DateRange
                                        else Icons.AutoMirrored.Filled.List,
                                        contentDescription = null
                                    )
                                }
                            }
                            // Home gets shortcuts to messages and settings_tools; plain navigate
                            // is used here, without the launchSingleTop option used for intent
                            // navigation.
                            if (isHome) {
                                IconButton(
                                    onClick = { navController.navigate("messages") },
                                    modifier = Modifier.size(36.dp)
                                ) {
                                    Icon(Icons.Default.Notifications, contentDescription = null)
                                }
                                IconButton(
                                    onClick = { navController.navigate("settings_tools") },
                                    modifier = Modifier.size(36.dp)
                                ) {
                                    Icon(Icons.Default.Settings, contentDescription = null)
                                }
                            }
                            if (isTodo) {
                                IconButton(
                                    onClick = { navController.navigate("todo_edit") },
                                    modifier = Modifier.size(36.dp)
                                ) {
                                    Icon(Icons.Default.Add, contentDescription = null)
                                }
                            }
                            if (isEventDetail) {
                                // Hidden until the view model holds an edit callback, even while
                                // on an event detail route.
                                editAction?.let { action ->
                                    IconButton(onClick = action) {
                                        Icon(Icons.Default.Edit, contentDescription = null)
                                    }
                                }
                            }
                            if (isAddEvent || isEventEdit) {
                                saveAction?.let { action ->
                                    IconButton(onClick = { action() }) {
                                        Icon(Icons.Default.Check, contentDescription = null)
                                    }
                                }
                            }
                            if (isTodoEdit) {
                                IconButton(onClick = { viewModel.saveTodo() }) {
                                    Icon(Icons.Default.Check, contentDescription = null)
                                }
                            }
                            if (isKidMenuRoute) {
                                // Remembered inside the conditional, so the state is dropped when
                                // the route changes and the menu starts closed on the next visit.
                                val kidMenuExpanded = remember { mutableStateOf(false) }
                                Box {
                                    IconButton(
                                        onClick = { kidMenuExpanded.value = true },
                                        modifier = Modifier.size(36.dp)
                                    ) {
                                        Icon(Icons.Default.MoreVert, contentDescription = null)
                                    }
                                    DropdownMenu(
                                        expanded = kidMenuExpanded.value,
                                        onDismissRequest = { kidMenuExpanded.value = false }
                                    ) {
                                        // KidDropdownMenuContent returns a function that is
                                        // invoked with the dropdown's ColumnScope receiver. It
                                        // receives the expanded state so it can close the menu
                                        // itself.
                                        KidDropdownMenuContent(
                                            kidViewModel = kidViewModel,
                                            expanded = kidMenuExpanded,
                                            navController = navController
                                        )(this)
                                    }
                                }
                            }
                            if (currentRoute == "kid_badges") {
                                // Collected only while on this route. The text shows earned over
                                // total, for example "3/12" when three of twelve badge rules are
                                // met.
                                val badges by kidViewModel.badges.collectAsState()
                                Text(
                                    text = "${badges.size}/${BadgeRules.badges.size}",
                                    modifier = Modifier.padding(end = 4.dp),
                                    color = Color(0xFF888780),
                                    fontSize = 12.sp
                                )
                            }
                            if (currentRoute == "kid_rewards") {
                                // Shows the current total score as a plain number on the rewards
                                // page.
                                val totalScore by kidViewModel.totalScore.collectAsState()
                                Text(
                                    text = "$totalScore",
                                    modifier = Modifier.padding(end = 4.dp),
                                    color = Color(0xFF3B6D11),
                                    fontSize = 12.sp
                                )
                            }
                            if (currentRoute == "kid_approval") {
                                // Shows how many records are waiting for approval, updating as the
                                // flow emits.
                                val pendingRecords by kidViewModel.pendingRecords.collectAsState()
                                Text(
                                    text = "${pendingRecords.size}",
                                    modifier = Modifier.padding(end = 4.dp),
                                    color = Color(0xFF888780),
                                    fontSize = 12.sp
                                )
                            }
                            if (isKidHomework) {
                                // Remembered inside the route check, so the sheet closes and
                                // resets whenever the user leaves kid_homework.
                                val showHomeworkSheet = remember { mutableStateOf(false) }
                                IconButton(
                                    onClick = { showHomeworkSheet.value = true },
                                    modifier = Modifier.size(36.dp)
                                ) {
                                    Icon(Icons.Default.MoreVert, contentDescription = null)
                                }
                                if (showHomeworkSheet.value) {
                                    AppBottomSheet(
                                        onDismissRequest = { showHomeworkSheet.value = false },
                                        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                                    ) {
                                        // The returned function is applied to the sheet content's
                                        // receiver and gets kidViewModel and context for its
                                        // notification settings.
                                        NotificationSettingsSheetContent(kidViewModel, context)(this)
                                    }
                                }
                            }
                        }
                    }
                },
                bottomBar = {
                    val hiddenRoutes = setOf("login", "register", "feedback")
                    val showBottomBar = currentRoute.isNotBlank() && currentRoute !in hiddenRoutes &&
                        !currentRoute.startsWith("payment/")
                    key(currentRoute) {
                        // Wrapped in key(currentRoute), so this block and any state kept inside it
                        // start fresh for each route. The bar is hidden while the route is blank,
                        // on login, register and feedback, and on any payment/ route.
                        AnimatedVisibility(
                            visible = showBottomBar,
                            enter = slideInVertically(initialOffsetY = { it }) + fadeIn(tween(250)),
                            exit = slideOutVertically(targetOffsetY = { it }) + fadeOut(tween(200))
                        ) {
                            // The returned function is applied to the AnimatedVisibilityScope. It
                            // receives the dialog state so it can prompt for login, and the
                            // current route as startRoute.
                            AnimatedSearchRouteLambda(
                                loginPromptState = showConfirmDialog,
                                navController = navController,
                                mainViewModel = viewModel,
                                startRoute = currentRoute
                            )(this)
                        }
                    }
                },
                content = { paddingValues ->
                    val hostActivity = LocalContext.current as Activity
                    // 获取起始路由
                    val startRoute = remember {
                        // Read once, from the activity's launch intent, because of remember. Only
                        // navigate_to is removed here; navigate_to_event_id stays so the intent
                        // effect, which runs after composition, can still push the event detail on
                        // top of home.
                        val navigateTo = hostActivity.intent.getStringExtra("navigate_to")
                        val navigateToEventId = hostActivity.intent.getLongExtra("navigate_to_event_id", 0L)
                        if (navigateTo == "home" || navigateToEventId > 0L) {
                            // 清除intent标识
                            hostActivity.intent.removeExtra("navigate_to")
                            "home"
                        } else {
                            // null makes AppNavHostRoutes fall back to the view model's
                            // defaultStartPage.
                            null // 使用默认起始路由
                        }
                    }

                    AppNavHostRoutes(
                        modifier = Modifier.padding(paddingValues),
                        navController = navController,
                        mainViewModel = viewModel,
                        kidViewModel = kidViewModel,
                        startRoute = startRoute
                    )
                }
            )
        }

        // 侧边菜单遮罩
        if (isDropdownMenuExpanded.value) {
            // Full-screen translucent scrim under the menu panel; tapping anywhere outside the
            // panel closes the menu.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f))
                    .clickable { isDropdownMenuExpanded.value = false }
            )
        }
        // Slides in and out by the panel's full width from the left edge, so it is fully off
        // screen when closed.
        AnimatedVisibility(
            visible = isDropdownMenuExpanded.value,
            enter = slideInHorizontally { -it },
            exit = slideOutHorizontally { -it }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(190.dp)
                    .background(MaterialTheme.colorScheme.surface)
                    .shadow(1.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = "",
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                )
                Spacer(modifier = Modifier.height(8.dp))

                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Every fixed entry closes the menu before navigating, so the scrim and panel
                    // hide as the new page appears.
                    menuItems.forEach { (title, icon, path) ->
                        NavigationDrawerItem(
                            label = { Text(title) },
                            selected = false,
                            onClick = {
                                isDropdownMenuExpanded.value = false
                                navController.navigateWithFrequency(path) {}
                            },
                            modifier = Modifier.padding(horizontal = 12.dp),
                            icon = {
                                Text(
                                    text = icon,
                                )
                            }
                        )
                    }

                    // 按访问次数排序的常用页面
                    val frequencies = PreferencesHolder.preferences.getString("frequencies", "{}") ?: "{}"
                    // Parses the stored route-to-count map again on each composition of the panel.
                    // optInt gives 0 for values that are not numbers.
                    val json = JSONObject(frequencies)
                    // Example: {"mood_record":5,"date_calculator":9,"about":2} gives
                    // date_calculator, mood_record, about; at most four routes are kept.
                    val topRoutes = json.keys().asSequence()
                        .map { it to json.optInt(it) }
                        .sortedByDescending { it.second }
                        .take(4)
                        .toList()
                    if (topRoutes.isNotEmpty()) {
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                            color = MaterialTheme.colorScheme.outlineVariant
                        )
                        Text(
                            text = "",
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        topRoutes.forEach { (route, _) ->
                            val routeInfo = PreferencesHolder.routeLabels[route]
                            // Routes without an entry in routeLabels are skipped, so fewer than
                            // four items can appear below a header that is still shown.
                            if (routeInfo != null) {
                                val (label, icon) = routeInfo
                                NavigationDrawerItem(
                                    label = { Text(label) },
                                    selected = false,
                                    onClick = {
                                        isDropdownMenuExpanded.value = false
                                        navController.navigateWithFrequency(route) {}
                                    },
                                    modifier = Modifier.padding(horizontal = 12.dp),
                                    icon = {
                                        Text(
                                            text = icon,
                                        )
                                    }
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }

        // 语音输入按钮
        val noVoiceRoutes = setOf("login", "register", "feedback")
        // The voice button is hidden on routes that hide quick actions, on login, register,
        // feedback and payment routes, while the side menu is open, and while the keyboard is up,
        // so it does not cover typing.
        val showVoiceButton = featureFlags && !hidesQuickActions && currentRoute !in noVoiceRoutes &&
            !currentRoute.startsWith("payment/") && !isDropdownMenuExpanded.value && !isKeyboardExpanded.value
        // Always composed; visibility is passed as a parameter rather than by removing it. Results
        // go to the local onVoiceResult above.
        VoiceInputButton(
            voiceInputManager = viewModel.voiceInputManager,
            voiceApiService = viewModel.voiceApiService,
            onResult = ::onVoiceResult,
            onError = { msg ->
                Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show()
            },
            visible = showVoiceButton
        )

        // 返回键关闭侧边菜单
        BackHandler(enabled = isDropdownMenuExpanded.value) {
            // Enabled only while the menu is open, so at other times Back reaches the navigation
            // stack and system as usual.
            isDropdownMenuExpanded.value = false
        }
    }
}

/**
 * 设置应用导航图
 */
@Composable
fun AppNavHostRoutes(
    navController: NavHostController,
    mainViewModel: MainViewModel,
    kidViewModel: KidViewModel,
    startRoute: String? = null,
    modifier: Modifier = Modifier
) {
    // 使用传入的startRoute，如果没有则使用默认值；只在首次组合时取一次，之后改默认启动页不重建导航图
    val effectiveStartRoute = remember { startRoute ?: mainViewModel.defaultStartPage.value }
    // Host-level transitions are all None; destinations registered through AppNavHost supply their
    // own fades, which take precedence over these defaults.
    NavHost(
        navController = navController,
        startDestination = effectiveStartRoute,
        modifier = modifier,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        popEnterTransition = { EnterTransition.None },
        popExitTransition = { ExitTransition.None },
        builder = {
            AppNavGraphBuilder(navController, mainViewModel, kidViewModel)
        }
    )
}

/**
 * 注册页面路由
 */
fun NavGraphBuilder.AppNavHost(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable (NavBackStackEntry) -> Unit
) {
    // Registers one destination with a plain fade for enter, exit, pop-enter and pop-exit, and
    // forwards the back stack entry so the content can read its arguments.
    composable(
        route = route,
        arguments = arguments,
        deepLinks = deepLinks,
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        popEnterTransition = { fadeIn() },
        popExitTransition = { fadeOut() }
    ) { backStackEntry ->
        content(backStackEntry)
    }
}
