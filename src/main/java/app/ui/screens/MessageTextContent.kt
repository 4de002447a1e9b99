/*
 * Renders one reply entity as a single small Text line prefixed with the sender name, in the muted
 * onSurfaceVariant color with 8 dp padding around it.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.KidReplyEntity

class MessageTextContent(
    private val senderName: String,
    private val entity: KidReplyEntity
) {

    @Composable
    operator fun invoke() {
        // Shadows the property with a local holding the same value; the template below reads
        // content from this local.
        val entity: KidReplyEntity = entity
        Text(
            text = "💬 $senderName：${entity.content}",
            fontSize = 12.sp,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.padding(8.dp)
        )
    }
}
