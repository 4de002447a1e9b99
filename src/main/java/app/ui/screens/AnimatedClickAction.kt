package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import e4.g_2
import e4.k0_2
import kotlin.jvm.internal.Lambda

/**
 * Carries the animation and flag so the launched block can reset them after the click.
 */
class AnimatedClickAction(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val expanded: MutableState<Boolean>,
    private val onClick: () -> Unit,
    private val scope: k0_2
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // onClick runs first, so its effect is in place before the reset block starts.
        onClick()
        // Starts the block in scope; the two nulls are left to their defaults (mask 3).
        g_2.b(scope, null, null, AnimateFlagReset(animatable, expanded, null), 3)
    }
}
