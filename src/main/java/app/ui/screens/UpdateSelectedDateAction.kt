/*
 * Computes the date a given number of days before or after a base date. It reads the offset text,
 * direction flag and ISO base date from shared states. It then publishes that date's weekday,
 * lunar text and zodiac into dateInfo.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

import kotlin.jvm.internal.Lambda

import app.util2.ChineseDays

internal class UpdateSelectedDateAction(
    val offsetText: MutableState<String>,
    val isForward: MutableState<Boolean>,
    private val baseDate: MutableState<String>,
    private val dateInfo: MutableState<DateOffsetResult?>,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Blank or non-numeric text counts as 0; e.g. "10" with isForward false moves 10 days
        // back.
        val n = offsetText.value.toIntOrNull() ?: 0
        val amount = if (isForward.value) n.toLong() else -n.toLong()
        // baseDate must be ISO yyyy-MM-dd, or parse throws.
        val targetDate = LocalDate.parse(baseDate.value).plusDays(amount)
        val lunarDate = ChineseDays.getLunarDate(targetDate)
        val dayOfWeek = targetDate.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.CHINA)
        // When no lunar date is returned, the lunar and zodiac text are both left blank.
        val lunarDateStr = lunarDate?.let {
            it.lunarYearCN + "" + it.lunarMonCN + it.lunarDayCN
        } ?: ""
        val zodiac = lunarDate?.zodiac ?: ""
        dateInfo.value = DateOffsetResult(
            weekday = dayOfWeek,
            lunar = lunarDateStr,
            zodiac = zodiac,
            targetDate = targetDate,
        )
    }
}
