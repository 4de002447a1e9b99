/*
 * Shows the number of members in a list item as small text in the surface-variant color.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.norrano.zltx.data.local.ShiftMemberEntity

class ShiftMemberCountItem(
    private val members: List<ShiftMemberEntity>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val value = "${members.size}"
        Text(
            text = value,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp,
        )
    }
}
