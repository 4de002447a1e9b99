/*
 * Composable card body for a task template, laid out as a single row: the icon, then a name and
 * summary column that takes the free width, then action links. The optional add link appears only
 * when an add callback is given, edit calls its callback directly, and the delete link only hands
 * the confirmDelete state to ShowFlagAction. No deletion happens here, so any confirmation and the
 * actual removal depend on code that reads confirmDelete.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.KidTaskTemplateEntity

/**
 * A null onAdd means no "+" link is drawn. onEdit is always required and always shown.
 */
class TemplateCardContent(val template: KidTaskTemplateEntity, val onAdd: (() -> Unit)?, val onEdit: () -> Unit, val confirmDelete: MutableState<Boolean>) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is drawn as text, so it is expected to be a short string such as an emoji.
            Text(text = template.icon, fontSize = 22.sp)
            Spacer(modifier = Modifier.width(12.dp))
            // Weight 1 gives this column all width left after the icon and actions, which pushes
            // the action links to the right edge.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = template.name, fontSize = 14.sp, fontWeight = FontWeight.W500)
                }
                Spacer(modifier = Modifier.height(2.dp))
                // Summary line; for example, category 学习, score 5 and ages 3 to 8 give "学习 · +5分 ·
                // 3-8岁".
                Text(
                    text = "${template.category} · +${template.score}分 · ${template.minAge}-${template.maxAge}岁",
                    fontSize = 11.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The "+" link exists only when onAdd is non-null, so lists that cannot add
                // templates pass null to hide it.
                onAdd?.let { add ->
                    Text(
                        "+",
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500,
                        modifier = Modifier
                            .clickable(onClick = add)
                            .padding(horizontal = 4.dp, vertical = 2.dp)
                    )
                }
                // The padding comes after clickable, so the tap area includes the padding.
                Text(
                    "编辑",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 12.sp,
                    modifier = Modifier
                        .clickable(onClick = onEdit)
                        .padding(horizontal = 4.dp, vertical = 2.dp)
                )
                // The error colour marks this link as destructive. The click passes confirmDelete
                // to ShowFlagAction instead of deleting the template.
                Text(
                    "删除",
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 12.sp,
                    modifier = Modifier
                        .clickable(onClick = ShowFlagAction(confirmDelete))
                        .padding(horizontal = 4.dp, vertical = 2.dp)
                )
            }
        }
    }
}
