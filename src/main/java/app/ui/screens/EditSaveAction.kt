/*
 * Bundles every state holder of the event edit screen into a no-argument callback, so one object
 * can be passed wherever a () -> Unit is expected, such as a save button's onClick. invoke hands
 * the holders themselves to saveEditedEvent rather than their current values. That lets
 * saveEditedEvent read the edits as they stand when the action runs, not as they stood when the
 * action was built.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norrano.zltx.model.Event
import com.norrano.zltx.model.LoopType
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.navigation.NavController

class EditSaveAction(
    val viewModel: MainViewModel,
    val navController: NavController,
    val event: State<Event?>,
    val titleText: MutableState<String>,
    val notesText: MutableState<String>,
    val isRepeating: MutableState<Boolean>,
    val repeatInterval: MutableIntState,
    val startHour: MutableIntState,
    val startMinute: MutableIntState,
    val isReminderOn: MutableState<Boolean>,
    val reminderOffset: MutableIntState,
    val reminderMinutes: MutableIntState,
    val loopType: MutableState<LoopType>,
    val isCompleted: MutableState<Boolean>,
    val isArchived: MutableState<Boolean>,
    val priority: MutableIntState,
    val count: MutableIntState,
    val streak: MutableIntState,
    val goalDays: MutableIntState,
    val progress: MutableIntState,
    val lastUpdated: MutableLongState,
    val isEnabled: MutableState<Boolean>,
    val nameText: MutableState<String>,
    val colorText: MutableState<String?>,
    val tagText: MutableState<String>,
    val isSelected: MutableState<Boolean>,
    val selectedDays: MutableState<List<Int>>,
    val labelText: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // Arguments are positional and many share a type, such as the MutableIntState fields, so
        // swapping two of them still compiles; the order must match saveEditedEvent's parameter
        // list.
        saveEditedEvent(
            viewModel,
            navController,
            event,
            titleText,
            notesText,
            isRepeating,
            repeatInterval,
            startHour,
            startMinute,
            isReminderOn,
            reminderOffset,
            reminderMinutes,
            loopType,
            isCompleted,
            isArchived,
            priority,
            count,
            streak,
            goalDays,
            progress,
            lastUpdated,
            isEnabled,
            nameText,
            colorText,
            tagText,
            isSelected,
            selectedDays,
            labelText
        )
    }
}
