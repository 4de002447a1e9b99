/*
 * Compose effect cleanup that unregisters a global layout listener from a view on dispose; it must
 * be the same instance that was added, or removal does nothing.
 */
package app.ui.screens;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.DisposableEffectResult;

public final class GlobalLayoutListenerDisposer implements DisposableEffectResult {

    public final ViewTreeObserver.OnGlobalLayoutListener listener;
    public final View view;

    public GlobalLayoutListenerDisposer(View view, ViewTreeObserver.OnGlobalLayoutListener keyboardVisibilityListener) {
        this.view = view;
        this.listener = keyboardVisibilityListener;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        // The observer is fetched now rather than stored, because a view's ViewTreeObserver can be
        // replaced once the view attaches to a window.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this.listener);
    }
}
