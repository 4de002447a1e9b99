package app.util2

import kotlinx.serialization.Serializable

/**
 * 日期详细信息
 */
@Serializable
data class DayDetailInfo(
    val date: String = "",
    val work: Boolean = true,
    val name: String = ""
)
