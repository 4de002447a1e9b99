package app.ui.screens

import androidx.compose.runtime.Composable

import com.norrano.zltx.viewmodel.GroupWithInfo

@Composable
internal fun GroupInfoDialogLambda(
    group: GroupWithInfo,
    onEdit: () -> Unit,
    onDelete: () -> Unit
) {
    // Forwards the group and both callbacks to GroupCard unchanged.
    GroupCard(group = group, onEdit = onEdit, onDelete = onDelete)
}
