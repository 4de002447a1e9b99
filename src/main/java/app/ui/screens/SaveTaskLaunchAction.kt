package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * Each invoke builds a new SaveTaskJob from the captured values; the name is fixed at construction
 * and never re-read.
 */
internal class SaveTaskLaunchAction(
    private val scope: e4.k0_2,
    private val viewModel: MainViewModel,
    private val name: String,
    private val onDone: () -> Unit,
    private val navController: m1.n_2,
    private val savingState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Launches the save job in the given scope
        e4.g_2.b(scope, null, null, SaveTaskJob(viewModel, name, onDone, navController, savingState, null), 3)
    }
}
