/*
 * Renders one entry of an indexed lazy list as a 36dp circle with the option text centred. Tapping
 * it writes that option into the shared selected state, which recolours the items.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.sp

/** A round, selectable option in the template editor's option list. */
internal class TemplateOptionItem(
    private val options: List<String>,
    private val selected: MutableState<String>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within options; an out-of-range index throws.
        val option = options[index]
        // With the shape's 18dp corner radius equal to half the 36dp size, the surface is a full
        // circle. The click lambda is remembered per option string. The highlight uses string
        // equality, so duplicate option strings would both appear selected.
        Surface(
            modifier = Modifier.size(36.dp).clickable(onClick = remember(option) {
                { selected.value = option }
            }),
            shape = RoundedCornerShape(18.dp),
            color = if (selected.value == option) {
                MaterialTheme.colorScheme.primaryContainer
            } else {
                MaterialTheme.colorScheme.surfaceVariant
            },
            content = { Box(contentAlignment = Alignment.Center) { Text(option, fontSize = 18.sp) } },
        )
    }
}
