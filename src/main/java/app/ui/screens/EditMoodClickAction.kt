/*
 * Click handler that starts editing a mood record. It first stores the record in shared state,
 * then opens EditorActivity through the result launcher with the record's text.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.MoodRecord
import com.norrano.zltx.ui.screens.EditorActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

internal class EditMoodClickAction(
    private val record: MoodRecord,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val recordState: MutableState<MoodRecord?>
) : () -> Unit {
    override operator fun invoke() {
        recordState.value = record;
        // A non-blank title goes first with the note on the next line, and the pair is trimmed.
        // For example, title "Day" with an empty note gives "Day". A blank title such as "  "
        // sends the note alone, untrimmed.
        val initialText = if (record.title.isNotBlank()) {
            "${record.title}\n${record.note}".trim()
        } else record.note;
        val intent = Intent(context, EditorActivity::class.java).apply {
            putExtra("text",initialText);
            // The launch happens inside apply, so the intent already carries the "text" extra when
            // it is sent.
            launcher.launch(this)
        }; return
    }
}
