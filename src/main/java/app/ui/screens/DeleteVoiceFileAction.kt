/*
 * Click handler that plays the voice message's stored audio file through VoiceRecorder, using the
 * given context.
 */
package app.ui.screens

import android.content.Context
import app.util2.VoiceRecorder
import com.norrano.zltx.data.local.KidVoiceMessageEntity

class DeleteVoiceFileAction(
    val context: Context,
    val voiceMessage: KidVoiceMessageEntity
) : () -> Unit {
    override fun invoke() {
        VoiceRecorder.playVoice(context, voiceMessage.filePath)
    }
}
