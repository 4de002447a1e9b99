/*
 * Boolean callback that forwards the new value to the view model's setShowHomeFilter.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

class SetShowHomeFilterAction(private val viewModel: MainViewModel) : (Boolean) -> Unit {
    override fun invoke(boolean: Boolean) {
        viewModel.setShowHomeFilter(boolean)
    }
}
