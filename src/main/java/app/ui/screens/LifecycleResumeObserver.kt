/*
 * Lifecycle observer that refreshes the view model's profile each time its owner resumes, but only
 * while the user is logged in; all other events are ignored.
 */
package app.ui.screens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.norrano.zltx.viewmodel.MainViewModel

class LifecycleResumeObserver(
    private val viewModel: MainViewModel
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME && viewModel.isLoggedIn) {
            viewModel.refreshProfile()
        }
    }
}
