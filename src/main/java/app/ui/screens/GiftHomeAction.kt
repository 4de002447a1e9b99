package app.ui.screens

import androidx.compose.runtime.MutableState

import com.norrano.zltx.model.Feature
import com.norrano.zltx.model.UserRole

import m1.n_2

internal fun interface GiftHomeAction : () -> Unit

internal fun giftHomeAction(
    role: UserRole,
    navigator: n_2,
    featureState: MutableState<Feature?>,
): GiftHomeAction = GiftHomeAction {
    FeatureAccessHelper.openFeatureOrPrompt(
        role = role,
        navigator = navigator,
        prompt = featureState,
        feature = Feature.GIFT,
        targetRoute = "gift_home",
    )
}
