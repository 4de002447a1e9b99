/*
 * Fills a row with the currently selected repeat option as centered text followed by a trailing
 * arrow icon. The caller owns selectedIndex and showOptions; this code only reads the index and,
 * on a tap while not disabled, sets showOptions to true so the caller can show the option list.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

class RepeatOptionRow(
    private val options: List<String>,
    private val disabled: Boolean,
    private val selectedIndex: MutableIntState,
    private val showOptions: MutableState<Boolean>
) {

    @Composable
    operator fun RowScope.invoke() {
        val index: Int = selectedIndex.intValue
        // Any index outside 0..lastIndex falls back to the fixed default label, e.g. index -1,
        // index 3 with three options, or any index when options is empty.
        val value: String = if (index >= 0 && index <= options.lastIndex) {
            options.get(index)
        } else {
            "不重复"
        }
        Text(
            text = value,
            modifier = Modifier
                .weight(1.0f)
                .then(if (!disabled) Modifier.clickable { showOptions.value = true } else Modifier),
            color = (if (disabled) MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f) else MaterialTheme.colorScheme.onSurface), // 禁用时半透明
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        Icon(
            imageVector = Icons.Default.KeyboardArrowRight,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
