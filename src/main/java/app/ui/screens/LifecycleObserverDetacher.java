/*
 * Compose effect cleanup that removes a lifecycle event observer from its owner's lifecycle on
 * dispose, so it stops receiving events and the lifecycle no longer holds it after the composable
 * leaves.
 */
package app.ui.screens;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.LifecycleEventObserver;

public final class LifecycleObserverDetacher implements DisposableEffectResult {

    public final LifecycleObserver observer;
    public final LifecycleOwner owner;

    public LifecycleObserverDetacher(LifecycleOwner lifecycleOwner, LifecycleEventObserver callbackObserver) {
        this.owner = lifecycleOwner;
        this.observer = callbackObserver;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        this.owner.getLifecycle().removeObserver(this.observer);
    }
}
