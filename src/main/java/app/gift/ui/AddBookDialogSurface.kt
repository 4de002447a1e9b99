/*
 * Renders a padded, rounded card with a date wheel picker above a full-width confirm button. The
 * three int states are shown as the picker's year, month and day. IntStateSetter callbacks write
 * changes back into those states, so the caller's states follow the wheels. The button hands all
 * five states to DateSelectAction, and the surface keeps no state of its own.
 */
package app.gift.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.screens.DateTimeWheelPicker

@Composable
fun AddBookDialogSurface(
    giftCount: MutableIntState,
    receivedCount: MutableIntState,
    pendingCount: MutableIntState,
    mode: MutableState<String>,
    confirming: MutableState<Boolean>,
) {
        Surface(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            shape = RoundedCornerShape(
                16.dp
            ),
            color = MaterialTheme.colorScheme.surface,
        ) {
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each setter is remembered without a key, so it is built once and keeps the state
                // object it first received. Callers must pass the same MutableIntState instances
                // on every recomposition.
                DateTimeWheelPicker(
                    year = giftCount.intValue,
                    month = receivedCount.intValue,
                    day = pendingCount.intValue,
                    onYearChange = remember { IntStateSetter(giftCount) },
                    onMonthChange = remember { IntStateSetter(receivedCount) },
                    onDayChange = remember { IntStateSetter(pendingCount) },
                )
                Spacer(
                    Modifier.height(16.dp)
                )
                Button(
                    onClick = remember {
                        // This is also remembered without a key, so the action keeps the first
                        // five state objects it was given.
                        DateSelectAction(
                            giftCount,
                            receivedCount,
                            pendingCount,
                            mode,
                            confirming
                        )
                    },
                    modifier = Modifier.fillMaxWidth().height(44.dp),
                    shape = RoundedCornerShape(8.dp),
                    content = { Text("确定") },
                )
            }
        }
    }
