/*
 * Builds a scrollable check-in form for one task: its icon, name and score, a row of three count
 * chips, a photo button, a one-line note field, and cancel and submit buttons. The form keeps no
 * state of its own. The chosen count, photo URI, note text and open flag all live in MutableState
 * objects that the caller owns and passes in. Submitting sends the task id, count, note and photo
 * URI string to KidViewModel.checkIn, then clears the note and photo and sets confirmState to
 * false.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import com.norrano.zltx.data.local.KidTaskEntity
import com.norrano.zltx.viewmodel.KidViewModel

/**
 * As an extension on ColumnScope, this can only be called with a ColumnScope receiver, such as
 * inside a Column's content lambda.
 */
@Composable
private fun ColumnScope.KidTaskSheet(
    task: KidTaskEntity,
    selectedIndex: MutableState<Int>,
    context: Context,
    imageUri: MutableState<Uri?>,
    onPick: ManagedActivityResultLauncher<Uri, Boolean>,
    nameState: MutableState<String>,
    confirmState: MutableState<Boolean>,
    viewModel: KidViewModel
) {
    // verticalScroll lets the form scroll when it is taller than its space, and the 24 dp side
    // padding applies to every child.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(text = task.icon, fontSize = 40.sp)
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = task.name, fontSize = 16.sp, fontWeight = FontWeight(500))
        Text(text = "${task.score}", color = MaterialTheme.colorScheme.primary, fontSize = 14.sp)
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = "", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)

        Spacer(modifier = Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each pair is a count and its label. Tapping a chip stores its count in
            // selectedIndex, and the chip whose count matches is tinted primaryContainer, so with
            // selectedIndex 2 the middle chip is highlighted.
            listOf(1 to "", 2 to "", 3 to "").forEach { (countValue, label) ->
                Surface(
                    modifier = Modifier
                        .size(44.dp)
                        .clickable { selectedIndex.value = countValue },
                    shape = RoundedCornerShape(22.dp),
                    color = if (selectedIndex.value == countValue) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant
                ) { Box(contentAlignment = Alignment.Center) { Text(text = label) } }
            }
        }

        Spacer(modifier = Modifier.height(12.dp))
        // The click handler is a TakePhotoAction built from the context, imageUri and the onPick
        // launcher.
        OutlinedButton(
            onClick = TakePhotoAction(context, imageUri, onPick),
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp)
        ) {
            // The label changes depending on whether a photo URI is held.
            Text(text = if (imageUri.value != null) "" else "")
        }

        Spacer(modifier = Modifier.height(8.dp))
        // Each edit is written to nameState, which the submit button reads.
        OutlinedTextField(
            value = nameState.value,
            onValueChange = { nameState.value = it },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            label = { Text("备注") }
        )

        Spacer(modifier = Modifier.height(20.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Cancel only clears confirmState, so the count, note and photo keep their values.
            TextButton(onClick = { confirmState.value = false }, content = { Text("取消") })
            Spacer(modifier = Modifier.width(8.dp))
            // checkIn reads the current states, so the resets must come after the call.
            // selectedIndex is never reset, so the count carries over to the next check-in.
            Button(onClick = {
                viewModel.checkIn(task.id, selectedIndex.value, nameState.value, imageUri.value?.toString())
                nameState.value = ""
                imageUri.value = null
                confirmState.value = false
            }, content = { Text("提交") })
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}
