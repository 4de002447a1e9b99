/*
 * Builds a one-line summary from five integer states and two flags and shows it as clickable
 * full-width text. The label uses either LunarCalendar.formatDate on the first three values or
 * those values as plain numbers, optionally followed by a detail part built from the fourth and
 * fifth values. Clicking sets the expanded flag to true.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.util2.LunarCalendar

class ScoreSummaryRow(
    private val valueOne: MutableIntState,
    private val valueTwo: MutableIntState,
    private val valueThree: MutableIntState,
    private val valueFour: MutableIntState,
    private val valueFive: MutableIntState,
    private val useFormat: MutableState<Boolean>,
    private val showDetail: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        scope.run {
            // The keys list every state the builder reads, so a change to any of them rebuilds the
            // label. expandedState is left out because it is only written here.
            val label = remember(
                valueOne.intValue,
                valueTwo.intValue,
                valueThree.intValue,
                valueFour.intValue,
                valueFive.intValue,
                useFormat.value,
                showDetail.value,
            ) {
                buildString {
                    // When useFormat is true, the first three values are passed to
                    // LunarCalendar.formatDate in that order; otherwise each one is appended as
                    // plain decimal text.
                    if (useFormat.value) {
                        append(
                            LunarCalendar.formatDate(
                                valueOne.intValue,
                                valueTwo.intValue,
                                valueThree.intValue,
                            ),
                        )
                    } else {
                        append(valueOne.intValue.toString())
                        append("")
                        append(valueTwo.intValue.toString())
                        append("")
                        append(valueThree.intValue.toString())
                        append("")
                    }
                    // The detail part is added only when showDetail is true, and a space separates
                    // it from the date part.
                    if (showDetail.value) {
                        append(" ")
                        append("".format(valueFour.intValue, valueFive.intValue))
                    }
                }
            }
            Text(
                text = label,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { expandedState.value = true },
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
            )
        }
    }
}
