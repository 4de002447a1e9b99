package app.ui.screens

import androidx.compose.runtime.Composable

import com.norrano.zltx.data.local.ShiftDefinitionEntity
import com.norrano.zltx.data.local.ShiftMemberEntity
import com.norrano.zltx.data.local.ShiftRecordEntity

/**
 * Wraps DayCell as slot content; every argument is forwarded unchanged, so DayCell alone decides
 * how selectedIndex and the lists are used.
 */
fun ShiftScreenContent(
    selectedIndex: Int,
    shiftRecords: List<ShiftRecordEntity>,
    shiftMembers: List<ShiftMemberEntity>,
    shiftDefinitions: List<ShiftDefinitionEntity>,
    label: String,
    enabled: Boolean,
    onClick: () -> Unit,
    onDelete: (ShiftRecordEntity) -> Unit
): @Composable () -> Unit = {
    DayCell(
        selectedIndex = selectedIndex,
        shiftRecords = shiftRecords,
        shiftMembers = shiftMembers,
        shiftDefinitions = shiftDefinitions,
        label = label,
        enabled = enabled,
        onClick = onClick,
        onDelete = onDelete
    )
}
