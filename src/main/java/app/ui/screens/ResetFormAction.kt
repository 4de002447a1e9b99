/*
 * Returns a form to its starting state by collapsing it and clearing the keyword and remark
 * fields.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ResetFormAction(
    private val isExpanded: MutableState<Boolean>,
    private val keyword: MutableState<String>,
    private val remark: MutableState<String>
)  : () -> Unit {
    override fun invoke() {
        isExpanded.value = false
        keyword.value = ""
        remark.value = ""
    }
}
