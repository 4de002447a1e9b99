/*
 * Holds what a Compose DisposableEffect must undo when it leaves composition: dispose detaches the
 * stored observer from the owner's lifecycle, then calls stopAndJoin on the recorder.
 */
package ui.components;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import app.voice.AudioRecorder;

public final class LifecycleObserverEffect implements DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleObserver observer;
    public final AudioRecorder cleanup;

    public LifecycleObserverEffect(LifecycleOwner lifecycleOwner, VoiceInputLifecycleObserver observer, AudioRecorder cleanup) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
        this.cleanup = cleanup;
    }

    @Override
    public final void dispose() {
        // The observer is detached before the recorder is stopped, so stopping the recorder is the
        // last step of disposal.
        lifecycleOwner.getLifecycle().removeObserver(observer);
        cleanup.stopAndJoin();
    }
}
