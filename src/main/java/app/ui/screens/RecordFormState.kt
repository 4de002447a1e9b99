package app.ui.screens

/** 排班冲突确认前暂存的表单（备注另存） */
data class RecordFormState(
    val memberId: Long,
    val definitionId: Long,
    val date: String,
    val detail: String?
)
