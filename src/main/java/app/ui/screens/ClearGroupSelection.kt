/*
 * Returns a callback that clears the group selection by setting its state to null.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.GroupWithInfo

fun ClearGroupSelection(selectedGroup: MutableState<GroupWithInfo?>): () -> Unit = {
    selectedGroup.value = null
}
