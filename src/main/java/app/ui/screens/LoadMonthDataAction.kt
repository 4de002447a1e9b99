/*
 * Parses the date text, then stores its lunar date and the solar terms for that date's year into
 * two states.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.util2.ChineseDays
import app.util2.LunarDateInfo
import app.util2.SolarTermInfo
import java.time.LocalDate

class LoadMonthDataAction(
    private val dateText: MutableState<String>,
    private val selectedMonthState: MutableState<LunarDateInfo?>,
    private val daysState: MutableState<List<SolarTermInfo>>,
) : () -> Unit {
    override fun invoke() {
        // LocalDate.parse accepts ISO yyyy-MM-dd text. Any other text throws
        // DateTimeParseException before either state is touched.
        val date = LocalDate.parse(dateText.value)
        val chineseDays = ChineseDays
        val lunarDate = chineseDays.getLunarDate(date)
        selectedMonthState.value = lunarDate
        // The terms cover the whole year of the date, not only its month.
        val list = chineseDays.getSolarTerms(date.year)
        daysState.value = list
    }
}
