/*
 * Factory whose shared instance creates a fresh string state holding today's date.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate

/**
 * 创建以今天日期字符串为初始值的状态。
 */
private class TodayDateState : () -> MutableState<String> {
    companion object {
        val instance = TodayDateState()
    }

    override fun invoke(): MutableState<String> {
        // Uses the default zone's current date, formatted as ISO-8601 text.
        return mutableStateOf(LocalDate.now().toString())
    }
}
