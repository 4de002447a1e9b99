package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * pendingHide must be non-null here or !! throws; it is cleared after hiding.
 */
fun HideTodoAction(
    viewModel: MainViewModel,
    pendingHide: MutableState<String?>,
    showHideDialog: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
    viewModel.toggleTodoHidden(pendingHide.value!!, true)
    showHideDialog.value = false
    pendingHide.value = null
}
