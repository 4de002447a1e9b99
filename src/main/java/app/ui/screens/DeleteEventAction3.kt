/*
 * Click action that passes event to model.showDeleteDialog each time it is invoked.
 */
package app.ui.screens

import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel

class DeleteEventAction3(
    val event: Event,
    val model: MainViewModel
) : () -> Unit {
    override operator fun invoke() {
        model.showDeleteDialog(event)
    }
}
