package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import com.norrano.zltx.data.local.TimeCapsuleEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m1.n_2
import app.util2.RouteNavigator

private fun capsuleClickAction(
    isToday: Boolean,
    navController: n_2,
    capsule: TimeCapsuleEntity,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState
): () -> Unit = {
    if (isToday) {
        // Only today's capsules open, and the route embeds the capsule id.
        RouteNavigator.navigate(navController, "capsule_read/${capsule.id}")
    } else {
        // showSnackbar suspends until dismissed, so it runs in its own coroutine.
        scope.launch {
            snackbarHostState.showSnackbar("🔒 打开日期未到，还不能查看时间胶囊哦")
        }
    }
}
