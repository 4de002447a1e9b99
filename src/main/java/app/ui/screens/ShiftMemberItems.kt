/*
 * Adds one lazy-list row per shift member, in list order, and routes each row's remove action to
 * onRemove with that row's member.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.norrano.zltx.data.local.ShiftMemberEntity

fun LazyListScope.shiftMemberItems(
    members: List<ShiftMemberEntity>,
    onRemove: (ShiftMemberEntity) -> Unit
) {
    items(members) { member ->
        ShiftMemberItem(member, { onRemove(member) })
    }
}
