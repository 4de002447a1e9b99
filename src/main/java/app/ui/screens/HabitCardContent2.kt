/*
 * Renders two single-line fields for a habit entry, a completed quantity and a note. Their text is
 * held in MutableState objects supplied by the caller. Each field's value is read from its state,
 * and edits go back through callback objects that write into that state.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrano.zltx.model.Habit

class HabitCardContent2(val habit: Habit, val quantityState: MutableState<String>, val noteState: MutableState<String>) {
    @Composable
    operator fun invoke() {
        Column {
            // The unit is added only if it is not blank. For example, target 5 with unit "km"
            // gives "完成量（目标 5km）", and a blank unit gives "完成量（目标 5）".
            val string = if (!habit.quantityUnit.isBlank()) "完成量（目标 ${habit.targetQuantity}${habit.quantityUnit}）" else "完成量（目标 ${habit.targetQuantity}）"
            // remember without keys creates the filter once, bound to the quantityState passed on
            // first composition.
            val quantityCallback = remember { DecimalInputFilterAlt(quantityState) }
            OutlinedTextField(quantityState.value, quantityCallback, Modifier.fillMaxWidth(), label = { Text(string) }, singleLine = true)
            Spacer(Modifier.height(8.dp))
            val noteCallback = remember { TextInputCallback(noteState) }
            OutlinedTextField(noteState.value, noteCallback, Modifier.fillMaxWidth(), label = { Text("备注") }, singleLine = true)
        }
    }
}
