/*
 * Draws a member's name as padded 13 sp text, with a colour that depends on whether the member is
 * selected.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.ShiftMemberEntity

internal class MemberLabelContent(
    private val entity: ShiftMemberEntity,
    private val selected: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val name = entity.name
        Text(
            text = name,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            color = if (selected) MaterialTheme.colorScheme.onPrimary
            else MaterialTheme.colorScheme.onSurface,
            fontSize = 13.sp
        )
    }
}
