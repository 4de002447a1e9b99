/*
 * Reads the theme option's key when clicked and passes it to viewModel.setTheme.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

class ThemeSelectAction(
    private val viewModel: MainViewModel,
    private val themeHolder: ThemeOption
) : () -> Unit {
    override fun invoke() {
        val tp = themeHolder.key
        viewModel.setTheme(tp)
    }
}
