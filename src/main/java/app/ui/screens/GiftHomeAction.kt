/*
 * Builds a click callback that delegates to openFeatureOrPrompt with the GIFT feature and the
 * "gift_home" route. It passes along the user role, the navigator and the mutable feature state as
 * the gate state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

import com.norrano.zltx.model.Feature
import com.norrano.zltx.model.UserRole

import androidx.navigation.NavController

internal fun interface GiftHomeAction : () -> Unit

internal fun giftHomeAction(
    role: UserRole,
    navigator: NavController,
    featureState: MutableState<Feature?>,
): GiftHomeAction = GiftHomeAction {
    openFeatureOrPrompt(
        role = role,
        navController = navigator,
        gateState = featureState,
        feature = Feature.GIFT,
        route = "gift_home",
    )
}
