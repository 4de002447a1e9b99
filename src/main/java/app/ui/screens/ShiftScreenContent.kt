/*
 * Provides composables for the shift screen. A day-cell lambda forwards its inputs to DayCell.
 * Cards show a shift definition, a group member and a rotation pattern. Each card fills the width
 * with 4 dp vertical padding and passes its data and callbacks to a separate content composable
 * that draws the inside.
 */
package app.ui.screens

import com.norrano.zltx.ui.screens.DayCell

import androidx.compose.runtime.Composable

import com.norrano.zltx.data.local.ShiftDefinitionEntity
import com.norrano.zltx.data.local.ShiftMemberEntity
import com.norrano.zltx.data.local.ShiftRecordEntity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norrano.zltx.data.local.ShiftPatternEntity

/**
 * Binds every argument unchanged and in order into a parameterless composable lambda for a content
 * slot.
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
    DayCell(selectedIndex, shiftRecords, shiftMembers, shiftDefinitions, label, enabled, onClick, onDelete)
}

/** One shift definition: colour strip, name, hours; the button deletes it. */
@Composable
fun ShiftDefinitionItem(definition: ShiftDefinitionEntity, onEdit: () -> Unit, onDelete: () -> Unit) {
    // If parseColor rejects colorHex, it throws, and runCatching turns that into the theme's
    // primary colour, so a malformed value such as "#12" does not crash the list.
    val color = runCatching { Color(android.graphics.Color.parseColor(definition.colorHex)) }
        .getOrDefault(MaterialTheme.colorScheme.primary)
    // Tapping anywhere on the card calls onEdit, while onDelete goes to the inner content.
    Card(onClick = onEdit, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        ShiftDefinitionCardContent(color, onDelete, definition)
    }
}

/** One member of the group, with its delete button. */
@Composable
fun ShiftMemberItem(member: ShiftMemberEntity, onRemove: () -> Unit) {
    // This card takes no clicks itself; removal is left to onRemove inside the content.
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        ShiftMemberCardContent(member, onRemove)
    }
}

/** A rotation pattern: its shift order and the member it applies to; the button calls [onClick]. */
@Composable
fun patternCard(
    pattern: ShiftPatternEntity,
    members: List<ShiftMemberEntity>,
    definitions: List<ShiftDefinitionEntity>,
    onClick: () -> Unit,
) {
    // orderJson holds the shift ids in order, e.g. [3,3,5].
    val sequence = Regex("\\d+").findAll(pattern.orderJson).map { it.value.toLong() }.toList()
    // If the memberId matches no loaded member, the name is empty rather than an error; with
    // duplicate ids, the first match wins.
    val member = members.find { it.id == pattern.memberId }?.name ?: ""
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // The content receives the digit runs of orderJson rather than the raw text, so separators
        // and minus signs are skipped: "[2,-7]" gives 2, 7.
        PatternCardContent(pattern, sequence, definitions, member, onClick)
    }
}
