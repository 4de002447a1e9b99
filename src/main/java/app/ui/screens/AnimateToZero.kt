/*
 * Suspend lambda that springs a shared Animatable back to 0f with the default spring. It suspends
 * until the value settles, or until another animateTo on the same Animatable cancels it.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope

internal class AnimateToZero(
    private val animatable: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(
            0f,
            spring()
        )
    }
}
