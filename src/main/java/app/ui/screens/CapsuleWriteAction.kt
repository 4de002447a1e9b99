/*
 * Click handler that maps the view model's current user to a role, asks checkPermissionGate about
 * the CAPSULE feature, and then either navigates to the capsule writer for this event or raises
 * the shared paywall flag.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.util2.navigateWithFrequency
import com.norrano.zltx.model.Event
import com.norrano.zltx.model.Feature
import com.norrano.zltx.model.PermissionGateResult
import com.norrano.zltx.model.User
import com.norrano.zltx.model.UserRole
import com.norrano.zltx.model.checkPermissionGate
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.navigation.NavController

/**
 * 写胶囊：按用户角色检查权限，允许时跳转到写胶囊页面，否则显示付费提示。
 */
class CapsuleWriteAction(
    private val viewModel: MainViewModel,
    private val navigator: NavController,
    private val event: Event,
    private val paywallState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // No user means GUEST; only isVip equal to true gives VIP, and anything else gives NORMAL.
        val userRole = when {
            viewModel.currentUser.value == null -> UserRole.GUEST
            viewModel.currentUser.value?.isVip == true -> UserRole.VIP
            else -> UserRole.NORMAL
        }

        val checkResult = checkPermissionGate(userRole, Feature.CAPSULE)
        if (checkResult is PermissionGateResult.Allowed) {
            val route = "capsule_write?eventId=${event.id}"
            navigator.navigateWithFrequency(route) {}
        } else {
            // Any result other than Allowed opens the paywall and skips navigation.
            paywallState.value = true
        }
    }
}
