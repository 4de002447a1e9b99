/*
 * Composes the body of an approval card for one record: its score, a prompt for an optional
 * message, a row of sentence chips, a free-text field and an approve button. The chips and the
 * text field write into the selectedSentence and customSentence states. The button hands those
 * states, the dialog flag, the member list, the record and the view model to
 * ApproveRecordAndReply, which runs on click. invoke must be called from a composable inside a
 * ColumnScope.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.viewmodel.KidViewModel

/**
 * Holds no state of its own: every value it shows or edits lives in a state the caller passes in,
 * so edits only last while the caller keeps those state objects.
 */
class TaskApprovalCardContent2(
    private val selectedSentence: MutableState<String>,
    private val customSentence: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val members: State<List<KidMemberEntity>>,
    private val record: KidRecordEntity,
    private val viewModel: KidViewModel,
) {
    @Composable
    operator fun invoke(p1: ColumnScope) {
        p1.apply {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Shows the record's score as plain text.
                Text("${record.score}", fontSize = 15.sp, fontWeight = FontWeight(500))
                Spacer(Modifier.height(8.dp))
                Text(
                    "想给孩子说句什么？（选填）",
                    fontSize = 13.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Spacer(Modifier.height(8.dp))
                // A new four-entry list is created on each recomposition and passed to the chips
                // as their options.
                val templates = listOf("", "", "", "")
                // Chips wrap onto extra lines when they do not fit, with 8dp between them, and
                // they are bound to selectedSentence.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    content = { TaskChipFlow(
                        options = templates,
                        selected = this@TaskApprovalCardContent2.selectedSentence
                    )(this) }
                )
                // The free-text field is composed only while the selected sentence is empty; when
                // it is hidden, customSentence keeps its text.
                if (selectedSentence.value == "") {
                    Spacer(Modifier.height(8.dp))
                    OutlinedTextField(
                        value = customSentence.value,
                        onValueChange = remember {
                            { text: String ->
                                customSentence.value = text
                            }
                        },
                        placeholder = { Text("想说的话") },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                Spacer(Modifier.height(12.dp))
                // A new ApproveRecordAndReply is built on each recomposition, so the click sees
                // the current record and states.
                Button(
                    onClick = ApproveRecordAndReply(
                        replyText = this@TaskApprovalCardContent2.customSentence,
                        replyRole = this@TaskApprovalCardContent2.selectedSentence,
                        replyVisible = this@TaskApprovalCardContent2.showDialog,
                        members = this@TaskApprovalCardContent2.members,
                        record = this@TaskApprovalCardContent2.record,
                        viewModel = this@TaskApprovalCardContent2.viewModel
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    content = { Text("通过") }
                )
                Spacer(Modifier.height(8.dp))
            }
        }
    }

}
