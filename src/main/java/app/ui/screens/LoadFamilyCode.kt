/*
 * Copies the current family's code into the dialog's state, then sets the flag that shows the
 * dialog.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidFamilyEntity
import com.norrano.zltx.viewmodel.KidViewModel

private class LoadFamilyCode(
    private val viewModel: KidViewModel,
    private val familyCodeState: MutableState<String>,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        val family: KidFamilyEntity? = viewModel.currentFamily.value
        // If no family is loaded or its code is null, the field gets an empty string.
        val code: String = family?.familyCode ?: ""
        familyCodeState.value = code
        showDialog.value = true
    }
}
