/*
 * Click handler that submits a check-in for one task using the dialog's current points, note and
 * photo, then closes the dialog.
 */
package app.ui.screens

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidTaskEntity
import com.norrano.zltx.viewmodel.KidViewModel

class CheckInAction(val viewModel: KidViewModel, val task: KidTaskEntity, val points: MutableState<Int>, val note: MutableState<String>, val photoUri: MutableState<Uri?>, val dialogOpen: MutableState<Boolean>) :
    () -> Unit {
    override operator fun invoke() {
        // The photo Uri is passed as a string, or as null when no photo was picked.
        viewModel.checkIn(task.id, points.value, note.value, photoUri.value?.toString())
        dialogOpen.value = false
    }
}
