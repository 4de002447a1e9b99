/*
 * Serves as a no-argument click handler that passes the KID_HABIT feature, the kid_home route and
 * the caller's role, nav controller and selected-feature state to openFeatureOrPrompt.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.norrano.zltx.model.Feature
import com.norrano.zltx.model.UserRole

/**
 * 点击"宝贝习惯"入口：按用户角色处理 KID_HABIT 功能，目标路由为 kid_home。
 */
class KidHabitClickAction(
    val selectedFeature: MutableState<Feature?>,
    val navController: NavController,
    val userRole: UserRole
) : () -> Unit {
    override fun invoke() {
        val featureType = Feature.KID_HABIT
        // The feature and route are fixed here, so instances differ only in the values given to
        // the constructor.
        openFeatureOrPrompt(
            role = userRole,
            navController = navController,
            gateState = selectedFeature,
            feature = featureType,
            route = "kid_home"
        )
    }
}
