/*
 * Passes a switch's checked value straight to the view model's setShowEventIcons setting.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

class ShowEventIconsToggle(private val viewModel: MainViewModel) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val visible = value
        viewModel.setShowEventIcons(visible)
    }
}
