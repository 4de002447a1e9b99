/*
 * Stores a picked LocalDate into the text state, replacing any previous text, in the ISO
 * yyyy-MM-dd form from LocalDate.toString.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import java.time.LocalDate

/**
 * 日期选择处理器
 * 
 * 用途：处理日期选择，将所选日期写入状态
 */
class DateSelectedHandler2(
    val dateTextState: MutableState<String>
) : (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) {
        dateTextState.value = date.toString()  // 将日期转换为字符串格式
    }
}
