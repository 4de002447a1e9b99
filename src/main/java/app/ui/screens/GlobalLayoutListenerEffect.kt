/*
 * Serves as a DisposableEffect body. It registers a KeyboardVisibilityListener that writes into
 * visibleState on the view's tree observer, then returns a disposer built from the same view and
 * listener.
 */
package app.ui.screens

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class GlobalLayoutListenerEffect(private val view: View, private val visibleState: MutableState<Boolean>) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val listener = KeyboardVisibilityListener(view, visibleState)
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // The disposer gets the exact listener instance that was added, because ViewTreeObserver
        // removes a listener only by that identity.
        return GlobalLayoutListenerDisposer(view, listener)
    }
}
