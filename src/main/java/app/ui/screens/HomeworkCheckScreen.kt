/*
 * Renders a homework-check tab for one kid: today's mistakes that are not yet mastered, grouped by
 * subject, with one card per subject that has error-type chips and a small form for logging a new
 * mistake. The subject list merges the keys of the preset error-type map with the subjects stored
 * in the kid's subject configs, which are read once per kid through KidViewModel. CheckTabContent
 * owns the screen state and a bottom-sheet dialog for adding subjects and managing custom error
 * types. It gives each SubjectCard its filtered mistakes and callbacks that write through the view
 * model. SubjectCard keeps only its chip selection and input text, and reports inserts and
 * removals back through onAdd and onEdit.
 */
package app.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.norrano.zltx.data.local.KidMistakeEntity
import com.norrano.zltx.data.local.KidSubjectConfigEntity
import com.norrano.zltx.viewmodel.KidViewModel
import kotlinx.coroutines.flow.firstOrNull
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// 设计 token
private val badgeColor = Color(0xFFEEEDFE)
private val primaryColor = Color(0xFF534AB7)
private val accentLightColor = Color(0xFFE1F5EE)
private val accentColor = Color(0xFF0F6E56)
private val presetSurface = Color(0xFFF1EFE8)
private val titleColor = Color(0xFF5F5E5A)
private val darkTextColor = Color(0xFF2C2C2A)
private val hintTextColor = Color(0xFFB4B2A9)
private val cardSurfaceColor = Color(0xFFFAF9F7)

// 默认科目错因
val subjectErrorTypes = mapOf(
    "" to listOf("", "", "", "", "", "", "", "", ""),
    "" to listOf("", "", "", "", "", ""),
    "" to listOf("", "", "", "", "", ""),
    "" to listOf("", "", "", "")
)

/**
 * Subtitle shown before each card title. Subjects with no entry here get an empty subtitle through
 * the `?: ""` fallback where SubjectCard is called.
 */
private val subjectPhotoHints = mapOf(
    "" to "",
    "" to "",
    "" to "",
    "" to ""
)

/**
 * The kid parameter becomes memberId and uid becomes familyId on every mistake and config row this
 * screen writes.
 */
