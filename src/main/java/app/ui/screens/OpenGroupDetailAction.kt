/*
 * Navigates to the detail route built from the wrapped group's id, e.g. id 7 gives
 * "shift_group_detail/7", through navigateSafelyDefault.
 */
package app.ui.screens

import androidx.navigation.NavController

import app.util2.navigateSafelyDefault
import com.norrano.zltx.viewmodel.GroupWithInfo


class OpenGroupDetailAction(
    private val navController: NavController,
    private val group: GroupWithInfo,
) : () -> Unit {

    override fun invoke() {
        navController.navigateSafelyDefault("shift_group_detail/${group.group.id}")
    }
}
