/*
 * Clears the mood entry form: it drops the selected record, empties both text fields, hides the
 * editor and marks the next entry as new.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.MoodRecord

class ResetFormAction2(
    private val moodState: MutableState<MoodRecord?>,
    private val noteState: MutableState<String>,
    private val textState: MutableState<String>,
    private val showEditor: MutableState<Boolean>,
    private val isNew: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        moodState.value = null
        noteState.value = ""
        textState.value = ""
        showEditor.value = false
        isNew.value = true
    }
}
