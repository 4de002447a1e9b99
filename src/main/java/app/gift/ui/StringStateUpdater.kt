/*
 * Hosts the quick-add dialog and owns its form state as remembered MutableStates, from which it
 * derives whether saving is allowed. One effect keeps the title in step with the chosen event type
 * until the user edits it. A second effect waits for the name to settle before asking the view
 * model for profiles with that name. A full-screen dialog draws a dimming scrim that dismisses on
 * tap and a bottom surface holding the form. SingleChoice draws option pairs as a scrollable row
 * where the option whose value matches is a filled button.
 */
package app.gift.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.norrano.zltx.viewmodel.GiftViewModel
import com.norrano.zltx.viewmodel.ProfileDisplayItem
import kotlinx.coroutines.delay

/**
 * 底部快速记账弹窗
 */
@Composable
fun QuickAddRecordDialog(
    viewModel: GiftViewModel,
    onDismiss: () -> Unit,
) {
    // Value-to-label pairs; the title effect looks up labels here.
    val eventTypes = listOf(
        "WEDDING" to "婚礼", "HOUSEWARMING" to "乔迁", "BABY_MONTH" to "满月",
        "EDUCATION" to "升学", "BIRTHDAY" to "寿宴", "FUNERAL" to "白事", "OTHER" to "其他",
    )
    val eventType = remember { mutableStateOf("WEDDING") }
    val giveReceive = remember { mutableStateOf("GIVE") }
    val name = remember { mutableStateOf("") }
    val amount = remember { mutableStateOf("") }
    val relationship = remember { mutableStateOf("") }
    val recordType = remember { mutableStateOf("GIFT") }
    val expenseCategory = remember { mutableStateOf("TREAT") }
    val note = remember { mutableStateOf("") }
    // Equals the WEDDING label plus "礼金", so the first run of the title effect writes the same
    // text.
    val title = remember { mutableStateOf("婚礼礼金") }
    val titleDirty = remember { mutableStateOf(false) }
    val duplicateProfiles = remember { mutableStateOf<List<ProfileDisplayItem>?>(null) }
    // An empty string stands for no profile picked, and the name effect resets it to this.
    val selectedProfileId = remember { mutableStateOf("") }

    // The "" entry is a placeholder, so the initial relationship "" highlights "选择关系".
    val relationships = listOf(
        "" to "选择关系", "RELATIVE" to "亲戚", "COLLEAGUE" to "同事",
        "FRIEND" to "朋友", "CLASSMATE" to "同学", "NEIGHBOR" to "邻居", "OTHER" to "其他",
    )
    val amountPresets = listOf(100L, 200L, 300L, 500L, 1000L)
    // Maps each value to its label, e.g. "FRIEND" to "朋友".
    val relationshipLabels = relationships.associate { it.first to it.second }

    // The name must be non-blank, and the amount is required only for "GIFT". With name "张三" and
    // an empty amount this gives false, while an amount of "abc" gives true.
    val canSave = name.value.isNotBlank() &&
        (recordType.value != "GIFT" || amount.value.isNotBlank())

    // 未手动改过名称时，名称随事件类型更新
    LaunchedEffect(eventType.value) {
        if (!titleDirty.value) {
            // An event type that is not in the list falls back to its raw value as the label.
            val label = eventTypes.find { it.first == eventType.value }?.second ?: eventType.value
            title.value = "${label}礼金"
        }
    }

    // 输入姓名后稍作延迟再查重
    LaunchedEffect(name.value) {
        // A blank name, or a type other than "GIFT", clears the matches and the selection at once,
        // without waiting.
        if (recordType.value != "GIFT" || name.value.isBlank()) {
            duplicateProfiles.value = null
            selectedProfileId.value = ""
            return@LaunchedEffect
        }
        delay(500)
        // An empty result is stored as null, which hides the matches card.
        viewModel.checkDuplicateProfiles(name.value) { profiles ->
            duplicateProfiles.value = if (profiles.isEmpty()) null else profiles
        }
    }

    // Turning off the platform default width lets the sheet span the full screen width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // The scrim is drawn first and fills the box; the sheet is then aligned to the bottom on
        // top of it.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            // Tapping anywhere outside the sheet dismisses, and the null indication suppresses the
            // ripple.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.32f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onDismiss() },
            )
            // imePadding raises the sheet above the on-screen keyboard.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    // 吞掉点击，避免穿透到遮罩层
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {}
                    .imePadding(),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                color = MaterialTheme.colorScheme.surface,
                tonalElevation = 2.dp,
            ) {
                // The form gets the state holders themselves, so its edits flow back here and
                // rerun the effects and the canSave check.
                QuickAddRecordContent(
                    filterType = recordType,
                    giveReceive = giveReceive,
                    selectedRelation = eventType,
                    nameInput = title,
                    nameChanged = titleDirty,
                    personName = name,
                    selectedProfileId = selectedProfileId,
                    profileMatches = duplicateProfiles,
                    selectedTag = relationship,
                    amountInput = amount,
                    eventType = expenseCategory,
                    memoText = note,
                    viewModel = viewModel,
                    relationOptions = eventTypes,
                    tagOptions = relationships,
                    amountPresets = amountPresets,
                    relationLabels = relationshipLabels,
                    onDismiss = onDismiss,
                    enabled = canSave,
                )()
            }
        }
    }
}

/** 单选按钮行 */
@Composable
internal fun SingleChoice(
    options: List<Pair<String, String>>,
    selected: String,
    onSelect: (String) -> Unit,
) {
    // 用 value 做比较，不用 label
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Options are matched by value, so two options with the same label stay distinct.
        options.forEach { (value, label) ->
            if (value == selected) {
                // Tapping the option that is already selected calls onSelect again with the same
                // value.
                Button(onClick = { onSelect(value) }) { Text(label) }
            } else {
                OutlinedButton(onClick = { onSelect(value) }) { Text(label) }
            }
        }
    }
}
