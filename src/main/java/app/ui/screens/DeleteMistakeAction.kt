/*
 * Deletes one mistake record by passing its id to the view model's deleteMistake when invoked as a
 * no-argument callback.
 */
package app.ui.screens

import com.norrano.zltx.data.local.KidMistakeEntity
import com.norrano.zltx.viewmodel.KidViewModel

class DeleteMistakeAction(
    private val viewModel: KidViewModel,
    private val mistake: KidMistakeEntity,
) : Function0<Unit> {
    override fun invoke() {
        val id = mistake.id
        viewModel.deleteMistake(id)
    }
}
