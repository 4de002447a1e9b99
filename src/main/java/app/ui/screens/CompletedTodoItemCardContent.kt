package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.model.Category

class CompletedTodoItemCardContent(
    val onClick: () -> Unit,
    val todo: TodoEntity,
    val category: Category?
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 32dp touch area surrounds a 20dp icon, and the tap is passed straight to onClick
            // with no state kept here.
            IconButton(onClick = onClick, modifier = Modifier.size(32.dp)) {
                Icon(
                    Icons.Default.CheckBox,
                    contentDescription = "取消完成",
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            Spacer(Modifier.width(8.dp))
            // weight(1f) gives the text column whatever width the row leaves after the 32dp button
            // and the 8dp spacer. On a 360dp row, 12dp of padding on each side leaves 336dp, so
            // the column gets 296dp.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // maxLines = 1 with the default overflow clips a long title instead of wrapping it
                // onto more lines.
                Text(
                    text = todo.title,
                    fontSize = 15.sp,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    textDecoration = TextDecoration.LineThrough,
                    maxLines = 1
                )
                // With no category, nothing is added, not even the 2dp spacer, so the title stands
                // alone. A category named Work is shown as [Work].
                if (category != null) {
                    Spacer(Modifier.height(2.dp))
                    Text(
                        "[${category.name}]",
                        fontSize = 11.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f)
                    )
                }
            }
        }
    }
}
