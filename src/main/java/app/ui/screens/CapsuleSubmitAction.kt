/*
 * Submits two time values and two texts through onSubmit, reading each state only when invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * 表单提交处理函数
 * 
 * 用途：两个时间值都已设置（非 0）时提交，空白的第一个文本转为 null
 */
class CapsuleSubmitAction(
    val onSubmit: (Long, Long, String?, String) -> Unit,
    val startMillisState: MutableState<Long>,
    val endMillisState: MutableState<Long>,
    val titleState: MutableState<String>,
    val noteState: MutableState<String>
) : Function0<Unit> {
    
    override fun invoke() {
        val openAt = startMillisState.value
        // Zero means unset; if either time is zero, nothing is submitted.
        if (openAt == 0L) return
        val closeAt = endMillisState.value
        if (closeAt == 0L) return
        // A blank title becomes null; the note passes as is.
        onSubmit(
            openAt,
            closeAt,
            titleState.value.ifBlank { null },
            noteState.value
        )
    }
}
