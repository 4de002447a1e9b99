/*
 * No-argument action that sets the given sheet visibility state to true.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class OpenSheetAction(
    private val sheetVisible: MutableState<Boolean>
) : Function0<Unit> {
    override operator fun invoke() {
        sheetVisible.value = true
    }
}
