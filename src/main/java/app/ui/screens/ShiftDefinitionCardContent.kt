/*
 * Lays out one shift definition as a row with a thin colored strip at the start, the shift's name
 * and time range in the middle, and a delete button at the end. The caller supplies the strip
 * color and the handler, which is attached only to the delete button. Because the function extends
 * ColumnScope, it can only be called inside a Column.
 */
package app.ui.screens

import androidx.compose.material3.Icon

import androidx.compose.material.icons.filled.Delete

import androidx.compose.material.icons.Icons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.ShiftDefinitionEntity

@Composable
fun ColumnScope.ShiftDefinitionCardContent(
    backgroundColor: Color,
    onClick: () -> Unit,
    shiftDefinition: ShiftDefinitionEntity
) {
        // The outer row puts the strip flush against the start edge, and Top alignment pins both
        // the strip and the content block to the top.
        Row(
            modifier = Modifier.padding(start = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The strip is 4dp wide and follows the row's height, and defaultMinSize keeps it at
            // least 56dp tall. The clip comes before the background so the color is cut to the
            // shape; in the reverse order the color would be painted with square corners. Only the
            // start corners are rounded.
            Box(
                modifier = Modifier
                    .width(4.dp)
                    .fillMaxHeight()
                    .defaultMinSize(minHeight = 56.dp)
                    .clip(
                        RoundedCornerShape(
                            topStart = 12.dp,
                            bottomStart = 12.dp,
                            topEnd = 0.dp,
                            bottomEnd = 0.dp
                        )
                    )
                    .background(backgroundColor)
            )
            // weight(1f) makes this inner row take all the width left after the strip, and the
            // padding surrounds both the text and the button.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Because this column is weighted, the fixed 36dp button is measured first and
                // keeps its size while the text takes the remaining space.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = shiftDefinition.name,
                        fontSize = 15.sp,
                        fontWeight = FontWeight(500),
                        color = MaterialTheme.colorScheme.onSurface
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // The two times are shown as given and joined with a dash. For example, 08:00
                    // and 16:00 produce "08:00 - 16:00".
                    Text(
                        text = "${shiftDefinition.startTime} - ${shiftDefinition.endTime}",
                        fontSize = 13.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // This is the row's only interactive element: it calls onClick, and its icon
                // carries a content description for accessibility services.
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.size(36.dp),
                    content = { Icon(Icons.Default.Delete, contentDescription = "删除") }
                )
            }
        }
    }
