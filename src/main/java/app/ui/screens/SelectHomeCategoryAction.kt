/*
 * Click handler that selects home category 0L through the view model.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

class SelectHomeCategoryAction(private val viewModel: MainViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.selectHomeCategory(0L)
    }
}
