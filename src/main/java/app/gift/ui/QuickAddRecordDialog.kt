/*
 * Renders the quick-add form from state holders the caller owns, so every field writes its edits
 * straight back into those holders and the caller's effects and save rule see them. The event-type
 * chooser appears only for record type "GIFT". The matches card appears only while the duplicate
 * list is non-null, and its rows pick or clear one profile id. The save button trims the name and
 * amount, parses the amount to a Long, calls quickAddRecord on the view model and then onDismiss.
 */
package app.gift.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.viewmodel.GiftViewModel
import com.norrano.zltx.viewmodel.ProfileDisplayItem

/** 底部快速记账的内容区。 */
@Composable
internal fun QuickAddRecordContent(
    recordType: MutableState<String>,
    giveReceive: MutableState<String>,
    eventType: MutableState<String>,
    title: MutableState<String>,
    titleDirty: MutableState<Boolean>,
    name: MutableState<String>,
    selectedProfileId: MutableState<String?>,
    duplicateProfiles: MutableState<List<ProfileDisplayItem>?>,
    relationship: MutableState<String>,
    amount: MutableState<String>,
    expenseCategory: MutableState<String>,
    note: MutableState<String>,
    viewModel: GiftViewModel,
    eventTypes: List<Pair<String, String>>,
    relationships: List<Pair<String, String>>,
    amountPresets: List<Long>,
    relationshipLabels: Map<String, String>,
    onDismiss: () -> Unit,
    canSave: Boolean,
) {
    // Vertical scroll keeps the lower fields and the save button reachable when the form is taller
    // than the space it gets, for example with the keyboard open.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp)
            .padding(top = 20.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Text("记账", fontSize = 17.sp, color = MaterialTheme.colorScheme.onSurface)

        // Any record type other than "GIFT" hides this chooser, and eventType keeps whatever value
        // it last had.
        if (recordType.value == "GIFT") {
            SingleChoice(eventTypes, eventType.value) { eventType.value = it }
        }

        // The dirty flag is set on every edit, clearing the field included, and it is never reset
        // here, so the title stops following the event type for good.
        OutlinedTextField(
            value = title.value,
            onValueChange = {
                title.value = it
                // 手动改过名称后不再随事件类型自动更新
                titleDirty.value = true
            },
            label = { Text("名称") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )

        // The raw, untrimmed text is stored here; trimming happens only at save.
        OutlinedTextField(
            value = name.value,
            onValueChange = { name.value = it },
            label = { Text("姓名") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )

        // 同名档案提示
        val profileMatches = duplicateProfiles.value
        // A null list means there is nothing to show; an empty list would still draw the card with
        // only its heading.
        if (profileMatches != null) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            ) {
                Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    Text("已有这些人，真是这人吗？", fontSize = 13.sp)
                    profileMatches.forEach { profile ->
                        val isSelected = selectedProfileId.value == profile.profile.id
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // Tapping the selected row clears the choice, and tapping
                                    // another row replaces it. With "a" selected, tapping "a"
                                    // gives null and tapping "b" gives "b", so at most one profile
                                    // is picked.
                                    selectedProfileId.value = if (isSelected) null else profile.profile.id
                                }
                                .padding(10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // weight(1f) lets the name take the free width, which pushes the "已选"
                            // marker to the row's end.
                            Text(profile.profile.name, fontSize = 14.sp, modifier = Modifier.weight(1f))
                            if (isSelected) Text("已选", fontSize = 13.sp, color = MaterialTheme.colorScheme.primary)
                        }
                    }
                }
            }
        }

        // The relationship chooser is shown for every record type.
        SingleChoice(relationships, relationship.value) { relationship.value = it }

        // The Number keyboard only suggests digits, so this field can still hold text such as
        // "1,000"; the save step copes with that.
        OutlinedTextField(
            value = amount.value,
            onValueChange = { amount.value = it },
            label = { Text("金额") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.fillMaxWidth(),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A preset replaces the amount rather than adding to it: with "50" typed, tapping 200
            // leaves "200".
            amountPresets.forEach { preset ->
                OutlinedButton(onClick = { amount.value = preset.toString() }) {
                    Text(preset.toString())
                }
            }
        }

        // The note is not single-line, and it is passed on without trimming.
        OutlinedTextField(
            value = note.value,
            onValueChange = { note.value = it },
            label = { Text("备注") },
            modifier = Modifier.fillMaxWidth(),
        )

        // An amount that is empty or does not parse as a Long, such as "abc" or "1,000", is sent
        // as 0L. onDismiss runs right after the call, and canSave from the caller decides whether
        // the button is enabled.
        Button(
            onClick = {
                viewModel.quickAddRecord(
                    direction = giveReceive.value,
                    eventType = eventType.value,
                    bookName = title.value,
                    giverName = name.value.trim(),
                    relationTag = relationship.value,
                    amount = amount.value.trim().toLongOrNull() ?: 0L,
                    notes = note.value,
                    giverId = selectedProfileId.value,
                )
                onDismiss()
            },
            enabled = canSave,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("记一笔")
        }
    }
}
