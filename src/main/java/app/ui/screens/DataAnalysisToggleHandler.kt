/*
 * Toggle callback that passes each new Boolean straight to the view model's setShowDataAnalysis.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

class DataAnalysisToggleHandler(private val viewModel: MainViewModel) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        viewModel.setShowDataAnalysis(it)
    }
}
