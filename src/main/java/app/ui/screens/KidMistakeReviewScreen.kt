/*
 * Builds a review flow for a kid's pending mistakes, in which ReviewTabContent switches between a
 * per-subject summary list and a one-card-at-a-time review session. Both screens take a single
 * snapshot of KidViewModel.loadPendingMistakes by reading only the flow's first emission inside a
 * LaunchedEffect, so they do not follow later database changes on their own. The session keeps its
 * own mutable queue, reports each answer through reviewMistake, and calls back when the user
 * leaves. On return, ReviewTabContent bumps a refresh key so the list reloads its snapshot.
 */
package app.ui.screens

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrano.zltx.data.local.KidMistakeEntity
import com.norrano.zltx.viewmodel.KidViewModel

import kotlinx.coroutines.flow.firstOrNull

private val zero = 0
/**
 * defaultColor is also the marker for a correct answer: the feedback banner compares feedbackColor
 * against it to pick its background.
 */
private val defaultColor = Color(0xFF0F6E56)
private val accentColor = Color(0xFFEEEDFE)
private val highlightColor = Color(0xFF534AB7)
private val successColor = Color(0xFFE1F5EE)
private val errorColor = Color(0xFFFCEBEB)
private val warningColor = Color(0xFFA32D2D)
private val unusedColor1 = Color(0xFFFAEEDA)
private val unusedColor2 = Color(0xFF854F0B)

@Composable
fun ReviewSession(viewModel: KidViewModel, subjectId: Long, subject: String, onComplete: () -> Unit) {
    // Local work queue for this session. The head is the current card, and wrong answers are
    // re-appended, so its order diverges from the database after the first answer.
    var pending = remember { mutableStateListOf<KidMistakeEntity>() }
    var loaded = remember { mutableStateOf(zero != 0) }
    var feedback = remember { mutableStateOf("") }
    var feedbackColor = remember { mutableStateOf(defaultColor) }
    var reviewRound = remember { mutableIntStateOf(zero) }
    // Runs again only when subjectId or subject changes. It takes the first emission, or an empty
    // list if the flow ends without one, then keeps only rows whose subject equals the chosen one.
    LaunchedEffect(subjectId, subject) {
        val mistakesFlow = viewModel.loadPendingMistakes(subjectId)
        val all = mistakesFlow.firstOrNull() ?: emptyList()
        pending.clear()
        pending.addAll(all.filter { it.subject == subject })
        loaded.value = true
    }
    // Nothing is drawn until the first load finishes, which keeps the "all mastered" view from
    // flashing before data arrives.
    if (!loaded.value) return
    // An empty queue, either from the start or after every card was answered correctly, shows the
    // completion view, whose button calls onComplete.
    if (pending.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text("", fontSize = 32.sp)
                Spacer(Modifier.height(8.dp))
                Text("该科目所有错误已掌握！", fontSize = 15.sp, fontWeight = FontWeight.Medium)
                Spacer(Modifier.height(16.dp))
                Button(onClick = onComplete, shape = RoundedCornerShape(10.dp)) { Text("") }
            }
        }
        return
    }
    // Safe to read only because the empty case has already returned above.
    val entity = pending.first()
    Column(modifier = Modifier.fillMaxSize().padding(14.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Text("", color = highlightColor, fontSize = 14.sp, modifier = Modifier.clickable { onComplete() }.padding(4.dp))
            Spacer(Modifier.width(8.dp))
            Text(subject, fontWeight = FontWeight.Medium, fontSize = 13.sp)
            Spacer(Modifier.weight(1f))
            // Number of cards still queued, including any re-queued after wrong answers.
            Text("${pending.size}", color = Color(4287137664), fontSize = 11.sp)
        }
        Spacer(Modifier.height(16.dp))
        // Keying on reviewRound gives the card a fresh identity after every answer, even when the
        // same entity comes back to the head.
        key(reviewRound.intValue) {
            Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)) {
                Column(modifier = Modifier.padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("[${entity.errorType}]", color = Color(4287137664), fontSize = 13.sp)
                    Spacer(Modifier.height(8.dp))
                    Text(entity.content, fontSize = 20.sp, fontWeight = FontWeight.Medium)
                    Spacer(Modifier.height(8.dp))
                    // The review count is highlighted once it is above zero, for example after a
                    // wrong answer re-queues the card with an incremented count.
                    Text("${entity.reviewCount}", color = if (entity.reviewCount > zero) highlightColor else Color(4287137664), fontSize = 11.sp)
                }
            }
        }
        if (feedback.value.length > zero) {
            Spacer(Modifier.height(10.dp))
            // Background follows the feedback colour. Any colour other than defaultColor, such as
            // warningColor after a wrong answer, gets the error background.
            Surface(shape = RoundedCornerShape(8.dp), color = if (feedbackColor.value == defaultColor) successColor else errorColor) { Text(feedback.value, color = feedbackColor.value, fontSize = 12.sp, modifier = Modifier.padding(10.dp)) }
        }
        // Show next mistake hint if available
        if (pending.size > 1) {
            // Preview of the card that will come up next, which is index 1 of the queue.
            val next = pending[1]
            Spacer(Modifier.height(10.dp))
            Text("", color = Color(4290032297), fontSize = 10.sp)
            Spacer(Modifier.height(4.dp))
            Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp), color = Color(4294440690)) {
                Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                    Text("${next.errorType}", color = Color(4287137664), fontSize = 11.sp)
                    Spacer(Modifier.width(8.dp))
                    Text(next.content, color = Color(4290032297), fontSize = 14.sp, fontWeight = FontWeight.Medium)
                }
            }
        }
        Spacer(Modifier.weight(1f))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            // Wrong answer: the head is removed, reported with false, and re-appended as a copy
            // with reviewCount + 1. For example, [A, B, C] becomes [B, C, A′], with A′.reviewCount
            // one higher. The copy exists only in this local list.
            OutlinedButton(onClick = { val e = pending.removeAt(zero); viewModel.reviewMistake(e.id, false); pending.add(e.copy(reviewCount = e.reviewCount + 1)); reviewRound.intValue = reviewRound.intValue + 1; feedback.value = "⏳ 答错了，排到后面再来"; feedbackColor.value = warningColor }, modifier = Modifier.weight(1f).height(52.dp), shape = RoundedCornerShape(10.dp), colors = ButtonDefaults.outlinedButtonColors(contentColor = warningColor)) { Text("") }
            // Correct answer: the head is reported with true and dropped for good. For example,
            // [B, C, A′] becomes [C, A′]. When the last card goes, the queue is empty and the
            // completion view shows on the next recomposition.
            Button(onClick = { val e = pending.removeAt(zero); viewModel.reviewMistake(e.id, true); reviewRound.intValue = reviewRound.intValue + 1; feedback.value = ""; feedbackColor.value = defaultColor }, modifier = Modifier.weight(1f).height(52.dp), shape = RoundedCornerShape(10.dp), colors = ButtonDefaults.buttonColors(containerColor = highlightColor)) { Text("") }
        }
        Spacer(Modifier.height(24.dp))
    }
}

