/*
 * Holds one mood record from construction and has the view model delete that record when invoked.
 */
package app.ui.screens

import com.norrano.zltx.model.MoodRecord
import com.norrano.zltx.viewmodel.MainViewModel

class DeleteMoodRecordAction(private val viewModel: MainViewModel, private val record: MoodRecord) :
    () -> Unit {
    override fun invoke() {
        viewModel.deleteMoodRecord(record)
    }
}
