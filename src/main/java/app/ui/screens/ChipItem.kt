package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.components.ThemeHelper

class ChipItem(val items: List<String>, val selectedState: MutableState<String>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val chipModifier = Modifier
            .size(36.dp)
            .clickable(
                onClick = androidx.compose.runtime.remember(item) { StateSetAction(selectedState, item) }
            )
        Surface(
            modifier = chipModifier,
            shape = RoundedCornerShape(18.dp),
            color = if (selectedState.value == item) androidx.core.view.m_2.a(MaterialTheme) else ThemeHelper.surfaceVariantColor(MaterialTheme)
        ) { ChipLabel2(item)() }
    }
}
