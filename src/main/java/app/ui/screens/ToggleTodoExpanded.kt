/*
 * Flips the simple to-do expanded flag by reading its current value and writing the opposite back
 * through the view model.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

class ToggleTodoExpanded(
    private val mainViewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        this.mainViewModel.setIsSimpleTodoExpanded(
            !mainViewModel.isSimpleTodoExpanded.value
        )
    }
}
