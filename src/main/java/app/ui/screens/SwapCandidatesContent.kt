/*
 * Lists the shift members you can swap with as tappable rows. A member is listed when its name
 * contains the search text and its id is not the excluded one. Each row gets a click handler built
 * by ShiftMemberSelect from that member, the search state and the dialog flag. Nothing is drawn
 * when no member matches.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrano.zltx.data.local.ShiftMemberEntity

@Composable
private fun SwapCandidatesContent(
    shiftMembers: List<ShiftMemberEntity>,
    searchQuery: androidx.compose.runtime.MutableState<String>,
    excludedMemberId: androidx.compose.runtime.MutableState<Long>,
    dialogVisible: androidx.compose.runtime.MutableState<Boolean>
) {
    // Matching is case-sensitive. Reading both states here makes the list recompose whenever the
    // query or the excluded id changes.
    val filtered = shiftMembers
        .filter { m -> m.name.contains(searchQuery.value) }
        .filter { m -> m.id != excludedMemberId.value }

    if (filtered.isNotEmpty()) {
        // The column is capped at 150 dp tall, whatever the number of rows.
        Column(
            modifier = Modifier.heightIn(max = 150.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            filtered.forEach { member ->
                val onSelect = remember(member) { ShiftMemberSelect(member, searchQuery, dialogVisible) }
                Text(
                    text = "跟 ${member.name} 换班",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 13.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onSelect)
                        .padding(horizontal = 12.dp, vertical = 10.dp)
                )
            }
        }
    }
}
