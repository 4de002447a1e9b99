/*
 * Callable that asks openFeatureOrPrompt to open the feature_switches route for the given role,
 * passing the shared feature state as the gate. The feature and route are fixed here, and only the
 * role, navigator and state vary per instance.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Feature
import com.norrano.zltx.model.UserRole
import androidx.navigation.NavController

internal class FeatureSwitchesAction(
    private val role: UserRole,
    private val navigator: NavController,
    private val featureState:MutableState<Feature?>
) : () -> Unit {
    override fun invoke() {
        openFeatureOrPrompt(
            role = role,
            navController = navigator,
            gateState = featureState,
            feature = Feature.FEATURE_SWITCHES,
            route = "feature_switches"
        )
    }
}
