package app.voice

import android.content.Context
import android.media.AudioRecord
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.ByteArrayOutputStream

class AudioRecorder(@ApplicationContext val context: Context) {
    val isRecording: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val recordingState: MutableStateFlow<Boolean> = isRecording

    var audioRecord: AudioRecord? = null
    var recordingThread: Thread? = null
    var pcmBuffer: ByteArrayOutputStream? = null
    var startTimeMillis = 0L

    fun stopAndJoin() {
        // If the loop already stopped itself, this returns at once and pcmBuffer is kept.
        if (!isRecording.value) return
        stopRecording()
        // Waits at most one second; pcmBuffer is cleared even if the thread is still running.
        recordingThread?.join(1000L)
        pcmBuffer = null
    }

    fun stopRecording() {
        isRecording.value = false
        // Separate catches let release run even when stop throws.
        try {
            audioRecord?.stop()
        } catch (e: Exception) {
        }
        try {
            audioRecord?.release()
        } catch (e: Exception) {
        }
        audioRecord = null
    }

    companion object {

        @JvmStatic
        fun writeIntLittleEndian(buffer: ByteArray, offset: Int, value: Int) {
            // E.g. 44100 (0xAC44) becomes 44 AC 00 00.
            buffer[offset] = (value and 0xFF).toByte()
            buffer[offset + 1] = (value shr 8 and 0xFF).toByte()
            buffer[offset + 2] = (value shr 16 and 0xFF).toByte()
            buffer[offset + 3] = (value shr 24 and 0xFF).toByte()
        }

        @JvmStatic
        fun writeShortLittleEndian(buffer: ByteArray, offset: Int, value: Short) {
            buffer[offset] = (value.toInt() and 0xFF).toByte()
            buffer[offset + 1] = (value.toInt() shr 8 and 0xFF).toByte()
        }
    }
}
