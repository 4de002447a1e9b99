/*
 * Captures microphone audio as 16-bit PCM in memory and returns it as WAV bytes. startRecording
 * opens an AudioRecord and starts a RecordingLoop thread that works through the public
 * audioRecord, pcmBuffer, isRecording and startTimeMillis fields while isRecording stays true.
 * stopRecording clears that flag and releases the device, and can be called from either thread.
 * stopAndGetWav waits for the thread and wraps the buffer in a header, while stopAndJoin discards
 * it.
 */
package app.voice

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.ByteArrayOutputStream

class AudioRecorder(@ApplicationContext val context: Context) {
    val isRecording: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Same flow object as isRecording, so both names always show the same value.
     */
    val recordingState: MutableStateFlow<Boolean> = isRecording

    var audioRecord: AudioRecord? = null
    var recordingThread: Thread? = null
    var pcmBuffer: ByteArrayOutputStream? = null
    var startTimeMillis = 0L

    /**
     * Returns at once when not recording, so a buffer left by a loop that stopped at its limit
     * stays for stopAndGetWav; otherwise it waits up to a second for the loop and drops the audio.
     */
    fun stopAndJoin() {
        if (!isRecording.value) return
        stopRecording()
        recordingThread?.join(1000L)
        pcmBuffer = null
    }

    /** Starts recording 16 kHz mono 16-bit PCM on a background thread; false when the microphone cannot be opened. */
    @SuppressLint("MissingPermission")
    fun startRecording(): Boolean {
        if (isRecording.value) return false
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        // getMinBufferSize reports an unsupported configuration with a negative error code.
        if (bufferSize <= 0) return false
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize)
        // A constructed AudioRecord can still fail to open the microphone; releasing it frees its
        // native resources before reporting failure.
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            record.release()
            return false
        }
        audioRecord = record
        pcmBuffer = ByteArrayOutputStream()
        startTimeMillis = System.currentTimeMillis()
        // Set before the thread starts so the loop's while condition holds on its first check.
        isRecording.value = true
        record.startRecording()
        recordingThread = Thread(RecordingLoop(bufferSize, this)).also { it.start() }
        return true
    }

    /** Stops recording and returns the recorded audio as WAV bytes, or null when nothing was recorded. */
    fun stopAndGetWav(): ByteArray? {
        if (isRecording.value) stopRecording()
        // Lets the loop's last write land before the buffer is copied, waiting at most one second.
        recordingThread?.join(1000L)
        val pcm = pcmBuffer?.toByteArray()
        pcmBuffer = null
        // Null when recording never started, the audio was already taken or discarded, or no
        // samples were read.
        if (pcm == null || pcm.isEmpty()) return null
        // Standard 44-byte PCM WAV header; for one second of audio, 32000 bytes: RIFF size 36 +
        // 32000 = 32036, byte rate 16000 × 2 = 32000, block align 2, data size 32000.
        val header = ByteArray(44)
        "RIFF".toByteArray().copyInto(header, 0)
        writeIntLittleEndian(header, 4, 36 + pcm.size)
        "WAVEfmt ".toByteArray().copyInto(header, 8)
        writeIntLittleEndian(header, 16, 16)
        writeShortLittleEndian(header, 20, 1)
        writeShortLittleEndian(header, 22, 1)
        writeIntLittleEndian(header, 24, SAMPLE_RATE)
        writeIntLittleEndian(header, 28, SAMPLE_RATE * 2)
        writeShortLittleEndian(header, 32, 2)
        writeShortLittleEndian(header, 34, 16)
        "data".toByteArray().copyInto(header, 36)
        writeIntLittleEndian(header, 40, pcm.size)
        return header + pcm
    }

    /**
     * When the loop thread and a caller both call this, audioRecord is already null the second
     * time so the calls are skipped; exceptions from stop or release are ignored.
     */
    fun stopRecording() {
        isRecording.value = false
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
        const val SAMPLE_RATE = 16000

        @JvmStatic
        fun writeIntLittleEndian(buffer: ByteArray, offset: Int, value: Int) {
            // Least significant byte first: 32036 (0x7D24) becomes 0x24, 0x7D, 0x00, 0x00.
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
