/*
 * A serializable date pair under a fixed serial name, with an optional leap-month date.
 */
package app.util2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norrano.zltx.util.SolarDateInfo")
data class SolarDateInfo(
    val date: String = "",           // 带年份的日期
    val leapMonthDate: String? = null // 闰月正确节点日期
)
