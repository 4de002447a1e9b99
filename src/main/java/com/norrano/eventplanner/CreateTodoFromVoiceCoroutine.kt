package com.norrano.eventplanner

import android.content.Context
import android.widget.Toast
import app.util2.LunarCalendar
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.data.remote.VoiceFields
import com.norrano.zltx.data.remote.VoiceRecognizeResponse
import com.norrano.zltx.viewmodel.MainViewModel
import java.time.LocalDate

suspend fun createTodoFromVoiceCoroutine(
    repeatType: Int,
    fields: VoiceFields,
    response: VoiceRecognizeResponse,
    text: String,
    viewModel: MainViewModel,
    context: Context
) {
    try {
        // For repeatType 6 this scans up to 60 days from today for the first date
        // LunarCalendar.isAvailable accepts. If none qualifies, d ends at today plus 60, a date
        // that was not checked. Other types use fields.dueDate, or today in ISO form when it is
        // empty.
        val rawDueDate = if (repeatType == 6) {
            var d = LocalDate.now()
            for (i in 0 until 60) {
                if (LunarCalendar.isAvailable(d)) break
                d = d.plusDays(1)
            }
            d.toString()
        } else fields.dueDate.ifEmpty { LocalDate.now().toString() }
        val rawDueTime = fields.dueTime
        val priority = fields.priority
        // A positive mask from the recognizer wins. Otherwise, for repeatType 2, weekdays are
        // parsed from the raw ASR text. For example, "周一和周三" gives 1 or 4 = 5, and no match leaves
        // 0.
        val daysMask = when {
            repeatType == 2 && fields.repeatDaysMask > 0 -> fields.repeatDaysMask
            repeatType == 2 -> {
                var mask = 0
                // Monday is bit 1 through Sunday as bit 64, and both 日 and 天 map to Sunday.
                val dayMap = mapOf("一" to 1, "二" to 2, "三" to 4, "四" to 8, "五" to 16, "六" to 32, "日" to 64, "天" to 64)
                Regex("周([一二三四五六日天])").findAll(response.asrText).forEach { m ->
                    mask = mask or (dayMap[m.groupValues[1]] ?: 0)
                }
                mask
            }
            else -> 0
        }
        // An empty reminderMinutes string is stored as a null reminderTime.
        val entity = TodoEntity(
            title = text,
            note = fields.note,
            dueDate = rawDueDate,
            dueTime = rawDueTime,
            priority = priority,
            repeatRule = repeatType,
            repeatDaysMask = daysMask,
            repeatOrdinal = fields.repeatOrdinal,
            repeatWeekday = fields.repeatWeekday,
            repeatInterval = fields.repeatInterval,
            isLastDay = fields.isLastDay,
            reminderTime = fields.reminderMinutes.ifEmpty { null },
            isLunar = fields.isLunar
        )
        viewModel.addTodo(entity)
        // Reached only if addTodo returned without throwing; otherwise the catch shows the
        // exception message.
        Toast.makeText(context, "已创建待办：$text", Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
        Toast.makeText(context, "创建待办失败：${e.message}", Toast.LENGTH_SHORT).show()
    }
}
