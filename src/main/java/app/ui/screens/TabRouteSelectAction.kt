/*
 * Menu action that assigns the route to the tab at the given index in the view model, then sets
 * the expanded flag to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.MainViewModel

internal class TabRouteSelectAction(
    private val viewModel: MainViewModel,
    private val tabIndex: Int,
    private val tabRoute: String,
    private val expandedState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        viewModel.setTabRoute(tabIndex, tabRoute)
        expandedState.value = false
    }
}
