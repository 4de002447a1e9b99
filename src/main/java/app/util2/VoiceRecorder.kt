/*
 * Records short microphone clips into the app-private kid_voices folder and plays audio files
 * back, keeping at most one MediaPlayer in the shared player field. playVoice stops and releases
 * the previous player before it builds a new one. The completion listener releases the finished
 * player and clears the field only if that player is still the current one. startRecording writes
 * a timestamp-named mp4 file and stores both the recorder and outputPath on this object.
 */
package app.util2

import android.media.MediaRecorder
import java.io.File

object VoiceRecorder {
    /**
     * 统计本地语音文件数量
     *
     * @param context 上下文
     */
    fun countVoices(context: android.content.Context): Int {
        val voiceDir = File(context.filesDir, "kid_voices")
        if (!voiceDir.exists()) voiceDir.mkdirs()
        // listFiles returns null when the folder cannot be read, and that case counts as 0.
        return voiceDir.listFiles()
            ?.filter { it.extension in listOf("mp4", "3gp", "mp3") }
            ?.sortedWith(compareBy { it.name })
            ?.size ?: 0
    }

    /**
     * 播放语音
     *
     * @param context 上下文
     * @param filePath 音频文件路径
     */
    fun playVoice(context: android.content.Context, filePath: String) {
        val onComplete = NoOpCallback
        try {
            player?.apply {
                if (isPlaying) {
                    stop()
                }
                release()
            }
            player = null
        } catch (_: Exception) {
            // 忽略释放失败，准备新的播放器实例。
            player = null
        }

        val newPlayer = android.media.MediaPlayer()
        try {
            newPlayer.setDataSource(filePath)
            newPlayer.setOnCompletionListener(
                android.media.MediaPlayer.OnCompletionListener {
                    // 播放结束后释放 MediaPlayer，避免资源泄漏
                    it.release()
                    // This identity check stops a late completion from an older player from
                    // clearing a newer one.
                    if (player == it) {
                        player = null
                    }
                    onComplete()
                }
            )
            // Prepares synchronously, so the call blocks until the file is ready to play.
            newPlayer.prepare()
            newPlayer.start()
        } catch (_: Exception) {
            // 如果播放失败，也确保释放资源。
            newPlayer.release()
            player = null
            onComplete()
            return
        }
        // The field is assigned only after start succeeds, so a failed attempt leaves player null.
        player = newPlayer
    }

    /**
     * 开始录音
     *
     * @param context 上下文
     * @return Boolean 是否成功开始录音
     */
    fun startRecording(context: android.content.Context): Boolean {
        val voiceDir = File(context.filesDir, "kid_voices")
        if (!voiceDir.exists()) {
            voiceDir.mkdirs()
        }
        // Han characters count as letters, so the text stays as it is, and the name looks like
        // <millis>_家人.mp4.
        val safeText = "家人".filter { it.isLetterOrDigit() }
        val timestamp = System.currentTimeMillis()
        val fileName = "${timestamp}_${safeText.take(10)}.mp4"
        val file = File(voiceDir, fileName)
        // This is set before the recorder is built, so it still points at the new path even when
        // recording fails.
        outputPath = file.absolutePath

        // Captured inside apply, so that a failure in any setter, prepare or start can still
        // release the recorder.
        var created: MediaRecorder? = null
        return try {
            val mediaRecorder = MediaRecorder().apply {
                created = this
                // MediaRecorder needs the source, then the format, then the encoder, all before
                // prepare. Reordering these calls makes the recorder throw.
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioSamplingRate(44100)
                setAudioEncodingBitRate(128000)
                setOutputFile(outputPath)
                setMaxDuration(30000) // 最大录音时长30秒
                prepare()
                start()
            }
            // Stored only on success; on failure the recorder is released and false is returned.
            recorder = mediaRecorder
            true
        } catch (_: Exception) {
            created?.release()
            false
        }
    }

    var recorder: MediaRecorder? = null
    var player: android.media.MediaPlayer? = null
    var outputPath: String? = null
}
