/*
 * Composable wrapper that captures a task, its records, the view model, an optional color and an
 * index, and renders them by calling TaskItem with those values in the same order.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.data.local.KidTaskEntity
import com.norrano.zltx.viewmodel.KidViewModel

class TaskCardContent(
    private val task: KidTaskEntity,
    private val records: List<KidRecordEntity>,
    private val viewModel: KidViewModel,
    private val color: Color?,
    private val index: Int
) {

    @Composable
    operator fun invoke() {
        TaskItem(task, records, viewModel, color, index)
    }
}
