/*
 * Returns a confirm callback that turns the entered date into age results stored in the given
 * states. In solar mode it reads solarInput, then clears the lunar result and the leap flag. In
 * lunar mode it sets the leap flag and fills each result from the lunar date.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.util2.ChineseDays
import java.time.LocalDate

fun DatePickerConfirm2(
    isLunar: MutableState<Boolean>,
    solarInput: MutableState<String>,
    solarDate: MutableState<AgeResult?>,
    lunarDate: MutableState<AgeResult?>,
    leapFlag: MutableState<Boolean>,
    lunarInput: MutableState<String>
): () -> Unit = {
    LocalDate.now()
    if (!isLunar.value) {
        // LocalDate.parse needs ISO form such as 2024-03-05 and throws on anything else.
        val d = LocalDate.parse(solarInput.value)
        solarDate.value = calculateAge("", d)
        lunarDate.value = null
        leapFlag.value = false
    } else {
        val parts = parseDateParts(lunarInput.value)
        // Lunar input that cannot be parsed leaves every state unchanged.
        if (parts != null) {
            val (y, m, d) = parts
            leapFlag.value = ChineseDays.isLeapMonth(y, m)
            // Regular and leap-month solar dates for the entered lunar date
            val (s, l) = ChineseDays.getSolarDateFromLunar(y, m, d)
            // Each result changes only when its conversion is non-null, so a missing one keeps its
            // previous value; labels read like 2023年2月10日.
            if (s != null) solarDate.value = calculateAge("${y}年${m}月${d}日", s)
            if (l != null) lunarDate.value = calculateAge("${y}年闰${m}月${d}日", l)
        }
    }
}
