/*
 * Assigns route to tabIndex through model, then closes the dialog by setting dialogVisible to
 * false. The model update always runs before the dialog closes.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

import com.norrano.zltx.viewmodel.MainViewModel

class TabRouteSelectAction2(
    val model: MainViewModel,
    val tabIndex: Int,
    val route: String,
    val dialogVisible: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        model.setTabRoute(tabIndex, route)
        dialogVisible.value = false
    }
}
