/*
 * Removes a LifecycleResumeObserver from the owner's lifecycle when the Compose effect is
 * disposed; removing an observer that is not registered does nothing, so a second dispose has no
 * effect.
 */
package app.ui.screens;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverRemover implements DisposableEffectResult {

    public final LifecycleObserver observer;

    public final LifecycleOwner owner;

    public LifecycleObserverRemover(LifecycleOwner lifecycleOwner, LifecycleResumeObserver lifecycleResumeObserver) {
        this.owner = lifecycleOwner;
        this.observer = lifecycleResumeObserver;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        this.owner.getLifecycle().removeObserver(this.observer);
    }
}
