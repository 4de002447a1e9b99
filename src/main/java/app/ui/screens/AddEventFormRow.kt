/*
 * Draws a full-width row with a text label built from caller-owned integer states and a small
 * outlined box that acts as a button. The label shows only the first three integers. Tapping the
 * box flips two caller-owned flags, and the parent reacts to that change when it recomposes.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun AddEventFormRow(firstValue: MutableIntState, secondValue: MutableIntState, thirdValue: MutableIntState, fourthValue: MutableIntState, fifthValue: MutableIntState, expandedState: MutableState<Boolean>, visibleState: MutableState<Boolean>) {
    // The label joins the first three integers with no separator, so 2, 0 and 5 give "205". The
    // remember keys are only those three values, so a change to the fourth or fifth state alone
    // does not rebuild the text.
    val text = remember(firstValue.intValue, secondValue.intValue, thirdValue.intValue) { "${firstValue.intValue}${secondValue.intValue}${thirdValue.intValue}" + String.format("", fourthValue.intValue, fifthValue.intValue) }
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f gives the label all the width the box leaves free, which keeps the box at the
        // right edge.
        Text(text, fontSize = 16.sp, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface)
        // Clip comes before background and clickable, so the tap ripple stays inside the 6dp
        // rounded shape. A tap sets expandedState to true and then visibleState to false.
        Box(modifier = Modifier.clip(RoundedCornerShape(6.dp)).background(Color.Transparent).border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(6.dp)).clickable { expandedState.value = true; visibleState.value = false }.padding(horizontal = 17.5.dp, vertical = 4.dp), contentAlignment = Alignment.TopStart) {
            Text("", fontSize = 12.sp, color = MaterialTheme.colorScheme.primary)
        }
    }
}
