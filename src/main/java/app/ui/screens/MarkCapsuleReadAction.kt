package app.ui.screens

import androidx.compose.runtime.State
import app.util2.navigateWithFrequency
import com.norrano.zltx.data.local.TimeCapsuleEntity
import androidx.navigation.NavController

/**
 * 胶囊阅读跳转操作
 * 
 * 用于跳转到当前胶囊的阅读页面
 */
class MarkCapsuleReadAction(
    val capsule: State<TimeCapsuleEntity?>,
    val router: NavController
) : Function0<Unit> {
    override fun invoke() {
        // This throws if the capsule is still null, so it must only run once the capsule is
        // loaded. The route appends the id to the capsule_read/ prefix.
        val route = "capsule_read/${capsule.value!!.id}"
        router.navigateWithFrequency(route) {}
    }
}
