package app.ui.screens

import com.norrano.zltx.data.local.TimeCapsuleEntity
import com.norrano.zltx.viewmodel.CapsuleViewModel

import m1.n_2

internal fun interface DeleteCapsuleAction : () -> Unit

internal fun deleteCapsuleAction(
    viewModel: CapsuleViewModel,
    capsule: TimeCapsuleEntity,
    navigator: n_2,
): DeleteCapsuleAction = DeleteCapsuleAction {
    viewModel.deleteCapsule(capsule)
    navigator.p()
}
