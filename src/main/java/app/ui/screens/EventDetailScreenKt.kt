/*
 * Shows one event in detail and lets the user swipe the title left or right to step through the
 * other events that share its archive state and, when given, its category. The events come from
 * MainViewModel, and a copy sorted the same way as the home list drives currentIndex. A one-second
 * ticker forces recomposition so the countdown card stays live. While the screen is shown, the
 * view model holds an edit action for the event currently displayed, and it is cleared again on
 * disposal. Below the card sit an optional time-capsule card and archive, restore and delete
 * buttons, and TimeBlock renders the day/hour/minute/second figures.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ui.components.showGateDialog
import app.util2.LunarCalendar
import com.norrano.zltx.model.Event
import com.norrano.zltx.model.Feature
import com.norrano.zltx.model.LoopType
import com.norrano.zltx.model.UserRole
import com.norrano.zltx.model.checkPermissionGate
import com.norrano.zltx.viewmodel.CapsuleViewModel
import com.norrano.zltx.viewmodel.MainViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.abs

/**
 * Resolves eventId against viewModel.events, then keeps its own index into a filtered, sorted
 * list. A swipe only changes that index and never the route, so eventId stays the event the screen
 * was opened with.
 */
@Composable
fun EventDetailScreen(
    eventId: Long?,
    categoryId: Long = -1L,
    navController: NavController,
    viewModel: MainViewModel
) {
    // Read as state, so any change to the event list recomposes the screen and, as a remember key,
    // rebuilds displayedEvents.
    val events by viewModel.events
    // A null eventId never matches, so targetEvent is null, isArchived is false and the unarchived
    // list is built with index -1.
    val targetEvent = events.find { eventId != null && it.id == eventId }
    val isArchived = targetEvent?.isArchived == true

    // isArchived is derived from targetEvent, which is why targetEvent is a key: if the opened
    // event changes archive state, the list switches between the archived and unarchived sets.
    val displayedEvents = remember(targetEvent, categoryId, events) {
        if (isArchived) {
            // 归档事件：只展示已归档的，按归档时间降序
            var list = events.filter { it.isArchived }
            // A categoryId of zero or below, including the default -1, means no category filter.
            if (categoryId > 0) list = list.filter { it.categoryId == categoryId }
            // Events with a null archivedAt count as 0 and therefore sort last.
            list.sortedByDescending { it.archivedAt ?: 0L }
        } else {
            // 未归档事件：只展示未归档的，置顶在前，按剩余天数升序
            var list = events.filter { !it.isArchived }
            if (categoryId > 0) list = list.filter { it.categoryId == categoryId }
            // Pinned events come first, then events by remaining days ascending. A pinned event 30
            // days away precedes an unpinned one 2 days away, and a past event at -5 precedes one
            // at 3.
            list.sortedWith(
                compareByDescending<Event> { it.isPinned }
                    .thenBy { viewModel.getRemainingDaysNumber(it) }
            )
        }
    }

    var currentIndex by remember {
        // If the opened event is not in the list (an unknown or deleted id), the index is -1 and
        // no event is shown.
        mutableIntStateOf(displayedEvents.indexOfFirst { eventId != null && it.id == eventId })
    }
    // Re-runs when the list or id changes and puts the index back on the opened event, so after
    // any list update a swiped-to position returns to the original event.
    LaunchedEffect(eventId, displayedEvents) {
        currentIndex = displayedEvents.indexOfFirst { eventId != null && it.id == eventId }
    }

    SideEffect {
        // SideEffect runs after every successful composition, so the edit action always targets
        // the event currently shown, or is null when none is shown.
        viewModel.setEditAction(displayedEvents.getOrNull(currentIndex)?.let { ev ->
            { navController.navigate("event_edit/${ev.id}") }
        })
    }
    DisposableEffect(Unit) {
        // Keyed on Unit, so this clears the action only when the screen leaves composition, not on
        // every swipe.
        onDispose { viewModel.clearEditAction() }
    }

    val displayEvent = displayedEvents.getOrNull(currentIndex)
    val showEventIcons by viewModel.showEventIcons

    // Set by the capsule write flow and read near the end of the Scaffold to show the permission
    // dialog; dismissing the dialog resets it.
    val showCapsuleGate = remember { mutableStateOf(false) }

    // ── 滑动相关状态 ──
    val swipeOffset = remember { Animatable(0f) }
    val isSwiping = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Non-null while a "first/last event" hint overlay is visible; a keyed effect clears it after
    // 1200 ms.
    var hintMessage by remember { mutableStateOf<String?>(null) }

    val liveTick = remember { mutableStateOf(LocalDateTime.now()) }
    LaunchedEffect(Unit) {
        // Runs for as long as the screen stays composed; each write to liveTick recomposes the
        // readers below, so the countdown advances once per second.
        while (true) { delay(1000); liveTick.value = LocalDateTime.now() }
    }

    Scaffold { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.TopStart) {
            if (displayEvent == null) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(text = "事件不存在", color = MaterialTheme.colorScheme.error)
                }
            } else {
                val event = displayEvent
                val now = liveTick.value
                // A blank or malformed targetDate falls back to today, which also feeds the
                // weekday and lunar text.
                val targetDate = try {
                    LocalDate.parse(event.targetDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                } catch (_: Exception) { LocalDate.now() }
                val weekDay = targetDate.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.CHINA)

                // Equivalent to a looping event that is not in the full-countdown mode defined on
                // the next line; otherwise there is no next occurrence.
                val nextOccurrence = if (event.loopType != LoopType.NONE && !(!event.isCountdown && event.endDate.isNotBlank())) {
                    viewModel.getNextOccurrence(event)
                } else null

                // A non-countdown event with an end date shows two spans: time since creation and
                // time until the end.
                val isCountdownFull = !event.isCountdown && event.endDate.isNotBlank()

                // 卡片显示
                val days: Long; val hours: Long; val minutes: Long; val seconds: Long
                val isPast: Boolean; val isFuture: Boolean
                // The second set of figures is filled only in the full-countdown branch and stays
                // 0 otherwise.
                var days2 = 0L; var hours2 = 0L; var minutes2 = 0L; var seconds2 = 0L

                if (isCountdownFull) {
                    // endTime is read as "HH:mm" with missing or non-numeric parts taken as 0; any
                    // failure sets the end one year from now.
                    val eTD = try {
                        val ed = LocalDate.parse(event.endDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                        val p = event.endTime.split(":"); LocalDateTime.of(ed.year, ed.monthValue, ed.dayOfMonth, p.getOrNull(0)?.toIntOrNull()?: 0, p.getOrNull(1)?.toIntOrNull()?: 0, 0)
                    } catch (_: Exception) { now.plusYears(1) }
                    // createdAt is epoch milliseconds, converted to local time in the system zone.
                    val cT = Instant.ofEpochMilli(event.createdAt).atZone(ZoneId.systemDefault()).toLocalDateTime()
                    val tot = java.time.temporal.ChronoUnit.SECONDS.between(cT, now); val rem = java.time.temporal.ChronoUnit.SECONDS.between(now, eTD)
                    // Absolute values make both spans count up once their direction flips, e.g.
                    // after the end time has passed.
                    val pS = kotlin.math.abs(tot); val rS = kotlin.math.abs(rem)
                    // Splits seconds into units: 90061 s gives 1 day, 1 hour, 1 minute and 1
                    // second.
                    days = pS / 86400; hours = (pS % 86400) / 3600; minutes = (pS % 3600) / 60; seconds = pS % 60
                    days2 = rS / 86400; hours2 = (rS % 86400) / 3600; minutes2 = (rS % 3600) / 60; seconds2 = rS % 60
                    // In this mode both flags are true, and the card content receives both spans.
                    isPast = true; isFuture = true
                } else if (!event.isPreciseTime) {
                    // Without a precise time, whole calendar days as the home list counts them.
                    val remaining = viewModel.getRemainingDaysNumber(event)
                    // Only whole days are shown, so hours, minutes and seconds are zeroed.
                    days = kotlin.math.abs(remaining); hours = 0; minutes = 0; seconds = 0
                    // A remaining value of 0 (today) counts as future, not past.
                    isPast = remaining < 0; isFuture = !isPast
                } else {
                    // A looping event counts to its next occurrence; otherwise targetTime is read
                    // as up to three colon-separated parts, and an out-of-range value makes
                    // LocalDateTime.of throw so midnight is used.
                    val actualTargetDT = if (nextOccurrence != null) nextOccurrence else try {
                        val p = event.targetTime.split(":"); LocalDateTime.of(targetDate.year, targetDate.monthValue, targetDate.dayOfMonth, p.getOrNull(0)?.toIntOrNull()?: 0, p.getOrNull(1)?.toIntOrNull()?: 0, p.getOrNull(2)?.toIntOrNull()?: 0)
                    } catch (_: Exception) { LocalDateTime.of(targetDate.year, targetDate.monthValue, targetDate.dayOfMonth, 0, 0, 0) }
                    // Positive while the target is ahead, negative once it has passed.
                    val total = java.time.temporal.ChronoUnit.SECONDS.between(now, actualTargetDT)
                    // Exactly zero seconds still counts as future.
                    val ip = total >= 0; val abs = kotlin.math.abs(total)
                    days = abs / 86400; hours = (abs % 86400) / 3600; minutes = (abs % 3600) / 60; seconds = abs % 60
                    isPast = !ip; isFuture = ip
                }

                Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
                // ── 内容层 ──────────────────────────────────────────────
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top
                ) {
                    Spacer(modifier = Modifier.height(32.dp))
                    Card(modifier = Modifier.fillMaxWidth().height(255.dp), shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = Color(0xFF2196F3)), elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)) {
                        // The returned content is invoked with the card's ColumnScope as its
                        // receiver.
                        EventDetailCardContent(isPast, isFuture, days, hours, minutes, seconds, event, days2, hours2, minutes2, seconds2)(this)
                    }

                    Spacer(modifier = Modifier.height(12.dp))

                    // 农历显示（卡片下方）
                    if (event.isLunar) {
                        // Lunar text comes from the parsed gregorian targetDate, so a parse
                        // failure shows today's lunar date.
                        Text(text = "农历 ${LunarCalendar.formatLunarDate(targetDate)}", fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f))
                    }
                    Spacer(modifier = Modifier.height(40.dp))

                    // 标题区域：左右滑动切换事件
                    val dSwipeX = 100f
                    val swipeScope = rememberCoroutineScope()
                    // Keying on currentIndex restarts the detector after each switch, which also
                    // resets the accumulated drag.
                    val swipeModifier = Modifier.fillMaxWidth().pointerInput(currentIndex) {
                        // Total horizontal movement for the current drag; it is not clamped, so
                        // the threshold check sees the full distance.
                        var totalDX = 0f
                        detectHorizontalDragGestures(
                            onDragStart = { totalDX = 0f },
                            onDragEnd = {
                                if (abs(totalDX) > dSwipeX) {
                                    // A rightward drag (positive) goes to the previous event and a
                                    // leftward one to the next: a +150 px drag exceeds the 100 px
                                    // threshold and moves to currentIndex - 1.
                                    val newIdx = if (totalDX > 0) currentIndex - 1 else currentIndex + 1
                                    // Past either end, the index is left unchanged and a hint is
                                    // shown instead.
                                    if (newIdx in displayedEvents.indices) {
                                        currentIndex = newIdx
                                    } else {
                                        hintMessage = if (totalDX > 0) "已经是第一个了" else "已经是最后一个了"
                                    }
                                }
                                swipeScope.launch { swipeOffset.animateTo(0f, tween(150)) }
                            },
                            onDragCancel = { swipeScope.launch { swipeOffset.animateTo(0f, tween(150)) } },
                            onHorizontalDrag = { change, dragAmount ->
                                change.consume()
                                totalDX += dragAmount
                                swipeScope.launch { swipeOffset.snapTo(totalDX.coerceIn(-200f, 200f)) }
                            }
                        )
                    }.graphicsLayer { translationX = swipeOffset.value }

                    Column(modifier = swipeModifier, horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(text = event.title, fontSize = 26.sp, fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.onSurface)
                        Spacer(modifier = Modifier.height(10.dp))

                        if (showEventIcons) {
                            Text(text = event.iconEmoji, fontSize = 40.sp)
                            Spacer(modifier = Modifier.height(28.dp))
                        } else {
                            Spacer(modifier = Modifier.height(10.dp))
                        }

                        val sb = StringBuilder()
                        // Without a next occurrence the raw targetDate string is shown, while the
                        // weekday beside it comes from the parsed date, which may be today's after
                        // a parse failure.
                        sb.append(if (nextOccurrence != null) "下次：${nextOccurrence.toLocalDate()}" else event.targetDate)
                        sb.append("  "); sb.append(if (nextOccurrence != null) nextOccurrence.toLocalDate().dayOfWeek.getDisplayName(TextStyle.FULL, Locale.CHINA) else weekDay)
                        // A blank time or exactly "00:00" is left off the line.
                        if (event.targetTime.isNotBlank() && event.targetTime != "00:00") { sb.append("  "); sb.append(event.targetTime) }
                        Text(text = sb.toString(), fontSize = 15.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, fontWeight = FontWeight.Medium)

                        // 农历日期（精致单独一行，无图标）
                        if (event.isLunar) {
                            Spacer(modifier = Modifier.height(6.dp))
                            Text(text = "农历 ${LunarCalendar.formatLunarDate(targetDate)}", fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f))
                        }
                    }

                    if (viewModel.showCapsule.value) {
                        val capsuleVM = hiltViewModel<CapsuleViewModel>()
                        // Until the first emission the value is null, so the "write" card shows
                        // briefly even when a capsule exists. The flow is kept per event id.
                        val capsuleEntity by remember(event.id) { capsuleVM.getByEventId(event.id) }.collectAsState(initial = null)
                        // Archived events show no capsule card at all.
                        if (!event.isArchived) {
                        if (capsuleEntity == null) {
                            Card(
                                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                                onClick = { viewModel.clearCapsuleContext(); viewModel.createEventId = event.id; viewModel.createEventTitle = event.title; CapsuleWriteAction(viewModel, navController, event, showCapsuleGate)() },
                                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer), shape = MaterialTheme.shapes.small
                            ) {
                                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                                    Text("写给未来的自己", fontSize = 14.sp, color = MaterialTheme.colorScheme.onPrimaryContainer)
                                    Text("写入", fontSize = 13.sp, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.SemiBold)
                                }
                            }
                        } else {
                            // capsuleEntity is non-null in this branch; an unparseable openDate
                            // falls back to today, which gives 0 days left.
                            val today = LocalDate.now(); val openDate = try { LocalDate.parse(capsuleEntity!!.openDate, DateTimeFormatter.ofPattern("yyyy-MM-dd")) } catch (_: Exception) { today }
                            // Opening on the 13th viewed on the 10th gives 3, shown as "3天后开启"; 0
                            // or below shows that it can be opened.
                            val daysLeft = java.time.temporal.ChronoUnit.DAYS.between(today, openDate).toInt()
                            Card(
                                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                                onClick = { navController.navigate("capsule_list") },
                                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer), shape = MaterialTheme.shapes.small
                            ) {
                                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                                    Text(if (daysLeft > 0) "${daysLeft}天后开启" else "可以开啦", fontSize = 14.sp, color = MaterialTheme.colorScheme.onTertiaryContainer)
                                    Text(if (daysLeft > 0) "查看" else "开启 →", fontSize = 13.sp, color = MaterialTheme.colorScheme.tertiary, fontWeight = FontWeight.SemiBold)
                                }
                            }
                        }
                        }
                    }

                    Spacer(modifier = Modifier.weight(1f))
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top
                    ) {
                        if (event.isArchived) {
                            // Archived events are restored from this button, which then leaves the
                            // screen.
                            OutlinedButton(onClick = RestoreEventAction(viewModel, event, navController), modifier = Modifier.weight(1f), shape = RoundedCornerShape(12.dp), colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.primary)) {
                                Text(text = "已归档", fontSize = 14.sp)
                            }
                        } else {
                            // Inside this branch the event is unarchived, so the click archives it
                            // and then drops the edit action.
                            OutlinedButton(
                                onClick = { if (event.isArchived) viewModel.unarchiveEvent(event) else viewModel.archiveEvent(event); viewModel.clearEditAction() },
                                modifier = Modifier.weight(1f), shape = RoundedCornerShape(12.dp),
                                colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.onSurfaceVariant)
                            ) { Text(text = if (event.isArchived) "取消归档" else "归档", fontSize = 14.sp) }
                        }
                        // The event is deleted and the edit action cleared before leaving, so
                        // nothing still points at the removed event.
                        OutlinedButton(onClick = { viewModel.deleteEvent(event.id); viewModel.clearEditAction(); navController.popBackStack() }, modifier = Modifier.weight(1f), shape = RoundedCornerShape(12.dp), colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error.copy(alpha = 0.7f))) {
                            Text(text = "删除", fontSize = 14.sp)
                        }
                    }
                } // end content Column

                    // Copied to a local val so the nullable state can be smart-cast to String
                    // below.
                    val hint = hintMessage
                    if (hint != null) {
                        // Keyed by the text, so repeating the same hint while it is visible does
                        // not restart the 1200 ms timer.
                        LaunchedEffect(hint) { kotlinx.coroutines.delay(1200); hintMessage = null }
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Box(
                                modifier = Modifier.wrapContentWidth().padding(horizontal = 16.dp, vertical = 10.dp)
                                    .background(MaterialTheme.colorScheme.inverseSurface.copy(alpha = 0.9f), RoundedCornerShape(20.dp)),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(text = hint, modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp), fontSize = 14.sp, color = MaterialTheme.colorScheme.inverseOnSurface, fontWeight = FontWeight.Medium)
                            }
                        }
                    }
                } // end background Box
            }

            // 胶囊权限弹窗
            if (showCapsuleGate.value) {
                // No user means GUEST, a user with isVip true means VIP, and any other user means
                // NORMAL.
                val role = when { viewModel.currentUser.value == null -> UserRole.GUEST; viewModel.currentUser.value?.isVip == true -> UserRole.VIP; else -> UserRole.NORMAL }
                val gateResult = checkPermissionGate(role, Feature.CAPSULE)
                // Only dismissal clears the gate flag; upgrade and login just navigate to their
                // routes.
                gateResult.showGateDialog(onDismiss = { showCapsuleGate.value = false }, onUpgrade = { navController.navigate("member_center") }, onLogin = { navController.navigate("login") })
            }
        }
    }
}