// ──────────────────────────────────────────
// 科目列表
// ──────────────────────────────────────────
@Composable
fun ReviewSubjectList(viewModel: KidViewModel, subjectId: Long, refreshKey: Int, onSubjectClick: (String) -> Unit) {
    // Holds the unfiltered snapshot for every subject. It is replaced whole on each reload.
    val pending = remember { mutableStateOf(emptyList<KidMistakeEntity>()) }
    // Reloads when refreshKey changes, so returning from a session refreshes the counts.
    LaunchedEffect(subjectId, refreshKey) { val mistakesFlow = viewModel.loadPendingMistakes(subjectId); val all = mistakesFlow.firstOrNull() ?: emptyList<KidMistakeEntity>(); pending.value = all }
    // groupBy keeps subjects in the order they first appear in the snapshot.
    val grouped = pending.value.groupBy { it.subject }

    val subjectIcons = mapOf("" to "", "" to "", "" to "", "" to "")
    
    // Epoch milliseconds of local midnight in the device's time zone. This is the cut-off between
    // today's mistakes and earlier ones.
    val todayStart = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()

    Column(modifier = Modifier.fillMaxSize().padding(14.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text("", color = Color(4287137664), fontSize = 12.sp)
        // Total pending mistakes across all subjects.
        Text("${pending.value.size}", color = Color(4281084970), fontSize = 22.sp, fontWeight = FontWeight.Medium)
        Spacer(Modifier.height(14.dp))
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(grouped.entries.toList().size) { index ->
                val (subject, items) = grouped.entries.toList()[index]
                val icon = subjectIcons[subject] ?: ""
                // Counts mistakes with at least one correct answer in their streak.
                val answered = items.count { it.correctStreak > 0 }
                val newCount = items.count { it.createdAt >= todayStart }
                val overdueItems = items.filter { it.createdAt < todayStart }
                // Earlier mistakes take priority in the label. For example, 3 items with 2 created
                // today and 1 earlier give "1道待复习". If all 3 are from today and one has
                // correctStreak > 0, the label is "已复习1/3".
                val reviewInfo = if (overdueItems.isNotEmpty()) "${overdueItems.size}道待复习" else "已复习$answered/${items.size}"
                Card(modifier = Modifier.fillMaxWidth().clickable { onSubjectClick(subject) }, shape = RoundedCornerShape(12.dp), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)) {
                    Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                        Text(icon, fontSize = 24.sp)
                        Column {
                            Text(subject, fontWeight = FontWeight.Medium, fontSize = 14.sp)
                            Text(reviewInfo, color = Color(4287137664), fontSize = 11.sp)
                        }
                        Spacer(Modifier.weight(1f))
                        // The badge appears only when at least one mistake was created since local
                        // midnight.
                        if (newCount > zero) Text("新${newCount}道", color = unusedColor1, fontSize = 10.sp, fontWeight = FontWeight.Medium)
                    }
                }
            }
        }
    }
}

// ──────────────────────────────────────────
// 错题复习主页面
// ──────────────────────────────────────────
@Composable
fun ReviewTabContent(kidVM: KidViewModel, subjectId: Long) {
    // Subject chosen in the list, passed into the session.
    var selectedSubject = remember { mutableStateOf("") }
    var inReview = remember { mutableStateOf(zero != 0) }
    // Incremented each time a session ends, which re-triggers the list's LaunchedEffect.
    var refreshKey = remember { mutableIntStateOf(zero) }
    if (inReview.value) {
        // Leaving the session returns to the list and bumps refreshKey so the list picks up
        // answers recorded through reviewMistake.
        ReviewSession(kidVM, subjectId, selectedSubject.value) { inReview.value = false; refreshKey.intValue++ }
        return
    }
    // Tapping a subject records it and switches to the session. The session then loads and filters
    // its own snapshot.
    ReviewSubjectList(kidVM, subjectId, refreshKey.intValue) { subject -> selectedSubject.value = subject; inReview.value = true }
}
