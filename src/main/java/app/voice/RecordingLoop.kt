/*
 * Runs on the thread AudioRecorder starts, copying samples from its AudioRecord into its PCM
 * buffer until recording is cleared, a read fails, or a size or time limit is hit, then releases
 * the device itself.
 */
package app.voice

class RecordingLoop(val bufferSize: Int, val recorder: AudioRecorder) : Runnable {

    override fun run() {
        // bufferSize counts bytes, and each 16-bit sample takes two.
        val buffer = ShortArray(bufferSize / 2)
        while (recorder.isRecording.value) {
            // Gives -1 once stopRecording has nulled audioRecord, ending the loop the same way a
            // read error does.
            val readResult = recorder.audioRecord?.read(buffer, 0, buffer.size) ?: -1
            if (readResult < 0) break
            if (readResult > 0) {
                // 16-bit samples as little-endian bytes
                val byteArray = ByteArray(readResult * 2)
                for (i in 0 until readResult) {
                    val sample = buffer[i].toInt()
                    byteArray[i * 2] = (sample and 0xFF).toByte()
                    byteArray[i * 2 + 1] = (sample shr 8 and 0xFF).toByte()
                }
                recorder.pcmBuffer?.write(byteArray)
            }
            // Stop once the PCM data nears 2 MB or after one minute.
            val pcmSize = recorder.pcmBuffer?.size() ?: 0
            val elapsed = System.currentTimeMillis() - recorder.startTimeMillis
            if (pcmSize > 2097108 || elapsed > 60000L) break
        }
        recorder.stopRecording()
    }
}
