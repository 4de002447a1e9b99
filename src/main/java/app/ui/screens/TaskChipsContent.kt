/*
 * Emits one filter chip per task name into a FlowRow, each labelled with its task. Every chip is
 * passed selected = false, and a click runs RejectRecordAction2 built from the view model, the
 * record, that task and the shared selected state.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.viewmodel.KidViewModel

class TaskChipsContent(
    private val taskNames: List<String>,
    private val viewModel: KidViewModel,
    private val record: KidRecordEntity,
    private val selectedState: MutableState<Boolean>
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun FlowRowScope.invoke() {
        // An empty list emits no chips.
        taskNames.forEach { task ->
            FilterChip(
                selected = false,
                onClick = RejectRecordAction2(viewModel, record, task, selectedState),
                label = {
                    Text(task)
                }
            )
        }
    }
}
