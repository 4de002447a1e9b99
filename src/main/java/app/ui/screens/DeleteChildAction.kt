/*
 * Builds a click handler that asks the view model to delete the given child by id, then clears the
 * selection state to null.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.viewmodel.KidViewModel

private fun DeleteChildAction(
    state: MutableState<KidMemberEntity?>,
    viewModel: KidViewModel,
    children: KidMemberEntity
): () -> Unit = { viewModel.deleteChild(children.id); state.value = null }
