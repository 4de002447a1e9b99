/*
 * Callback that asks the view model to delete one voice message, passing both its id and its file
 * path.
 */
package app.ui.screens

import com.norrano.zltx.data.local.KidVoiceMessageEntity
import com.norrano.zltx.viewmodel.KidViewModel

/**
 * 删除语音条目回调。
 */
private class DeleteVoiceMessageAction(
    private val viewModel: KidViewModel,
    private val message: KidVoiceMessageEntity
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteVoiceMessage(message.id, message.filePath)
    }
}
