/*
 * Builds a callback that deletes the given capsule through the CapsuleViewModel and then pops one
 * entry off the navigation back stack.
 */
package app.ui.screens

import com.norrano.zltx.data.local.TimeCapsuleEntity
import com.norrano.zltx.viewmodel.CapsuleViewModel

import androidx.navigation.NavController

internal fun interface DeleteCapsuleAction : () -> Unit

internal fun deleteCapsuleAction(
    viewModel: CapsuleViewModel,
    capsule: TimeCapsuleEntity,
    navigator: NavController,
): DeleteCapsuleAction = DeleteCapsuleAction {
    viewModel.deleteCapsule(capsule)
    navigator.popBackStack()
}
