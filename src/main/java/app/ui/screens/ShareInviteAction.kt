/*
 * Builds a promotional invite message and hands it to the Android share sheet as plain text. The
 * download lines are added only when the URL is non-empty. The invite code line is always added,
 * with the VIP-reward wording only when rewards are enabled.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
import com.norrano.zltx.viewmodel.MainViewModel

class ShareInviteAction(private val context: Context, private val inviteInfo: MainViewModel.InviteInfo) : () -> Unit {
    override fun invoke() {
                        val shareText = buildString {
                            append("📅 你是不是也有这样的时刻——\n")
                            append("想倒计时一个重要日子\n")
                            append("想养成一个好习惯\n")
                            append("想提醒自己别忘了待办的事\n\n")
                            append("「自提醒」就是为这些而生的\n")
                            append("功能丰富 + 高度自定义，你想要的样子它都有\n")
                            if (inviteInfo.downloadUrl.isNotEmpty()) {
                                append("\n👇 免费下载")
                                append("\n📥 ${inviteInfo.downloadUrl}")
                            }
                            if (inviteInfo.rewardEnabled) {
                                append("\n🔑 邀请码：${inviteInfo.inviteCode}（注册填写，双方得VIP）")
                            } else {
                                append("\n🔑 邀请码：${inviteInfo.inviteCode}")
                            }
                        }
                        // ACTION_SEND with type text/plain and EXTRA_TEXT lets any app that
                        // accepts shared text receive the message.
                        val intent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, shareText)
                        }
                        // createChooser shows the app picker every time instead of going straight
                        // to a saved default.
                        context.startActivity(Intent.createChooser(intent, "分享邀请"))
    }
}
