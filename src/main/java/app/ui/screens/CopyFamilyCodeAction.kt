/*
 * Copies the current family's code to the clipboard as plain text, then shows a short confirmation
 * toast.
 */
package app.ui.screens

import android.content.Context
import com.norrano.zltx.viewmodel.KidViewModel

class CopyFamilyCodeAction(
    val viewModel: KidViewModel,
    val context: Context
) : () -> Unit {
    override fun invoke(
    ) {
        val clipboard = context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        // Without a current family or code, an empty string is copied, and the toast still shows.
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("家庭绑定码", viewModel.currentFamily.value?.familyCode.orEmpty()))
        android.widget.Toast.makeText(context, "已复制绑定码", android.widget.Toast.LENGTH_SHORT).show()
    }
}