@Composable
fun CheckTabContent(
    vm: KidViewModel,
    kid: Long,
    uid: Long
) {
    // The date is captured once when the screen is first composed and reused on later
    // recompositions, because remember has no keys.
    val today = remember { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date()) }
    // Starts as an empty list until the mistakes flow emits, so cards show zero counts on the
    // first frame.
    val allMistakes by vm.loadAllMistakes(kid).collectAsState(emptyList())
    // Keeps a mistake only if its createdAt millis, formatted in the default time zone, give the
    // same yyyy-MM-dd string as today, and its reviewStatus is not "mastered". For example, one of
    // yesterday's rows or a mastered row from today is dropped.
    val todayMistakes = allMistakes.filter {
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(it.createdAt)) == today && it.reviewStatus != "mastered"
    }

    // 加载科目和配置
    var subjects by remember { mutableStateOf<List<String>>(emptyList()) }
    // This is a local copy of the config rows. The dialog handlers patch it directly, because the
    // effect below reads the flow only once.
    var subjectConfigs by remember { mutableStateOf<List<KidSubjectConfigEntity>>(emptyList()) }

    // Runs again whenever kid changes, cancelling the previous run. firstOrNull takes only the
    // first emission, so later database changes are not observed here; the handlers in the dialog
    // update subjects and subjectConfigs by hand instead.
    LaunchedEffect(kid) {
        val presets = subjectErrorTypes.keys.toList()
        val configs = vm.loadSubjectConfigs(kid).firstOrNull()
        val configSubjects = configs?.map { it.subject }?.distinct() ?: emptyList()
        // Presets come first, then config subjects, and distinct keeps the first occurrence. For
        // example, presets [A, B] and config subjects [B, C] give [A, B, C].
        subjects = (presets + configSubjects).distinct()
        subjectConfigs = vm.loadSubjectConfigs(kid).firstOrNull() ?: emptyList()
    }

    // 状态
    var showAddDialog by remember { mutableStateOf(false) }
    // Holds "subjects" or "types". The dialog treats any value other than "subjects" as the
    // error-type tab.
    var activeTab by remember { mutableStateOf("subjects") }
    var newSubject by remember { mutableStateOf("") }
    var editingSubject by remember { mutableStateOf("") }
    var editingType by remember { mutableStateOf("") }
    var editingText by remember { mutableStateOf("") }
    var customCategory by remember { mutableStateOf("") }
    var customError by remember { mutableStateOf("") }

    // === 主内容 ===
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 14.dp)
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(Modifier.height(10.dp))

        // 标题
        val dateStr = SimpleDateFormat("EEEE", Locale.CHINA).format(Date())
        // The header is today's date followed by the full weekday name, formatted with the Chinese
        // locale.
        Text(today + "" + dateStr, fontSize = 12.sp, color = titleColor)

        // 科目列表
        subjects.forEach { subject ->
            val mistakes = todayMistakes.filter { it.subject == subject }
            // isPreset is true only for subjects that are keys of the preset map.
            val hasPreset = subjectErrorTypes.containsKey(subject)
            // 获取subject的错因类型
            val defaults = subjectErrorTypes[subject] ?: emptyList()
            val customs = subjectConfigs.filter { it.subject == subject && it.errorType != "todo" }.map { it.errorType }
            // onAdd builds a new mistake row from the chip type and the typed content, leaving the
            // other entity fields at their defaults. onEdit deletes the mistake by its id.
            SubjectCard(
                title = subject,
                subtitle = subjectPhotoHints[subject] ?: "",
                isPreset = hasPreset,
                todayCount = mistakes.size,
                errorTypes = defaults + customs,
                mistakes = mistakes,
                onAdd = { type, content, photo ->
                    vm.insertMistake(KidMistakeEntity(familyId = uid, memberId = kid, subject = subject, errorType = type, content = content, photoPath = photo))
                },
                onEdit = { vm.deleteMistake(it.id) }
            )
            Spacer(Modifier.height(8.dp))
        }

        // 添加按钮
        OutlinedButton(
            onClick = { showAddDialog = true; activeTab = "subjects" },
            modifier = Modifier.fillMaxWidth().height(40.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = primaryColor)
        ) {
            Text("+ 科目 / 错因", fontSize = 12.sp)
        }

        Spacer(Modifier.height(16.dp))
    }

    // === 添加科目/错因对话框 ===
    if (showAddDialog) {
        // Dismissing with back or an outside tap closes the dialog and resets the tab and the
        // error-type inputs. The finish button at the bottom also clears newSubject and
        // customCategory.
        Dialog(onDismissRequest = { showAddDialog = false; activeTab = "subjects"; editingSubject = ""; editingType = ""; editingText = ""; customError = "" },
            properties = DialogProperties(usePlatformDefaultWidth = false)) {
            // 底部弹出的panel
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                // Takes 88% of the window height and is anchored to the bottom.
                // usePlatformDefaultWidth = false lets it span the full width, so it looks like a
                // bottom sheet.
                Surface(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(0.88f),
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                ) {
            Column(Modifier.padding(16.dp).fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // tab切换
                Row(Modifier.fillMaxWidth()) {
                    // Each pair maps a tab key to its label. Tapping a tab sets activeTab, and the
                    // selected one is drawn in primaryColor with weight 600.
                    listOf("subjects" to "\u79d1\u76ee", "types" to "\u9519\u56e0").forEach { (key, label) ->
                        val selected = activeTab == key
                        TextButton(onClick = { activeTab = key }, modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.textButtonColors().copy(contentColor = if (selected) primaryColor else titleColor)) {
                            Text(label, fontSize = 14.sp, fontWeight = if (selected) FontWeight(600) else FontWeight.Normal)
                        }
                    }
                }

                if (activeTab == "subjects") {
                    Text("添加科目", fontSize = 16.sp, fontWeight = FontWeight(600))
                    TextField(value = newSubject, onValueChange = { newSubject = it },
                        placeholder = { Text("科目名") }, singleLine = true,
                        modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp))
                    Button(onClick = {
                        if (newSubject.isNotEmpty()) {
                            subjects = subjects + newSubject
                            vm.upsertSubjectConfig(KidSubjectConfigEntity(memberId = kid, familyId = uid, subject = newSubject, errorType = "todo"))
                            newSubject = ""
                        }
                    }, modifier = Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(containerColor = primaryColor)) {
                        Text("添加")
                    }
                } else {
                    Text("管理错因", fontSize = 16.sp, fontWeight = FontWeight(600))
                    // 给科目添加错因
                    TextField(value = editingSubject, onValueChange = { editingSubject = it },
                        placeholder = { Text("科目名") }, singleLine = true,
                        modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp))
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        TextField(value = customError, onValueChange = { customError = it },
                            placeholder = { Text("错因") }, singleLine = true,
                            modifier = Modifier.weight(1f), shape = RoundedCornerShape(10.dp))
                        Button(onClick = {
                            if (editingSubject.isNotEmpty() && customError.isNotEmpty()) {
                                // The row is persisted and then mirrored into the local list, so
                                // the type list below and the card chips update without a reload.
                                vm.upsertSubjectConfig(KidSubjectConfigEntity(memberId = kid, familyId = uid, subject = editingSubject, errorType = customError))
                                subjectConfigs = subjectConfigs + KidSubjectConfigEntity(memberId = kid, familyId = uid, subject = editingSubject, errorType = customError)
                                customError = ""
                            }
                        }) { Text("添加") }
                    }
                    // 显示该科目所有错因
                    val types = (subjectErrorTypes[editingSubject] ?: emptyList()) +
                        subjectConfigs.filter { it.subject == editingSubject && it.errorType != "todo" }.map { it.errorType }
                    types.forEach { type ->
                        Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors().copy(containerColor = Color(0xFFFBF7F7)), shape = RoundedCornerShape(8.dp)) {
                            Column(Modifier.padding(10.dp, 8.dp)) {
                                Text(type, fontSize = 10.sp, color = primaryColor, fontWeight = FontWeight(500))
                                // Both states are remembered per list item. tempText starts as the
                                // type's current name when the item is first composed.
                                val textEdit = remember { mutableStateOf(false) }
                                val tempText = remember { mutableStateOf(type) }
                                if (textEdit.value) {
                                    TextField(value = tempText.value, onValueChange = { tempText.value = it },
                                        singleLine = true, modifier = Modifier.fillMaxWidth())
                                    // Only config-backed types have a matching row. For a preset
                                    // type, entity is null, so Save just closes the editor. A
                                    // blank name, or one equal to the old name, also changes
                                    // nothing.
                                    Button(onClick = {
                                        val entity = subjectConfigs.find { it.subject == editingSubject && it.errorType == type }
                                        val renamed = tempText.value.trim()
                                        if (entity != null && renamed.isNotEmpty() && renamed != type) {
                                            // The old row is removed by member, subject and type
                                            // before the renamed copy is upserted with a fresh
                                            // updatedAt.
                                            vm.deleteSubjectErrorType(entity.memberId, entity.subject, type)
                                            vm.upsertSubjectConfig(entity.copy(errorType = renamed, updatedAt = System.currentTimeMillis()))
                                            // Replaces by reference (===) only the exact instance
                                            // that was found, with the renamed copy.
                                            subjectConfigs = subjectConfigs.map { if (it === entity) it.copy(errorType = renamed) else it }
                                        }
                                        textEdit.value = false
                                    }) { Text("保存") }
                                } else {
                                    Text(type, fontSize = 12.sp)
                                    TextButton(onClick = { textEdit.value = true }) { Text("✏️改") }
                                    // Deleting also works only for config-backed types. It removes
                                    // the row through the view model and drops it from the local
                                    // list by id.
                                    TextButton(onClick = {
                                        val entity = subjectConfigs.find { it.subject == editingSubject && it.errorType == type }
                                        if (entity != null) {
                                            vm.deleteSubjectErrorType(entity.memberId, entity.subject, entity.errorType)
                                            subjectConfigs = subjectConfigs.filter { it.id != entity.id }
                                        }
                                    }) { Text("🗑️删") }
                                }
                            }
                        }
                    }
                }

                // Closes the dialog and clears every input, so the next opening starts on the
                // subjects tab.
                TextButton(onClick = { showAddDialog = false; activeTab = "subjects"; newSubject = ""; editingSubject = ""; editingText = ""; customCategory = ""; customError = "" },
                    modifier = Modifier.fillMaxWidth()) { Text("完成") }
            }
        }
        }
        }}
}

