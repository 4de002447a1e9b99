/*
 * Runs the callback when playback ends, then releases the player and clears VoiceRecorder.player.
 */
package app.util2

import android.media.MediaPlayer

class PlaybackCompletionListener(
    private val onComplete: () -> Unit,
    private val player: MediaPlayer
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        onComplete()
        player.release()
        VoiceRecorder.player = null
    }
}
