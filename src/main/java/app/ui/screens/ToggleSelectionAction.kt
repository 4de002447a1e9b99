/*
 * Callback that adds the template's id to the shared selection set, or removes it if it is already
 * there.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidTaskTemplateEntity

class ToggleSelectionAction(
    val selectedIds: MutableState<Set<Long>>,
    val template: KidTaskTemplateEntity
) : () -> Unit {
    override fun invoke() {
        // A new set is assigned each time, and replacing the value is what updates the state. For
        // example, {1, 2} with id 2 becomes {1}, and with id 3 becomes {1, 2, 3}.
        selectedIds.value = if (template.id in selectedIds.value) {
            selectedIds.value - template.id
        } else {
            selectedIds.value + template.id
        }
    }
}
