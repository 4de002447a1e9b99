/*
 * Lays out a mood entry row: an outlined text field bound to the caller's string state, a small
 * spacer, and a save button. Each keystroke writes straight into that state, so the caller sees
 * the draft live. The trailing clear icon and the save button both reset the state to empty.
 * Saving first hands the current text to the view model.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.viewmodel.MainViewModel

@Composable
internal fun AnimatedVisibilityScope.MoodInputRowContent(
    inputState: MutableState<String>,
    viewModel: MainViewModel
) {
    // Row receiver scope is what makes Modifier.weight available to the text field below.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 7.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the field all width left after the 4dp spacer and the button, so long
        // drafts shrink the field rather than push the button off screen.
        OutlinedTextField(
            value = inputState.value,
            onValueChange = { inputState.value = it },
            modifier = Modifier.weight(1f),
            textStyle = LocalTextStyle.current.copy(fontSize = 14.sp),
            placeholder = { Text("记录今天的心情") },
            leadingIcon = { Icon(Icons.Filled.Edit, contentDescription = null, modifier = Modifier.size(18.dp)) },
            trailingIcon = {
                if (inputState.value.isNotEmpty()) {
                    IconButton(onClick = { inputState.value = "" }) {
                        Icon(Icons.Filled.Close, contentDescription = null, modifier = Modifier.size(18.dp))
                    }
                }
            },
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = MaterialTheme.colorScheme.primary,
                unfocusedBorderColor = Color(0xFFE0E0E0)
            )
        )
        // Fixed 4dp gap between the field and the save button.
        Spacer(modifier = Modifier.width(4.dp))
        // The current text must be read into addMood before it is cleared, because reversing the
        // two steps would save an empty string. The button is never disabled, so an empty draft
        // also reaches addMood.
        TextButton(
            onClick = {
                viewModel.addMood(inputState.value)
                inputState.value = ""
            },
            content = {
                Icon(Icons.Filled.Favorite, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(modifier = Modifier.width(6.dp))
                Text("保存")
            }
        )
    }
}
