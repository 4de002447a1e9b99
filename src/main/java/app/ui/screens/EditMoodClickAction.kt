package app.ui.screens

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.MoodRecord
import com.norrano.zltx.ui.screens.EditorActivity
import c.j_2
import e.a_2

internal class EditMoodClickAction(
    private val record: MoodRecord,
    private val context: Context,
    private val launcher: j_2<Intent, a_2>,
    private val recordState: MutableState<MoodRecord>
) : () -> Unit {
    override operator fun invoke() {
        recordState.value = record;
        val initialText = if (record.title.isNotBlank()) {
            "${record.title}\n${record.note}".trim()
        } else record.note;
        val intent = Intent(context, EditorActivity::class.java).apply {
            putExtra("text",initialText);
            launcher.a(this)
        }; return
    }
}
