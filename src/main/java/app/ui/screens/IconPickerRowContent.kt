/*
 * Draws a full-width, clickable picker row: the left part previews the chosen icon and the right
 * edge shows an arrow. The nickname state holds the chosen icon as text and is only read here. A
 * tap hands the expanded state to SetStateTrueAction as the click handler, and expanded is not
 * read anywhere in this class.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class IconPickerRowContent(
    val expanded: MutableState<Boolean>,
    val nickname: MutableState<String>
) {
    @Composable
    operator fun RowScope.invoke(
    ) {
        Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = SetStateTrueAction(expanded)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives this box all the width the arrow leaves free, which keeps the arrow at
        // the right edge.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.primaryContainer),
                    contentAlignment = Alignment.Center
                ) {
                    // A blank nickname, including one made only of spaces, shows the calendar
                    // emoji as a placeholder. Otherwise the nickname itself is drawn in the 32dp
                    // circle.
                    Text(if (nickname.value.isBlank()) "📅" else nickname.value, fontSize = 18.sp)
                }
                Spacer(modifier = Modifier.width(8.dp))
                // The label uses the same blank test as the badge, so the two switch together.
                Text(
                    if (nickname.value.isBlank()) "选择图标" else "已选择",
                    fontSize = 16.sp
                )
            }
        }
        Icon(
            Icons.Default.KeyboardArrowRight, contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
    }
}
