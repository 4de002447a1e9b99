/*
 * Shows how many shift patterns a state list holds, as small text in the surface-variant color
 * inside a lazy list item.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.ShiftPatternEntity
import androidx.compose.material3.Text

class ShiftPatternCountLabel(private val countState: State<List<ShiftPatternEntity>>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            "${countState.value.size}",
            fontSize = 13.sp,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
