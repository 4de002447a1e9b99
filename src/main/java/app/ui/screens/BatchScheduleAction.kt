/*
 * Checks a batch-scheduling form held in Compose state and passes a shift pattern and a date range
 * to the view model. When invoked, it clears the old error, finds the selected pattern, and works
 * out the end date. It builds the end date from the start date and a day count in "days" mode, and
 * otherwise takes the typed end date. A parse failure writes a message to errorState and stops;
 * otherwise results return through GenerateResultCallback.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.ShiftPatternEntity
import com.norrano.zltx.viewmodel.ShiftViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class BatchScheduleAction(
    private val patterns: List<ShiftPatternEntity>,
    private val shiftViewModel: ShiftViewModel,
    private val calendarId: Long,
    private val errorState: MutableState<String?>,
    private val selectedIdState: MutableState<Long?>,
    private val countState: MutableState<String>,
    private val modeState: MutableState<String>,
    private val startDateState: MutableState<String>,
    private val endDateState: MutableState<String>,
    private val includeState: MutableState<Boolean>,
    private val onDone: (Int) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        errorState.value = null
        // If nothing is selected or no pattern has that id, it returns silently and the error
        // stays cleared.
        val pattern = patterns.firstOrNull {
            val id = it.id
            val value = selectedIdState.value
            value != null && id == value
        } ?: return
        // A blank or non-numeric count falls back to 30 days.
        val days = countState.value.toIntOrNull() ?: 30

        val endDate2 = if (modeState.value == "days") {
            try {
                // The range includes the start day, so a count of 30 adds 29 days.
                LocalDate.parse(startDateState.value).plusDays(days - 1L)
                    .format(DateTimeFormatter.ISO_LOCAL_DATE)
            } catch (exception: Exception) {
                errorState.value = "起始日期格式不正确，请使用 YYYY-MM-DD 格式"
                return
            }
        } else {
            endDateState.value
        }
        // In date mode the end date is parsed only to check its format; the raw string is what
        // gets sent on.
        if (modeState.value == "date") {
            try {
                LocalDate.parse(endDateState.value)
            } catch (exception: Exception) {
                errorState.value = "结束日期格式不正确，请使用 YYYY-MM-DD 格式"
                return
            }
        }
        shiftViewModel.batchGenerateFromPattern(
            calendarId,
            pattern,
            startDateState.value,
            endDate2,
            includeState.value,
            GenerateResultCallback(onDone, errorState)
        )
    }
}
