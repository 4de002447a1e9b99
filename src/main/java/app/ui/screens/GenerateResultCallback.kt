/*
 * On success, passes the number to onSuccess; on failure, writes a fixed error message into
 * errorMessage.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class GenerateResultCallback(
    private val onSuccess: (Int) -> Unit,
    private val errorMessage: MutableState<String?>
) : (Boolean, Int) -> Unit {
    override fun invoke(success: Boolean, v: Int) { if (success) onSuccess(v) else errorMessage.value = "生成失败，请检查日期范围或已存在排班记录（未勾选覆盖）" }
}
