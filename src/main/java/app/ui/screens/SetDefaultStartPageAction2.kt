/*
 * Zero-argument action that passes its fixed page string to the view model's setDefaultStartPage
 * each time it runs.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel
import kotlin.jvm.internal.Lambda

class SetDefaultStartPageAction2(
    private val viewModel: MainViewModel,
    private val page: String
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        viewModel.setDefaultStartPage(
            page
        )
    }
}
