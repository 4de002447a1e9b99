/*
 * Renders a lazy-list item holding a row of three outlined buttons, each 40 dp tall with equal
 * weight, but only when a giver profile with a non-null name is present. Every button's callback
 * is built from the same three caller-owned states. The buttons therefore read and write shared
 * state rather than keeping their own.
 */
package app.gift.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrano.zltx.data.local.GiverProfileEntity

@Composable
fun LazyItemScope.GiverActionsItem(
    profile: GiverProfileEntity?,
    grossGiven: MutableState<String>,
    grossReceived: MutableState<String>,
    monthlyLimit: MutableState<Boolean>,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // A null profile, or one whose name is still null, leaves an empty full-width Row with no
        // buttons.
        if (profile != null && profile.name != null) {
            // remember has no keys, so each callback object is kept for as long as this branch
            // stays composed. If the caller later passes different state objects, the callbacks
            // keep the old ones. When the condition turns false and then true again, the callbacks
            // are created anew.
            OutlinedButton(
                onClick = remember { GiftStateInitializer(grossGiven, grossReceived, monthlyLimit) },
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp),
                content = GiftIcons.buttonContent1
            )
            OutlinedButton(
                onClick = remember { TreatReceiveSelectAction(grossGiven, grossReceived, monthlyLimit) },
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp),
                content = GiftIcons.buttonContent2
            )
            OutlinedButton(
                onClick = remember { HelpRequestAction(grossGiven, grossReceived, monthlyLimit) },
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp),
                content = GiftIcons.buttonContent3
            )
        }
    }
}
