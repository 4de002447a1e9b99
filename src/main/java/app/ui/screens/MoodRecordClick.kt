/*
 * Click handler that forwards the user role, NavController and shared feature state to
 * openFeatureOrPrompt, together with Feature.MOOD and the route name "mood_record".
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.norrano.zltx.model.Feature
import com.norrano.zltx.model.UserRole

class MoodRecordClick(
    private val role: UserRole,
    private val navigator: NavController,
    private val featureState: MutableState<Feature?>
) : () -> Unit {
    override fun invoke() {
        openFeatureOrPrompt(
            role,
            navigator,
            featureState,
            Feature.MOOD,
            "mood_record"
        )
    }
}
