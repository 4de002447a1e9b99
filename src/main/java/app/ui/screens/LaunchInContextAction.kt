/*
 * Action that starts a coroutine on a newly created MainScope on each call and runs
 * UpdateCheckTask with the view model and context inside it.
 */
package app.ui.screens

import android.content.Context
import com.norrano.zltx.viewmodel.MainViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class LaunchInContextAction(
    private val viewModel: MainViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        MainScope().launch { UpdateCheckTask(viewModel, context)() }
    }
}
