/*
 * Parses the catch-up check-in form from Compose state and submits it for the chosen date through
 * the view model, then clears the submitting flag.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.MainViewModel
import java.time.LocalDate

/**
 * 补打卡操作
 */
class CatchUpCheckInAction(
    private val viewModel: MainViewModel,
    private val habitId: Long,
    private val minutesState: MutableState<String>,
    private val amountState: MutableState<String>,
    private val rateState: MutableState<String>,
    private val dateState: MutableState<LocalDate>,
    private val noteState: MutableState<String>,
    private val submittingState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Blank or non-numeric text falls back to zero, so "abc" submits 0 minutes rather than
        // failing.
        val minutes = minutesState.value.toIntOrNull() ?: 0
        val amount = amountState.value.toDoubleOrNull() ?: 0.0
        val rate = rateState.value.toDoubleOrNull() ?: 0.0
        val selectedDate = dateState.value

        // Amount is parsed as a Double but passed as an Int cut toward zero, so "2.9" becomes 2.
        viewModel.catchUpCheckIn(habitId, selectedDate, noteState.value, minutes, amount.toInt(), rate)
        submittingState.value = false
    }
}
