/*
 * Detaches a lifecycle event observer from the given owner when the surrounding Compose effect is
 * disposed or its keys change, ending callbacks to it; the lifecycle is looked up from the owner
 * at dispose time.
 */
package app.ui.screens;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverUnregister implements DisposableEffectResult {

    public final LifecycleObserver observer;
    public final LifecycleOwner owner;

    public LifecycleObserverUnregister(LifecycleOwner lifecycleOwner, LifecycleEventObserver effectLifecycleObserver) {
        this.owner = lifecycleOwner;
        this.observer = effectLifecycleObserver;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        this.owner.getLifecycle().removeObserver(this.observer);
    }
}
