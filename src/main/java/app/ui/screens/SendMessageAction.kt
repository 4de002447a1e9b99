/*
 * Sends a family message as a check-in record whose note holds the text, prefixed with the chosen
 * member's role label or a generic family prefix. It then shows a toast and resets the form.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.viewmodel.KidViewModel

class SendMessageAction(
    private val textState: MutableState<String>,
    private val selectedIdState: State<Long?>,
    private val members: List<KidMemberEntity>,
    private val viewModel: KidViewModel,
    private val context: Context,
    private val selectedMemberState: MutableState<Long?>,
    private val sendingState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Needs non-blank text and a selected id; otherwise nothing is sent and the form is
        // untouched.
        if (textState.value.isNotBlank() && (selectedIdState.value != null)) {
            // The recipient comes from selectedMemberState, not selectedIdState; a null or
            // unmatched id falls back to the generic prefix.
            val selectedMember = members.find { v: KidMemberEntity -> v.id == selectedMemberState.value }
            val kidPrefix = if (selectedMember != null) "💌 @${selectedMember.roleLabel}：" else "💌 给家人："
            val fullContent = "$kidPrefix${textState.value.trim()}"
            // 以打卡记录的形式发送留言
            viewModel.checkIn(0, 0, fullContent, null)
            Toast.makeText(context, "留言已发送！💝", Toast.LENGTH_SHORT).show()
            sendingState.value = false
            textState.value = ""
            selectedMemberState.value = null
        }
    }
}
