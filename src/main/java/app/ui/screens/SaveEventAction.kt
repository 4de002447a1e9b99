/*
 * Packages the form's editing state so a save button can trigger saveTodo with no arguments. The
 * constructor captures the edit flag, a coroutine scope, each field state of the form, the view
 * model, a completion callback and the NavController. invoke forwards them unchanged and in the
 * same order to saveTodo. The state holders themselves are passed rather than their current
 * values, so an action built once still hands over the latest edits at the moment it is invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * The parameter order matches the saveTodo call exactly. Many neighbouring parameters share the
 * MutableIntState type, so reordering either list would silently swap fields, such as the start
 * and end hour, without a compile error.
 */
internal class SaveEventAction(
    private val isEdit: Boolean,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val titleState: MutableState<String>,
    private val descriptionState: MutableState<String?>,
    private val locationState: MutableState<String>,
    private val startYearState: androidx.compose.runtime.MutableIntState,
    private val startMonthState: androidx.compose.runtime.MutableIntState,
    private val startDayState: androidx.compose.runtime.MutableIntState,
    private val endYearState: androidx.compose.runtime.MutableIntState,
    private val endMonthState: androidx.compose.runtime.MutableIntState,
    private val allDayState: MutableState<Boolean>,
    private val repeatState: MutableState<String>,
    private val startHourState: androidx.compose.runtime.MutableIntState,
    private val startMinuteState: androidx.compose.runtime.MutableIntState,
    private val endHourState: androidx.compose.runtime.MutableIntState,
    private val endMinuteState: androidx.compose.runtime.MutableIntState,
    private val reminderHourState: androidx.compose.runtime.MutableIntState,
    private val reminderMinuteState: androidx.compose.runtime.MutableIntState,
    private val reminderEnabledState: MutableState<Boolean>,
    private val colorState: androidx.compose.runtime.MutableIntState,
    private val addressState: MutableState<String?>,
    private val selectedContactState: MutableState<TodoEntity?>,
    private val noteState: MutableState<String>,
    private val priorityState: androidx.compose.runtime.MutableIntState,
    private val durationState: androidx.compose.runtime.MutableLongState,
    private val categoryState: androidx.compose.runtime.MutableIntState,
    private val viewModel: MainViewModel,
    private val onSaved: () -> Unit,
    private val navController: androidx.navigation.NavController
) : Function0<Unit> {
    override fun invoke() {
        // The arguments are positional, so any change to saveTodo's signature must be mirrored
        // here field by field.
        saveTodo(
            isEdit,
            scope,
            titleState,
            descriptionState,
            locationState,
            startYearState,
            startMonthState,
            startDayState,
            endYearState,
            endMonthState,
            allDayState,
            repeatState,
            startHourState,
            startMinuteState,
            endHourState,
            endMinuteState,
            reminderHourState,
            reminderMinuteState,
            reminderEnabledState,
            colorState,
            addressState,
            selectedContactState,
            noteState,
            priorityState,
            durationState,
            categoryState,
            viewModel,
            onSaved,
            navController
        )
    }
}
