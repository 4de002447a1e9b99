/*
 * Renders one task row with the icon, name and score, followed by a trailing control chosen from
 * three flags. An active task shows a fixed check circle. Otherwise, when there is no action
 * button, a highlighted task shows a status badge and a non-highlighted one shows a button. When
 * the action button is shown, the row instead has a wider button with its own container color.
 * Both buttons do nothing but set the shared expanded state to true.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.KidTaskEntity

@Composable
fun KidTaskItemContent(
    task: KidTaskEntity,
    isActive: Boolean,
    showActionButton: Boolean,
    isHighlighted: Boolean,
    isTertiary: Boolean,
    expandedState: MutableState<Boolean>
) {
    // This one handler serves both buttons; nothing in this row ever sets the state back to false.
    val onActionClick = { expandedState.value = true }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val emojiSize = 28.sp
        // The icon string is drawn as text, sized in sp so that it follows the user's font scale.
        Text(task.icon, fontSize = emojiSize)
        Spacer(Modifier.width(14.dp))
        // Weight 1f makes the text column fill whatever width the icon and trailing control leave,
        // which pushes the control to the row's end.
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val nameColor = if (isHighlighted) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface
            Text(task.name, fontSize = 15.sp, fontWeight = FontWeight.Medium, color = nameColor)
            Text("${task.score}", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // Branch order matters: isActive takes priority over both other flags, so an active task
        // shows the check even when showActionButton or isHighlighted is true.
        if (isActive) {
            val circleContent: @Composable () -> Unit = { Box(contentAlignment = Alignment.Center) { Text("✓", fontSize = 20.sp) } }
            // The 28dp corner radius is half of the 56dp size, so the surface draws as a full
            // circle.
            Surface(
                modifier = Modifier.size(56.dp),
                shape = RoundedCornerShape(28.dp),
                color = Color(0xFFD3D1C7),
                content = circleContent
            )
        } else if (!showActionButton) {
            if (isHighlighted) {
                val modifier = Modifier.size(56.dp)
                val shape = RoundedCornerShape(28.dp)
                // isTertiary drives both the badge color and the pending flag: true gives
                // tertiaryContainer with pending = true, and false gives primaryContainer with
                // pending = false.
                val color = if (isTertiary) MaterialTheme.colorScheme.tertiaryContainer else MaterialTheme.colorScheme.primaryContainer
                val labelContent: @Composable () -> Unit = { KidTaskStatusLabel(pending = isTertiary) }
                Surface(
                    modifier = modifier,
                    shape = shape,
                    color = color,
                    content = labelContent
                )
            } else {
                // The 56dp height matches the circles, so every trailing control is equally tall,
                // and the 80dp minimum width still lets a longer label widen the button.
                val buttonModifier = Modifier.height(56.dp).widthIn(min = 80.dp)
                val buttonPadding = PaddingValues(horizontal = 20.dp)
                Button(
                    onClick = onActionClick,
                    modifier = buttonModifier,
                    shape = RoundedCornerShape(16.dp),
                    contentPadding = buttonPadding,
                    content = { Text("打卡") }
                )
            }
        } else {
            // Reached only when the task is not active and showActionButton is true; this button
            // has a wider minimum width and tighter padding than the other one.
            val buttonModifier = Modifier.height(56.dp).widthIn(min = 100.dp)
            val buttonColors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFFA32D2D)
            )
            val buttonPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp)
            Button(
                onClick = onActionClick,
                modifier = buttonModifier,
                shape = RoundedCornerShape(16.dp),
                colors = buttonColors,
                contentPadding = buttonPadding,
                content = { Text("重新提交") }
            )
        }
    }
}