/**
 * Shows one subject: a header with its today count, one chip per error type, an input form once a
 * chip is picked, and the list of today's logged mistakes. FlowRow needs the ExperimentalLayoutApi
 * opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SubjectCard(
    title: String, subtitle: String, isPreset: Boolean,
    todayCount: Int, errorTypes: List<String>,
    mistakes: List<KidMistakeEntity>,
    onAdd: (String, String, String) -> Unit,
    onEdit: (KidMistakeEntity) -> Unit
) {
    // An empty selection hides the form, and tapping a chip opens it for that type.
    var selectedChip by remember { mutableStateOf("") }
    var photoInput by remember { mutableStateOf("") }

    // The card is drawn as 60% alpha white when nothing was logged today.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = if (todayCount == 0) Color.White.copy(alpha = 0.6f) else Color.White)
    ) {
        Column(Modifier.padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(subtitle, fontSize = 18.sp)
                Spacer(Modifier.width(6.dp))
                Text(title, fontSize = 20.sp, color = darkTextColor, fontWeight = FontWeight(500))
                Spacer(Modifier.weight(1f))
                // The count badge appears only when there is at least one mistake today.
                if (todayCount > 0) {
                    Text(todayCount.toString() + "", fontSize = 10.sp, color = primaryColor,
                        modifier = Modifier.background(badgeColor, RoundedCornerShape(4.dp)).padding(6.dp, 1.dp))
                }
            }
            Spacer(Modifier.height(8.dp))

            // 错因chips
            FlowRow(horizontalArrangement = Arrangement.spacedBy(5.dp), verticalArrangement = Arrangement.spacedBy(5.dp)) {
                errorTypes.forEach { type ->
                    val count = mistakes.count { it.errorType == type }
                    val isSelected = selectedChip == type
                    val bgColor = if (isSelected) primaryColor else if (count > 0) Color(0xFFFEE2E2) else Color(0xFFFBF7F7)
                    val textColor = if (isSelected) Color.White else if (count > 0) Color(0xFF991B1B) else Color(0xFF374151)
                    val border = if (isSelected) primaryColor else if (count > 0) Color(0xFFFECACA) else Color(0xFFE5E7EB)
                    Button(onClick = { selectedChip = type },
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors().copy(containerColor = bgColor, contentColor = textColor),
                        border = BorderStroke(1.5.dp, border), contentPadding = PaddingValues(11.dp, 6.dp),
                        modifier = Modifier.height(32.dp)) {
                        Text("$type${if (count > 0) " ×$count" else ""}", fontSize = 11.sp)
                    }
                }
            }

            // 填写表单
            if (selectedChip.isNotEmpty()) {
                Spacer(Modifier.height(6.dp))
                Surface(shape = RoundedCornerShape(8.dp), color = Color(0xFFF8F7F4), tonalElevation = 0.dp) {
                    Column(Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        TextField(value = photoInput, onValueChange = { photoInput = it },
                            placeholder = { Text("当前哪赛拍照？(如：没找来on/onto区分那道边读)", fontSize = 10.sp) },
                            singleLine = true,
                            modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(8.dp))
                        // Sends the chosen type, the typed text and an empty photo path, then
                        // clears both fields, which hides the form. Empty text is still logged.
                        Button(onClick = {
                            onAdd(selectedChip, photoInput, "")
                            photoInput = ""
                            selectedChip = ""
                        }, modifier = Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(containerColor = primaryColor),
                            shape = RoundedCornerShape(8.dp)) {
                            Text("登记 ➜")
                        }
                    }
                }
            }

            // 已登记列表
            if (mistakes.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                Surface(shape = RoundedCornerShape(8.dp), color = cardSurfaceColor, tonalElevation = 0.dp) {
                    Column {
                        mistakes.forEach { m ->
                            if (m != mistakes.first()) HorizontalDivider(color = Color(0xFFF0EBEB))
                            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                                Column {
                                    Text(m.errorType, fontSize = 10.sp, color = primaryColor, fontWeight = FontWeight(500))
                                    // The content line is shown only when text was entered for the
                                    // mistake.
                                    if (m.content.isNotEmpty()) Text(m.content, fontSize = 7.sp, color = Color(0xFFAAAABB))
                                }
                                Spacer(Modifier.weight(1f))
                                // The ✕ button calls onEdit, which the caller wires to delete this
                                // mistake.
                                TextButton(onClick = { onEdit(m) }) { Text("✕", color = Color(0xFFEF4444), fontSize = 9.sp) }
                            }
                        }
                    }
                }
            }
        }
    }
}
