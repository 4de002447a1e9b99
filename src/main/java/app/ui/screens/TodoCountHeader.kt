package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrano.zltx.data.local.TodoEntity

internal fun interface TodoCountHeader {
    @Composable
    operator fun LazyItemScope.invoke()
}

internal fun todoCountHeader(todos: MutableState<List<TodoEntity>>): TodoCountHeader = TodoCountHeader {
    Text(
        text = "${todos.value.size}",
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = Color(0xFF9C27B0),
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
    )
}
