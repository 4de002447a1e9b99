/*
 * Confirms a capsule reseal by formatting the picked year, month and day as yyyy-MM-dd. Only a
 * date after today is passed to the view model, and that step is followed by a toast and a pop of
 * the back stack.
 */
package app.ui.screens

import androidx.navigation.NavController

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.TimeCapsuleEntity
import com.norrano.zltx.viewmodel.CapsuleViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter

private class ResealCapsuleAction(
    private val viewModel: CapsuleViewModel,
    private val capsule: TimeCapsuleEntity,
    private val context: Context,
    private val onDone: NavController,
    private val year: MutableIntState,
    private val month: MutableIntState,
    private val day: MutableIntState,
    private val note: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // Zero padding keeps the string in step with the parse pattern, so month 7 becomes 07.
        val dateStr = "%04d-%02d-%02d".format(year.intValue, month.intValue, day.intValue)
        try {
            // A date of today or earlier does nothing and shows no message. Parse errors and
            // exceptions from reseal fall to the catch.
            if (LocalDate.parse(dateStr, DateTimeFormatter.ofPattern("yyyy-MM-dd")).isAfter(LocalDate.now())) {
                viewModel.reseal(capsule.id, dateStr, note.value.ifBlank { null })
                Toast.makeText(context, "已重新封存", Toast.LENGTH_SHORT).show()
                onDone.popBackStack()
            }
        } catch (e: Exception) {
            // 日期无效或封存失败时提示
            Toast.makeText(context, "日期无效或封存失败", Toast.LENGTH_SHORT).show()
        }
    }
}
