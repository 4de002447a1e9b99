/*
 * Toggles voice recording on each press, choosing the branch from the recording state. When idle,
 * it starts VoiceRecorder if the microphone permission is held, and otherwise launches the
 * permission request. When recording, it stops and releases the shared recorder and reads the clip
 * length with MediaPlayer. It then saves the clip through the view model under the current family
 * and its first admin member, and stores VoiceRecorder.countVoices into recordSeconds.
 */
package app.ui.screens

import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.util2.VoiceRecorder
import androidx.activity.compose.ManagedActivityResultLauncher
import com.norrano.zltx.viewmodel.KidViewModel

class VoiceRecordToggle(private val context: Context, private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>, private val viewModel: KidViewModel, private val recording: MutableState<Boolean>, private val recordSeconds: MutableIntState) : () -> Unit {
   override fun invoke() {
      if (!this.recording.value) {
         // Start recording when permitted, otherwise ask for the microphone permission
         if (this.context.checkSelfPermission("android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            // A failed start leaves the flag false, so the next press tries again.
            if (VoiceRecorder.startRecording(this.context)) {
               this.recording.value = true
            }
         } else {
            this.permissionLauncher.launch("android.permission.RECORD_AUDIO")
         }
      } else {
         val path: String? = try {
            val recorder = VoiceRecorder.recorder
            if (recorder != null) {
               recorder.stop()
               recorder.release()
            }
            VoiceRecorder.recorder = null
            VoiceRecorder.outputPath
         } catch (e: Exception) {
            val recorder = VoiceRecorder.recorder
            if (recorder != null) {
               recorder.release()
            }
            VoiceRecorder.recorder = null
            null
         }

         // The flag is cleared after every stop attempt, whether or not it succeeded.
         this.recording.value = false
         if (path != null) {
            // Duration of the recorded clip in whole seconds, 0 if it cannot be read
            val player = MediaPlayer()
            val duration: Int = try {
               player.setDataSource(path)
               player.prepare()
               // The division truncates to whole seconds: a 2,900 ms clip gives 2.
               val seconds = player.duration / 1000
               player.release()
               seconds
            } catch (e: Exception) {
               player.release()
               0
            }

            val family = this.viewModel.currentFamily.value
            val admin = this.viewModel.members.value.firstOrNull { it.isAdmin }
            // Without a current family or an admin member, no message is saved.
            if (family != null && admin != null) {
               this.viewModel.saveVoiceMessage(family.id, admin.id, path, duration)
            }
         }

         this.recordSeconds.intValue = VoiceRecorder.countVoices(this.context)
      }
   }
}
