/*
 * Click handler that submits the add-task dialog's fields to the view model and then closes the
 * dialog.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.KidViewModel

class CreateTaskAction(private val priority: MutableIntState, private val title: MutableState<String>, private val description: MutableState<String>, private val dueDate: MutableState<String>, private val showAddDialog: MutableState<Boolean>, private val viewModel: KidViewModel) : () -> Unit {
   override fun invoke() {
      // A blank title creates nothing and leaves the dialog open. Only the title is trimmed;
      // description and due date pass through as typed.
      if (this.title.value.isNotBlank()) {
         this.viewModel.createTask(this.title.value.trim(), this.description.value, this.priority.intValue, this.dueDate.value);
         this.showAddDialog.value = false;
      }
   }
}
