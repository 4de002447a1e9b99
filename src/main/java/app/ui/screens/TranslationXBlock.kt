/*
 * Layer block that copies the Animatable's current value into translationX; reading value inside
 * the layer lets each animation frame move the content without recomposition.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

private class TranslationXBlock(private val offsetX: Animatable<Float, AnimationVector1D>) :
    (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.translationX = offsetX.value
    }
}
