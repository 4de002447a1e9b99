/*
 * Draws a right-aligned cancel button inside an animated visibility scope. Its click action is
 * built from the expanded flag and the selected-id set, so tapping it acts on the same state the
 * surrounding screen reads.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class DismissMoodButtonContent(private val expanded: MutableState<Boolean>, private val selectedIds: MutableState<Set<Long>>) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            TextButton(
                onClick = remember { ClearSelectionAction2(expanded, selectedIds) },
                content = { Text("取消") }
            )
        }
    }

}
