package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.SimpleTodoEntity
import com.norrano.zltx.viewmodel.MainViewModel

class CheckInItemContent(val entity: SimpleTodoEntity, val viewModel: MainViewModel) {
    @Composable
    operator fun invoke(it: ColumnScope) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 12.dp), Arrangement.Start, Alignment.CenterVertically) {
            // The checkbox is controlled. It shows entity.isCompleted and does not flip on its
            // own, so the tick changes only when a new entity is rendered.
            Checkbox(entity.isCompleted, ToggleTodoAction(entity, viewModel), Modifier.size(20.dp))
            Spacer(Modifier.width(10.dp))
            // The title is held to one line and ellipsized. A completed item also gets a line-through
            // and a 0.4 alpha colour.
            val titleColor = if (entity.isCompleted) MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)
            else MaterialTheme.colorScheme.onSurface
            Text(entity.title, color = titleColor, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
                textDecoration = if (entity.isCompleted) TextDecoration.LineThrough else TextDecoration.None)
            // The threshold counts UTF-16 characters: a 13-character title adds the label, a
            // 12-character one does not. The label has no click handler in this row.
            if (entity.title.length > 12) {
                Spacer(Modifier.width(4.dp))
                Text("展开", color = MaterialTheme.colorScheme.primary, fontSize = 11.sp)
            }
        }
    }
}
