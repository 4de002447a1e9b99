/*
 * Value holder for review statistics keyed by type and subject, with generated equality.
 */
package app.ui.screens

data class StubbornType(
    val type: String,
    val subject: String,
    val avgReviews: Float,      // 平均复习次数
    val total: Int,             // 总事件数
    val pending: Int            // 未完成事件数
)
