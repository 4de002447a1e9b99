package app.util2

import kotlinx.serialization.Serializable

/**
 * @Description: 返回阴历闰，月值
 */
@Serializable
data class LeapMonthInfo(
    val year: Int = 0,
    val leapMonth: Int? = null, // null 表示无闰月
    val leapMonthCN: String? = null,
    val days: Int = 0
)
