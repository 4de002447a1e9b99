/*
 * Draws one check-in record as an approval card: a header with the member's initial, name,
 * optional count badge, subtitle, date, score and mood, then the note, a tappable photo, the reply
 * thread, an optional inline reply box and a row of action buttons. Every flag and counter comes
 * in through the constructor, so the caller owns whether each dialog or input is open, and the
 * card only reads those holders or passes them to click handlers. Replies are collected from a
 * view-model flow keyed by the record id, and each author is looked up in the members list at draw
 * time. Only the photo dialog is drawn here; the approve, reject and reply-dialog flags are just
 * handed to handlers.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.viewmodel.KidViewModel

/**
 * Holds the record and view model plus state holders hoisted by the caller; reading any holder's
 * value during composition subscribes this card to it, so changing the value redraws the card.
 */
class TaskApprovalCardContent(
    val record: KidRecordEntity,
    val viewModel: KidViewModel,
    val memberName: String,
    val subtitle: String,
    val badgeCount: MutableIntState,
    val showPhotoDialog: MutableState<Boolean>,
    val members: State<List<KidMemberEntity>>,
    val showReplyInput: MutableState<Boolean>,
    val showApproveDialog: MutableState<Boolean>,
    val showRejectDialog: MutableState<Boolean>,
    val showReplyDialog: MutableState<Boolean>
) {
    /**
     * Declared as an operator invoke on a ColumnScope receiver, so a caller can draw the card by
     * calling an instance like a function from inside a Column's content lambda.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Inner column carries the card's 12dp padding; every section below stacks in it, top to
        // bottom.
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The avatar shows the name's first character; take(1) on an empty name yields an
                // empty string rather than throwing.
                CircleAvatar(
                    initial = memberName.take(1),
                    color = Color(0xFF378ADD)
                )
                Spacer(
                    modifier = Modifier.width(
                        width = 10.dp
                    )
                )

                // Weight 1f lets this middle column take all leftover width, which pushes the
                // status label after it to the row's right edge.
                Column(
                    modifier = Modifier.weight(
                        weight = 1f
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = memberName,
                            fontWeight = FontWeight(500),
                            fontSize = 13.sp
                        )
                        // Reading intValue here subscribes the header to the counter, so the badge
                        // appears as soon as the count rises above zero and disappears at zero.
                        if (badgeCount.intValue > 0) {
                            Spacer(
                                modifier = Modifier.width(
                                    width = 6.dp
                                )
                            )
                            Surface(
                                shape = RoundedCornerShape(
                                    size = 8.dp
                                ),
                                color = Color(0xFFFCEBEB),
                                content = { IntValueText(badgeCount).Content() }
                            )
                        }
                    }
                    Text(
                        text = subtitle,
                        color = Color(0xFF378ADD),
                        fontSize = 14.sp
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Builds the date, a separator and the score with a literal plus sign,
                        // e.g. score 5 gives "… · +5分".
                        Text(
                            text = record.date + " · +" + record.score + "分",

                            fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        // Mood 0 means no mood and hides the emoji with its spacer; the bounds
                        // check below also turns values past the list's end into an empty string,
                        // e.g. mood 2 shows the middle face and mood 7 shows nothing.
                        if (record.mood > 0) {
                            Spacer(
                                modifier = Modifier.width(
                                    width = 6.dp
                                )
                            )
                            // Index 0 is empty so that mood values 1–3 map straight onto positions
                            // in the list.
                            val moodEmojis = listOf("", "😊", "😐", "😢")
                            val mood = record.mood
                            Text(
                                text = if (mood >= 0 && mood <= moodEmojis.lastIndex) moodEmojis[mood] else "",
                                fontSize = 14.sp
                            )
                        }
                    }
                }
                // This label is always shown, whatever the record's state.
                Text(
                    text = "📝 已检查",
                    fontSize = 11.sp,
                    fontWeight = FontWeight(500),
                    color = Color(0xFF639922)
                )
            }
            // isNotBlank also hides notes made only of whitespace.
            if (record.note.isNotBlank()) {
                Spacer(
                    modifier = Modifier.height(
                        height = 4.dp
                    )
                )
                Text(
                    text = "💌 " + record.note,
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.tertiary
                )
            }
            // Copied into a local so the null check smart-casts it for use as the image model
            // below.
            val photoPath = record.photoPath
            if (photoPath != null) {
                Spacer(
                    modifier = Modifier.height(
                        height = 4.dp
                    )
                )
                // remember keeps one handler for this call site across recompositions, built from
                // the showPhotoDialog holder seen on first composition.
                val onPhotoClick = remember {
                    SetTrueAction16(
                        flag = showPhotoDialog
                    )
                }
                // Coil loads the path asynchronously into an 80dp square with rounded corners;
                // Crop fills the square and trims whatever overflows.
                AsyncImage(
                    model = photoPath,
                    contentDescription = "打卡照片",
                    modifier = Modifier
                        .size(
                            size = 80.dp
                        )
                        .clip(
                            shape = RoundedCornerShape(
                                size = 6.dp
                            )
                        )
                        .clickable(
                            onClick = onPhotoClick
                        ),
                    contentScale = ContentScale.Crop
                )
            }
            // The dialog needs both the flag and a photo path, so a flag left on for a record
            // without a photo draws nothing.
            if (showPhotoDialog.value && record.photoPath != null
            ) {
                val onDismiss = remember {
                    { showPhotoDialog.value = false }
                }
                // Dismissing by tapping outside and the confirm button each get their own handler,
                // both built from the same showPhotoDialog holder.
                AlertDialog(
                    onDismissRequest = onDismiss,
                    confirmButton = {
                        ApprovalButtonContent(
                            isExpanded = showPhotoDialog
                        )()
                    },
                    text = {
                        RecordPhotoContent(
                            entity = record
                        )()
                    }
                )
            }
            // collectAsState starts from an empty list, so the reply section stays hidden until
            // the flow's first emission arrives.
            val replies by viewModel.getRepliesByRecord(
                record.id
            ).collectAsState(
                initial = emptyList()
            )
            if (replies.isNotEmpty()) {
                Spacer(
                    modifier = Modifier.height(
                        height = 6.dp
                    )
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each reply's author is found by matching fromId against member ids; if
                    // nothing matches, for example while the members list is still empty, the
                    // fallback label is used.
                    for (r in replies) {
                        // Prefer a non-blank role label, then the member's name
                        val fromName = members.value
                            .find {
                                it.id == r.fromId
                            }
                            ?.let {
                                it.roleLabel
                                    .takeIf {
                                        it.isNotBlank()
                                    }
                                    ?: it.name
                            }
                            ?: "未知"

                        Text(
                            text = "💬 " + fromName + ": " + r.content,
                            fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
            }
            // The reply box only exists in the composition while this flag is on.
            if (showReplyInput.value) {
                // Because this remember sits inside the conditional, closing the reply box drops
                // the typed text and reopening it starts empty.
                val approvalText = remember {
                    mutableStateOf(
                        value = ""
                    )
                }
                Spacer(
                    modifier = Modifier.height(
                        height = 4.dp
                    )
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val onTextChange = remember {
                        TitleInputHandler(
                            text = approvalText
                        )
                    }
                    // Weight 1f gives the text field all the row width left after the send button.
                    OutlinedTextField(
                        value = approvalText.value,
                        onValueChange = onTextChange,
                        modifier = Modifier.weight(
                            weight = 1f
                        ),
                        placeholder = { Text("回复...") },
                        singleLine = true
                    )
                    Spacer(
                        modifier = Modifier.width(
                            width = 4.dp
                        )
                    )
                    // The submit handler gets the text's state holder rather than a copy of its
                    // current string, together with the record and the flag that controls this
                    // box.
                    Button(
                        onClick = SubmitReplyAction(
                            viewModel = viewModel,
                            entity = record,
                            replyText = approvalText,
                            replyOpen = showReplyInput
                        ),
                        contentPadding = PaddingValues(
                            horizontal = 8.dp
                        ),
                        content = { Text("发送") }
                    )
                }
            }
            // Gap between the content above and the action row.
            Spacer(
                modifier = Modifier.height(
                    height = 8.dp
                )
            )
            // Weights share the leftover width: with all three buttons the approve button gets
            // 1/(1+0.7+0.7), about 42%, and without the reject button it gets 1/1.7, about 59%.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val onApproveClick = remember {
                    SetTrueAction2(
                        flag = showApproveDialog
                    )
                }
                Button(
                    onClick = onApproveClick,
                    modifier = Modifier.weight(
                        weight = 1f
                    ),
                    shape = RoundedCornerShape(
                        size = 8.dp
                    ),
                    content = { Text("通过") }
                )
                // The reject button depends on the same counter as the header badge, so it appears
                // and disappears together with the badge.
                if (badgeCount.intValue > 0) {
                    Spacer(
                        modifier = Modifier.width(
                            width = 4.dp
                        )
                    )
                    val onRejectClick = remember {
                        OpenPickerAction(
                            pickerVisible = showRejectDialog
                        )
                    }
                    OutlinedButton(
                        onClick = onRejectClick,
                        modifier = Modifier.weight(
                            weight = 0.7f
                        ),
                        shape = RoundedCornerShape(
                            size = 8.dp
                        ),
                        content = { Text("打回") }
                    )
                }
                Spacer(
                    modifier = Modifier.width(
                        width = 4.dp
                    )
                )
                // Tapping this button builds its handler from showReplyInput, the flag that opens
                // the inline reply box above.
                val onReplyClick = remember {
                    SetTrueAction5(
                        flagState = showReplyInput
                    )
                }
                OutlinedButton(
                    onClick = onReplyClick,
                    modifier = Modifier.weight(
                        weight = 0.7f
                    ),
                    shape = RoundedCornerShape(
                        size = 8.dp
                    ),
                    content = { Text("回复") }
                )
            }
            // fillMaxWidth plus End arrangement pins the small link to the card's right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                val textSize = 10.sp
                // Half alpha makes this link look secondary next to the full buttons above.
                val textColor =
                    MaterialTheme.colorScheme.onSurfaceVariant.copy(
                        alpha = 0.5f
                    )
                // The handler is built from showReplyDialog, not from showRejectDialog, which the
                // outlined reject button uses.
                val onDialogClick = remember {
                    { showReplyDialog.value = true }
                }
                Text(
                    text = "驳回",
                    fontSize = textSize,
                    color = textColor,
                    modifier = Modifier.clickable(
                        onClick = onDialogClick
                    )
                )
            }
        }
    }
}