// ── 时间块 ──────────────────────────────────────────────────
@Composable
fun TimeBlock(
    days: Long,
    hours: Long,
    minutes: Long,
    seconds: Long,
    showSeconds: Boolean,
    isInCard: Boolean,
    showUnits: Boolean = true,
    textColor: Color? = null
) {
    // An explicit textColor overrides both defaults; otherwise white is used on the card and the
    // theme's onSurface off it, with units drawn at reduced alpha.
    val fg = textColor ?: if (isInCard) Color.White else MaterialTheme.colorScheme.onSurface
    val ufg = textColor ?: if (isInCard) Color.White.copy(0.85f) else MaterialTheme.colorScheme.onSurface.copy(0.7f)
    // 统一使用较大数字号
    val dp = 36.sp; val unitDp = 12.sp

    // Days-only mode draws a single figure and returns before the four-column row.
    if (!showSeconds) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = "$days", fontSize = dp, fontWeight = FontWeight.Bold, color = fg, textAlign = TextAlign.Center, softWrap = false, maxLines = 1)
            if (showUnits) Text("天", fontSize = unitDp, color = ufg, textAlign = TextAlign.Center, maxLines = 1)
        }
        return
    }

    Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Grouping separators added by "%,d" are removed again when they are commas, so 12345
        // prints as "12345".
        val dayStr = "%,d".format(days).replace(",", "")
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // A minimum width rather than a fixed one lets day counts with three or more digits
            // widen the column.
            Text(
                dayStr, fontSize = dp, fontWeight = FontWeight.Bold, color = fg, textAlign = TextAlign.Center,
                modifier = Modifier.widthIn(min = 56.dp), softWrap = false, maxLines = 1
            )
            if (showUnits) Text("天", fontSize = unitDp, color = ufg, textAlign = TextAlign.Center, maxLines = 1)
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Zero-padded to two digits (5 becomes "05") in a fixed 44 dp column so the row does
            // not shift as values tick.
            Text("%02d".format(hours), fontSize = dp, fontWeight = FontWeight.Bold, color = fg, textAlign = TextAlign.Center, modifier = Modifier.width(44.dp), softWrap = false, maxLines = 1)
            if (showUnits) Text("时", fontSize = unitDp, color = ufg, textAlign = TextAlign.Center, maxLines = 1)
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text("%02d".format(minutes), fontSize = dp, fontWeight = FontWeight.Bold, color = fg, textAlign = TextAlign.Center, modifier = Modifier.width(44.dp), softWrap = false, maxLines = 1)
            if (showUnits) Text("分", fontSize = unitDp, color = ufg, textAlign = TextAlign.Center, maxLines = 1)
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text("%02d".format(seconds), fontSize = dp, fontWeight = FontWeight.Bold, color = fg, textAlign = TextAlign.Center, modifier = Modifier.width(44.dp), softWrap = false, maxLines = 1)
            if (showUnits) Text("秒", fontSize = unitDp, color = ufg, textAlign = TextAlign.Center, maxLines = 1)
        }
    }
}
