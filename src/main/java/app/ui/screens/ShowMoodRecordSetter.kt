/*
 * Wraps the view model's setShowMoodRecord as a plain (Boolean) -> Unit function object.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

class ShowMoodRecordSetter(private val viewModel: MainViewModel) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.setShowMoodRecord(value)
    }
}
