package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Todo模板选择底部弹窗的内容
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TodoTemplateSheet(
    templates: List<TodoTemplate>,
    onTemplateSelected: (TodoTemplate) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        
        Text(
            text = "",
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(bottom = 12.dp)
        )
        
        // 描述
        Text(
            text = "选择模板后自动填充表单，你可继续修改",
            fontSize = 13.sp,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.padding(bottom = 16.dp)
        )
        
        // One card per template, in list order; an empty list leaves only the two header texts.
        templates.forEach { template ->
            val shape = RoundedCornerShape(10.dp)
            
            
            // Advanced templates get a light tertiary tint so they stand apart from the
            // half-transparent surfaceVariant cards.
            val containerColor = if (template.isAdvanced) {
                MaterialTheme.colorScheme.tertiary.copy(alpha = 0.15f)
            } else {
                MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
            }

            // Because clickable comes before padding in the chain, the 4dp vertical gap around
            // each card is still part of its tappable area.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // hide() is a suspend call, so it runs in the coroutine scope; if the
                        // scope is cancelled mid-hide, the selection and dismiss calls are
                        // skipped.
                        scope.launch {
                            sheetState.hide()
                            onTemplateSelected(template)
                            onDismiss()
                        }
                    }
                    .padding(vertical = 4.dp),
                shape = shape,
                color = containerColor
            ) {
                TodoTemplateItemContent(template)()
            }
        }
    }
}
