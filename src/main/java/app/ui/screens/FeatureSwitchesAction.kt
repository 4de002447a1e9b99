package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Feature
import com.norrano.zltx.model.UserRole
import m1.n_2

/**
 * Implements () -> Unit so an instance can be passed directly as an onClick handler.
 */
internal class FeatureSwitchesAction(
    private val role: UserRole,
    private val navigator: n_2,
    private val featureState:MutableState<Feature?>
) : () -> Unit {
    override fun invoke() {
        // The role and featureState are handed over unchanged; the helper decides whether to open
        // the feature or prompt.
        FeatureAccessHelper.openFeatureOrPrompt(
            role = role,
            navigator = navigator,
            targetFeature = featureState,
            feature = Feature.FEATURE_SWITCHES,
            sourceScreen = "feature_switches"
        )
    }
}
