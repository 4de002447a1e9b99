/*
 * Click action that starts a coroutine in the supplied scope running SaveTaskJob with the view
 * model, name, completion callback, NavController and saving flag.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.norrano.zltx.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SaveTaskLaunchAction(
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val name: String,
    private val onDone: () -> Unit,
    private val navController: NavController,
    private val savingState: MutableState<Boolean>
) : Function0<Unit> {
    /**
     * Returns without waiting for the launched job to finish.
     */
    override fun invoke() {
        // Launches the save job in the given scope
        scope.launch(block = SaveTaskJob(viewModel, name, onDone, navController, savingState, null))
    }
}
