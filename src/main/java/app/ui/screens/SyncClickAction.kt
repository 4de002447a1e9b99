/*
 * Sync button handler that maps the login and VIP flags to a role and asks the permission gate
 * about cloud backup. It then either syncs now or publishes the denial result for the UI to show.
 */
package app.ui.screens

import android.util.Log
import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Feature
import com.norrano.zltx.model.PermissionGateResult
import com.norrano.zltx.model.UserRole
import com.norrano.zltx.model.checkPermissionGate
import com.norrano.zltx.viewmodel.MainViewModel

class SyncClickAction(
    private val isLoggedIn: Boolean,
    private val isVip: Boolean,
    private val viewModel: MainViewModel,
    private val permissionState: MutableState<PermissionGateResult?>
) : () -> Unit {
    override fun invoke() {
        // Login is checked first, so a logged-out user with isVip true is still treated as a
        // guest.
        val role = when {
            !isLoggedIn -> UserRole.GUEST
            isVip -> UserRole.VIP
            else -> UserRole.NORMAL
        }
        val gate = checkPermissionGate(role, Feature.CLOUD_BACKUP)
        Log.d("SYNC_CLICK", "isLoggedIn=$isLoggedIn isVip=$isVip gate=$gate")
        when (gate) {
            is PermissionGateResult.Allowed -> viewModel.syncNow()
            else -> permissionState.value = gate
        }
    }
}
