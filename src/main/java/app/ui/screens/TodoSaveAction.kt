package app.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

// 할 일을 저장하는 함수
            class TodoSaveAction(val enabled: Boolean, val formState: CoroutineScope, val titleState: MutableState<String>, val descriptionState: MutableState<String?>, val locationState: MutableState<String>, val startHourState: MutableIntState, val startMinuteState: MutableIntState, val endHourState: MutableIntState, val endMinuteState: MutableIntState, val repeatState: MutableIntState, val allDayState: MutableState<Boolean>, val categoryState: MutableState<String>, val priorityState: MutableIntState, val dayState: MutableIntState, val monthState: MutableIntState, val yearState: MutableIntState, val durationState: MutableIntState, val intervalState: MutableIntState, val repeatEnabledState: MutableState<Boolean>, val repeatCountState: MutableIntState, val noteState: MutableState<String?>, val todoState: MutableState<TodoEntity?>, val colorState: MutableState<String>, val sortState: MutableIntState, val timestampState: MutableLongState, val counterState: MutableIntState, val viewModel: MainViewModel, val onSubmit: () -> Unit, val navigator: NavController) : Function0<Unit> {
            override fun invoke() {
                    // The state holders are passed rather than their values, so saveTodo can read
                    // whatever the form holds at invocation time, while enabled is a plain Boolean
                    // fixed when this object was built. Arguments are positional and many share
                    // the MutableIntState type, so this order must match saveTodo's parameters:
                    // swapping two would still compile but mix up fields.
                    saveTodo(enabled, formState, titleState, descriptionState, locationState, startHourState, startMinuteState, endHourState, endMinuteState, repeatState, allDayState, categoryState, priorityState, dayState, monthState, yearState, durationState, intervalState, repeatEnabledState, repeatCountState, noteState, todoState, colorState, sortState, timestampState, counterState, viewModel, onSubmit, navigator)
                }
            }
