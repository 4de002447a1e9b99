/*
 * Click handler for the shift feature. It delegates to openFeatureOrPrompt with the user's role,
 * the navigator, the feature state, Feature.SHIFT and the shift_home route.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Feature
import com.norrano.zltx.model.UserRole
import androidx.navigation.NavController

class ShiftFeatureClick(
    private val featureState: MutableState<Feature?>,
    private val navigator: NavController,
    private val userRole: UserRole
): () -> Unit {
    override fun invoke(
    ) {
        openFeatureOrPrompt(
            userRole,
            navigator,
            featureState,
            Feature.SHIFT,
            "shift_home"
        )
    }

}
