package app.ui.screens

import androidx.compose.runtime.MutableState

import com.norrano.zltx.model.Feature
import com.norrano.zltx.model.UserRole

import androidx.navigation.NavController

class GiftHomeAction(
    private val featureState: MutableState<Feature?>,
    private val navigator: NavController,
    private val role: UserRole,
) : () -> Unit {
    override fun invoke() {
        openFeatureOrPrompt(role, navigator, featureState, Feature.GIFT, "gift_home")
    }
}
