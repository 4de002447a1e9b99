/*
 * When shouldSave is true, builds a daily record from the form's text states, passes it to the
 * view model and then calls onSaved; when it is false, nothing runs, onSaved included.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.GiftViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class SaveRecordAction(
    private val shouldSave: Boolean,
    private val viewModel: GiftViewModel,
    private val bookId: String,
    private val giverId: String,
    private val personId: String,
    private val onSaved: () -> Unit,
    private val dateState: MutableState<String>,
    private val timeState: MutableState<String>,
    private val noteState: MutableState<String>,
    private val tagState: MutableState<String>,
    private val amountState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        if (shouldSave) {
            // 合并日期和时间生成 occurredAtMillis
            val occurredAtMillis = try {
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                val dateTimeString = "${dateState.value} ${timeState.value}"
                val date = formatter.parse(dateTimeString)
                date?.time ?: System.currentTimeMillis()
            } catch (e: Exception) {
                System.currentTimeMillis()
            }

            val note = noteState.value
            val eventName = tagState.value
            val detail = amountState.value.takeIf { it.isNotBlank() } ?: ""
            // Tag and amount are joined with a space and trimmed: a blank amount leaves only the
            // tag, and if both are blank the result is an empty string.
            val mergedNote = "$eventName $detail".trim()
            val relationTag = tagState.value.ifBlank { null }

            viewModel.createDailyRecord(
                bookId = bookId,
                giverId = giverId,
                note = note,
                giverPersonId = personId,
                mergedNote = mergedNote,
                relationTag = relationTag,
                occurredAtMillis = occurredAtMillis
            )
            onSaved()
        }
    }
}
