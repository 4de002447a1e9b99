/*
 * Draws a header row inside a lazy list item: a 12dp spacer, then a bold title at the start and a
 * small text button at the end. The caller owns the isExpanded state. The button's label reads it,
 * and its click handler is a ToggleFlagAction built from it, so a change to the state recomposes
 * the row with the other label.
 */
package app.gift.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.GiftGiverDetailRowContent(isExpanded: MutableState<Boolean>) {
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "",
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            // remember has no keys, so one handler is kept for the item's lifetime and is never
            // rebuilt if a different state object is passed later.
            TextButton(
                onClick = remember { ToggleFlagAction(isExpanded) },
                content = { Text(if (isExpanded.value) "倒序" else "正序", fontSize = 12.sp) }
            )
        }
    }
