/*
 * Handles a pending profile update result. Success refreshes the profile and shows "修改成功". Failure
 * shows accountError, or "修改失败" when that text is empty. A null result does nothing. Resetting the
 * result to null afterwards stops a later run from toasting again.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import com.norrano.zltx.viewmodel.AuthViewModel
import com.norrano.zltx.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 个人资料更新结果副作用: 提示结果后清空结果.
 */
class ProfileUpdateEffect(
    private val authViewModel: AuthViewModel,
    private val mainViewModel: MainViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        authViewModel.updateProfileResult?.let { success ->
            if (success) {
                mainViewModel.refreshProfile()
                Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show()
            } else {
                val msg = authViewModel.accountError
                Toast.makeText(context, msg.ifEmpty { "修改失败" }, Toast.LENGTH_SHORT).show()
            }
            authViewModel.updateProfileResult = null
        }
    }
}
