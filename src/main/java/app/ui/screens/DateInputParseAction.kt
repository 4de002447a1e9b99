/*
 * Parses the text in dateInput into year, month and day when invoked, then either sets a parse
 * error or stores the ChineseDays leap-month flag and solar date range and clears the error.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.util2.ChineseDays
import java.time.LocalDate

internal class DateInputParseAction(
    private val dateInput: MutableState<String>,
    private val parseError: MutableState<String?>,
    private val isIntercalary: MutableState<Boolean>,
    private val solarRange: MutableState<Pair<LocalDate?, LocalDate?>?>
) : () -> kotlin.Unit {
    override operator fun invoke() {
        val res = parseDateParts(dateInput.value)
        if (res == null) {
            // On failure only the error changes, so isIntercalary and solarRange keep their
            // earlier values.
            parseError.value = "无法识别日期格式，请使用 年.月.日 或 年月日"
        } else {
            val (y, m, d) = res
            isIntercalary.value = ChineseDays.isLeapMonth(y, m)
            solarRange.value = ChineseDays.getSolarDateFromLunar(y, m, d)
            parseError.value = null
        }
    }
}
