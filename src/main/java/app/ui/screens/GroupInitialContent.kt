/*
 * Draws the first character of a group's name, centered, in medium-weight 14sp text. It is a
 * composable lambda object, so it can be passed wherever composable content is expected.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.norrano.zltx.viewmodel.GroupWithInfo

internal class GroupInitialContent(
    private val groupInfo: GroupWithInfo
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            // take(1) never throws: a name like "Alpha" gives "A", and an empty name gives an
            // empty label.
            Text(
                text = groupInfo.group.name.take(1),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp
            )
        }
    }
}
