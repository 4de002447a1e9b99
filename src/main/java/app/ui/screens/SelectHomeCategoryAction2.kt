/*
 * Tells the view model to select the captured category as the home category, passing only its id.
 */
package app.ui.screens

import com.norrano.zltx.model.Category
import com.norrano.zltx.viewmodel.MainViewModel

internal class SelectHomeCategoryAction2(
    private val viewModel: MainViewModel,
    private val category: Category
) : () -> Unit {
    override fun invoke() {
        viewModel.selectHomeCategory(category.id)
    }
}
