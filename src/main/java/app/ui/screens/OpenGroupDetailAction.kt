package app.ui.screens

import navigation.AppNavigator

import app.util2.SafeNavigation
import com.norrano.zltx.viewmodel.GroupWithInfo

import kotlin.jvm.internal.Lambda

class OpenGroupDetailAction(
    private val navController: AppNavigator,
    private val group: GroupWithInfo,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        SafeNavigation.navigateSafelyDefault(navController, "shift_group_detail/${group.group.id}")
    }
}
