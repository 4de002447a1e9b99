/*
 * Shows a small rounded numeric text field followed by the unit label '天'. The field reads and
 * writes a day count held in a MutableIntState owned by the caller.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 待办天数输入行内容
 */
class TodoCountFieldRow(
    private val countValue: MutableIntState
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // Zero or negative counts display as an empty field, so clearing the field and typing '0'
        // both leave it blank.
        val displayValue = if (countValue.intValue > 0) "${countValue.intValue}" else ""
        // The width is fixed at 56 dp, and the padding comes after the clip and background, so the
        // gray background also covers the space around the text.
        Box(
            modifier = Modifier
                .width(56.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Each edit keeps only digit characters and parses them. For example, '1a2' becomes 12
            // and empty text becomes 0. A digit string too large for Int, such as '99999999999',
            // fails toIntOrNull and also resets to 0. Minus signs are dropped, so edits here never
            // store a negative count.
            BasicTextField(
                value = displayValue,
                onValueChange = { input ->
                    countValue.value = input.filter { it.isDigit() }.toIntOrNull() ?: 0
                },
                textStyle = LocalTextStyle.current.copy(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            )
        }
        Spacer(Modifier.width(6.dp))
        Text(
            text = "天",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp
        )
    }
}
