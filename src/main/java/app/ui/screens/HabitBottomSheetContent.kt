/*
 * Builds the body of a savings check-in bottom sheet: a title, an amount field and a note field
 * backed by remembered string states, and a cancel button and a submit button. Amount edits pass
 * through DecimalInputFilterAlt and note edits pass through StateSetter, and each is bound to its
 * own state. Cancel runs hideFlagAction on expandedState. Submit gives SavingsCheckInAction the
 * two field states, expandedState, the habit, the view model and onDone.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * Implemented as a composable function type that takes ColumnScope, so an instance can be passed
 * wherever a sheet expects column content.
 */
class HabitBottomSheetContent(
    private val expandedState: MutableState<Boolean>,
    private val habit: Habit,
    private val viewModel: MainViewModel,
    private val onDone: (String) -> Unit
): @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(receiver: ColumnScope) {
        // Both fields start empty. Because they are remembered, they keep their text across
        // recompositions, but they start empty again when this content re-enters composition.
        val amount = remember { mutableStateOf("") }
        val note = remember { mutableStateOf("") }

        androidx.compose.foundation.layout.Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            androidx.compose.material3.Text(
                "今日存钱打卡",
                fontSize = 16.sp,
                fontWeight = FontWeight(500)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The filter instance is remembered, so the same handler object is reused on every
            // recomposition.
            OutlinedTextField(
                value = amount.value,
                onValueChange = remember { DecimalInputFilterAlt(amount) },
                modifier = Modifier.fillMaxWidth(),
                label = { androidx.compose.material3.Text("金额") },
                singleLine = true
            )
            Spacer(modifier = Modifier.height(8.dp))
            OutlinedTextField(
                value = note.value,
                onValueChange = remember { StateSetter(note) },
                modifier = Modifier.fillMaxWidth(),
                label = { androidx.compose.material3.Text("备注") },
                singleLine = true
            )
            Spacer(modifier = Modifier.height(16.dp))
            androidx.compose.foundation.layout.Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                androidx.compose.material3.TextButton(
                    onClick = remember { hideFlagAction(expandedState) },
                    content = { androidx.compose.material3.Text("取消") }
                )
                Spacer(modifier = Modifier.width(8.dp))
                // This action is not remembered, so a new one is built on each recomposition. It
                // receives the state holders themselves rather than their current strings.
                TextButton(
                    onClick = SavingsCheckInAction(
                        amount,
                        note,
                        expandedState,
                        habit,
                        viewModel,
                        onDone
                    ),
                    content = { androidx.compose.material3.Text("存入") }
                )
            }
            // Leaves space below the buttons at the bottom edge of the sheet.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

}
