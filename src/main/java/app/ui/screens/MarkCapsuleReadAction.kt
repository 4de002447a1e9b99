package app.ui.screens

import androidx.compose.runtime.State
import app.util2.RouteNavigator
import com.norrano.zltx.data.local.TimeCapsuleEntity
import m1.n_2
import routes.RouteBuilder

/**
 * 胶囊阅读跳转操作
 * 
 * 用于跳转到当前胶囊的阅读页面
 */
class MarkCapsuleReadAction(
    val capsule: State<TimeCapsuleEntity?>,
    val router: n_2
) : Function0<Unit> {
    override fun invoke() {
        // This throws if the capsule is still null, so it must only run once the capsule is
        // loaded. RouteBuilder combines the id with the capsule_read/ prefix.
        val route = RouteBuilder.build("capsule_read/", capsule.value!!.id)
        RouteNavigator.navigate(router, route)
    }
}
