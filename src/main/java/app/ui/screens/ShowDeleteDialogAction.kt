/*
 * Callback that asks the main view model to show its delete dialog for the captured event.
 */
package app.ui.screens

import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel

class ShowDeleteDialogAction(private val event: Event, private val viewModel: MainViewModel) : () -> Unit {
   override fun invoke() {
      this.viewModel.showDeleteDialog(this.event)
   }
}
