/*
 * Lays out a delete confirmation for a kid task template: a title, a message that depends on
 * whether the template is built in, and a right-aligned row with a cancel text button and an
 * error-coloured delete button. Both button actions receive the visibility state, and the delete
 * action also receives onDelete.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.KidTaskTemplateEntity

/**
 * 模板删除确认 bottom sheet 的内容.
 */
class TemplateDeleteSheetContent(
    private val entity: KidTaskTemplateEntity,
    private val onDelete: () -> Unit,
    private val visibleState: MutableState<Boolean>
) {
    /**
     * Declared on ColumnScope, but the receiver is not read; all layout comes from the inner
     * Column.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Fills the width with 24 dp side padding and stacks the children from the top, aligned to
        // the start edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // FontWeight(500) is medium weight.
            Text(text = "删除模板", fontSize = 16.sp, fontWeight = FontWeight(500))
            Spacer(Modifier.height(12.dp))
            // Built-in templates are described as hidden and restorable from a recovery list,
            // others as permanently deleted. In both cases the template name appears inside 「」.
            Text(
                text = if (entity.isBuiltIn) "将隐藏「${entity.name}」，可在恢复列表中找回。" else "将永久删除「${entity.name}」，不可恢复。",
                fontSize = 13.sp
            )
            Spacer(Modifier.height(20.dp))
            // Arrangement.End pushes both buttons to the right edge, cancel first and then delete,
            // with an 8 dp gap between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                TextButton(
                    onClick = DialogDismissAction(visibleState),
                    content = { Text("取消") }
                )
                Spacer(Modifier.width(8.dp))
                Button(
                    onClick = DismissDialogAction(onDelete, visibleState),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.error
                    ),
                    content = { Text("删除") }
                )
            }
            // Leaves 24 dp of empty space below the button row.
            Spacer(Modifier.height(24.dp))
        }
    }
}
