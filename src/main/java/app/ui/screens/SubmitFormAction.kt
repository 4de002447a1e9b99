/*
 * Builds the submit callback for an event form. Calling the returned lambda forwards the view
 * model, the completion callback, the navigator and every form state holder to saveEvent, which
 * does the actual saving.
 */
package app.ui.screens

import androidx.navigation.NavController
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.LoopType
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * The states are passed as holders, not as values, so saveEvent sees their contents at the moment
 * the lambda is invoked rather than when it was built. The argument order must stay aligned with
 * saveEvent's parameters: many neighbouring parameters share a type, so a swap would still
 * compile.
 */
fun submitFormAction(
    viewModel: MainViewModel,
    onDone: () -> Unit,
    navigator: NavController,
    // states
    title: MutableState<String>,
    description: MutableState<String>,
    isEnabled: MutableState<Boolean>,
    hour: MutableIntState,
    minute: MutableIntState,
    cycleInterval: MutableIntState,
    cycleAllow: MutableState<Boolean>,
    scheduledCount: MutableIntState,
    loopCount: MutableIntState,
    loopType: MutableState<LoopType>,
    once: MutableState<Boolean>,
    enable: MutableState<Boolean>,
    startHour: MutableIntState,
    startMinute: MutableIntState,
    endHour: MutableIntState,
    endMinute: MutableIntState,
    intervalMinutes: MutableIntState,
    alertExpiry: MutableLongState,
    allowAlert: MutableState<Boolean>,
    medication: MutableState<String>,
    memo: MutableState<String>,
    reward: MutableState<String>,
    time: MutableState<Boolean>,
    selectedDays: MutableState<List<Int>>,
    validationMessage: MutableState<String>
): () -> Unit = {
    saveEvent(
        viewModel,
        onDone,
        navigator,
        title,
        description,
        isEnabled,
        hour,
        minute,
        cycleInterval,
        cycleAllow,
        scheduledCount,
        loopCount,
        loopType,
        once,
        enable,
        startHour,
        startMinute,
        endHour,
        endMinute,
        intervalMinutes,
        alertExpiry,
        allowAlert,
        medication,
        memo,
        reward,
        time,
        selectedDays,
        validationMessage
    )
}
