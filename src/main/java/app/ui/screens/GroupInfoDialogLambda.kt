package app.ui.screens

import androidx.compose.runtime.Composable

import com.norrano.zltx.viewmodel.GroupWithInfo

@Composable
internal fun GroupInfoDialogLambda(
    group: GroupWithInfo,
    onEdit: () -> Unit,
    onDelete: () -> Unit
) {
    // Forwards the group to GroupCard: a click edits, a long press deletes.
    GroupCard(group = group, onGroupClick = onEdit, onGroupSelect = onDelete)
}
