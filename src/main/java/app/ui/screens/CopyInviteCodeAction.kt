/*
 * Returns a handler that copies the invite code to the system clipboard as plain text under the
 * label 邀请码.
 */
package app.ui.screens

import android.content.ClipData
import android.content.ClipboardManager
import com.norrano.zltx.viewmodel.MainViewModel

internal fun CopyInviteCodeAction(
    clipboard: ClipboardManager,
    info: MainViewModel.InviteInfo
): () -> Unit = {
    val content = ClipData.newPlainText("邀请码", info.inviteCode)
    clipboard.setPrimaryClip(content)
}
