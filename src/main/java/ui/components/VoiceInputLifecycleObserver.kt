/*
 * Observes a lifecycle and calls stopAndJoin on the recorder when ON_STOP arrives; every other
 * lifecycle event is ignored, so stopping depends on this observer being added to the owner's
 * lifecycle.
 */
package ui.components

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.voice.AudioRecorder

class VoiceInputLifecycleObserver(
    private val voiceInputManager: AudioRecorder,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // Stop voice input once the owner is no longer visible
        if (event == Lifecycle.Event.ON_STOP) {
            voiceInputManager.stopAndJoin()
        }
    }
}
