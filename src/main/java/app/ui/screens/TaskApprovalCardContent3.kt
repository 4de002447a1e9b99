/*
 * Returns column content for a task approval card. It places a padded inner column holding a
 * heading, a horizontal flow of chips and spacing around them. The chip row gets its content from
 * TaskChipsContent, which receives the four display entries together with the view model, the
 * record and the shared expansion state. Any effect on the record or on expansion therefore passes
 * through that helper.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.viewmodel.KidViewModel

fun TaskApprovalCardContent3(
    viewModel: KidViewModel,
    entity: KidRecordEntity,
    isExpanded: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = "", fontSize = 15.sp, fontWeight = FontWeight(500))
            // These 12dp spacers above and below the chip row separate it from the heading and the
            // card bottom.
            Spacer(Modifier.height(12.dp))
            // This list is rebuilt on every recomposition because it is not remembered.
            val allDisplays = listOf("", "", "", "")
            // Chips wrap onto new lines when the row is full and sit 8dp apart horizontally.
            // with(...) { invoke() } runs the lambda returned by TaskChipsContent inside the
            // FlowRow content.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) { with(TaskChipsContent(allDisplays, viewModel, entity, isExpanded)) { invoke() } }
            Spacer(Modifier.height(12.dp))
        }
    }
