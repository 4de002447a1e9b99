/*
 * Callback that makes a fixed page the default start page.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

class SetDefaultStartPageAction(val viewModel: MainViewModel, val page: String) : () -> Unit {
    override fun invoke() {
        viewModel.setDefaultStartPage(page)
    }
}
