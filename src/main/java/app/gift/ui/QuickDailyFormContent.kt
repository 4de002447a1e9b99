/*
 * Composable form where the user picks a date and time on a wheel picker and confirms with a
 * full-width button. Five caller-owned integer states hold year, month, day, hour and minute; the
 * picker reads them and writes back through remembered setter objects. The button runs a
 * ResetDateTimeAction built from every state passed in, including both text states and the dialog
 * flag.
 */
package app.gift.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.screens.DateTimeWheelPicker

@Composable
internal fun QuickDailyFormContent(
    firstCounter: MutableIntState,
    secondCounter: MutableIntState,
    thirdCounter: MutableIntState,
    fourthCounter: MutableIntState,
    fifthCounter: MutableIntState,
    primaryText: MutableState<String>,
    secondaryText: MutableState<String>,
    dialogVisible: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier.padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Reading intValue here subscribes this composable to each counter, so any write from the
        // picker causes a recomposition with the new value.
        DateTimeWheelPicker(
            year = firstCounter.intValue,
            month = secondCounter.intValue,
            day = thirdCounter.intValue,
            hour = fourthCounter.intValue,
            minute = fifthCounter.intValue,
            onYearChange = remember { IntStateUpdateLambda(firstCounter) },
            onMonthChange = remember { IntStateWriterLambda(secondCounter) },
            onDayChange = remember { IntStateWriterLambda2(thirdCounter) },
            onHourChange = remember { IntStateSetter(fourthCounter) },
            onMinuteChange = remember { IntStateSetter2(fifthCounter) },
        )

        Spacer(modifier = Modifier.height(16.dp))

        Button(
            onClick = remember {
                ResetDateTimeAction(
                    firstCounter,
                    secondCounter,
                    thirdCounter,
                    fourthCounter,
                    fifthCounter,
                    primaryText,
                    secondaryText,
                    dialogVisible,
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            shape = RoundedCornerShape(8.dp)
        ) {
        }
    }
}
