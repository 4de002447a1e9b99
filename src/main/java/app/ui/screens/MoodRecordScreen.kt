/*
 * Shows the mood journal. Records from MainViewModel are filtered by a mood chip and, while the
 * search field is open, by text. They are then shown as a two-column grid or as a list grouped by
 * date. Full notes are written and edited in EditorActivity; its result either updates the record
 * held in editing or adds a new record with newMood. Selection mode hides the add button and the
 * quick entry row and shows a bottom action bar, and deletion goes through a confirm dialog.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.model.MoodRecord
import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.norrano.zltx.ui.screens.EditorActivity
import com.norrano.zltx.viewmodel.MainViewModel

/** The moods a record can carry, in the order the mood picker shows them. */
val moodEmojis: List<String> = listOf("😊", "😌", "😐", "😔", "😢", "😡")

/**
 * A plain setter for a Boolean state, usable where a function reference is wanted.
 */
fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** [text] with every case-insensitive occurrence of [query] in bold primary colour. */
fun highlightMatches(text: String, query: String): AnnotatedString = buildAnnotatedString {
    // Walks text from start, appending the plain text up to each hit and then the hit in the
    // style. For example, text "Happy day" with query "DAY" gives "Happy " plain and "day" styled.
    // start then becomes 9, no further hit is found, and the empty tail is appended.
    var start = 0
    while (true) {
        val hit = text.indexOf(query, start, ignoreCase = true)
        // The empty-query check is needed because indexOf with an empty string returns start
        // itself, so start would never advance. With the check, an empty query just appends the
        // whole text unstyled.
        if (hit < 0 || query.isEmpty()) break
        append(text.substring(start, hit))
        pushStyle(SpanStyle(color = Color(0xFF1E88E5), fontWeight = FontWeight.Bold))
        // Appends the text's own characters rather than query, so the original casing is kept.
        append(text.substring(hit, hit + query.length))
        pop()
        start = hit + query.length
    }
    append(text.substring(start))
}

/** Grid card of one record; [highlightQuery] marks search hits, the corner button deletes. */
@Composable
fun MoodNoteGridCard(record: MoodRecord, highlightQuery: String?, onEdit: (() -> Unit)?, onDelete: () -> Unit) {
    Card(
        onClick = { onEdit?.invoke() },
        modifier = Modifier.fillMaxWidth().height(122.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
        Box {
            MoodNoteCardContent(record, highlightQuery ?: "")
            // The delete button is drawn on top of the card, so its taps go to onDelete rather
            // than to the card's onEdit.
            IconButton(onClick = onDelete, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(Icons.Filled.Close, contentDescription = "删除")
            }
        }
    }
}

/**
 * Mood journal (route mood_record): quick entry row, mood filter, list by day or grid (the shell's
 * top bar switches the view mode and opens the search), full notes in EditorActivity, and a
 * selection mode for batch pin and delete.
 */
@Composable
fun moodRecordScreen(navController: NavController, viewModel: MainViewModel) {
    val context = LocalContext.current
    val records by viewModel.moodRecords.collectAsState()
    val viewMode by viewModel.moodJournalViewMode
    val searchExpanded by viewModel.moodSearchExpanded
    val query = remember { mutableStateOf("") }
    val moodFilter = remember { mutableStateOf<String?>(null) }
    val newMood = remember { mutableStateOf(moodEmojis.first()) }
    val editing = remember { mutableStateOf<MoodRecord?>(null) }
    val selectionMode = remember { mutableStateOf(false) }
    val selectedIds = remember { mutableStateOf<Set<Long>>(emptySet()) }
    val confirmDelete = remember { mutableStateOf(false) }
    val input = remember { mutableStateOf("") }

    // The editor returns the whole text: it replaces the note of the record being edited, or
    // becomes a new record with the picked mood.
    val editor = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val text = result.data?.getStringExtra("result")
        // editing is read when the result arrives, so it must still point at the record being
        // edited when the editor returns.
        val record = editing.value
        // Only an OK result with text changes data. A new record is added only when the text is
        // not blank, while an edited record accepts even blank text.
        if (result.resultCode == Activity.RESULT_OK && text != null) {
            // On edit, the whole returned text becomes the note and the title is cleared to an
            // empty string.
            if (record != null) viewModel.updateMoodRecord(record.copy(title = "", note = text))
            else if (text.isNotBlank()) viewModel.addMoodRecord(newMood.value, text)
        }
        // editing is cleared after every result, cancelled or not, so the next launch makes a new
        // record unless editing is set again.
        editing.value = null
    }

    // While the search field is closed the query is ignored, so leftover hidden text never filters
    // or highlights anything.
    val q = if (searchExpanded) query.value.trim() else ""
    // Applies the mood filter first, then a case-insensitive match on note or title; an empty q
    // keeps everything. For example, q "rain" keeps a note "Rainy day".
    val shown = records
        .filter { moodFilter.value == null || it.mood == moodFilter.value }
        .filter { q.isEmpty() || it.note.contains(q, true) || it.title.contains(q, true) }
    // This remembered state is written on each composition. The content builders receive the state
    // rather than q, so they always read the current query.
    val highlight = remember { mutableStateOf("") }
    highlight.value = q

    Scaffold(
        floatingActionButton = {
            if (!selectionMode.value) {
                // editing is cleared before launching, so the result becomes a new record. No
                // initial text is put in the intent.
                FloatingActionButton(onClick = {
                    editing.value = null
                    editor.launch(Intent(context, EditorActivity::class.java))
                }) { Icon(Icons.Filled.Add, contentDescription = "写日记") }
            }
        },
        bottomBar = {
            if (selectionMode.value) {
                Column {
                    AnimatedVisibility(visible = true) { DismissMoodButtonContent(selectionMode, selectedIds).run { Content() } }
                    MoodRecordActionBar(shown, selectedIds, records, viewModel, confirmDelete)
                }
            }
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            if (searchExpanded) {
                OutlinedTextField(
                    value = query.value,
                    onValueChange = { query.value = it },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                    placeholder = { Text("搜索日记") },
                    singleLine = true,
                )
            }
            // The quick entry row hides during selection mode. input is remembered at this level,
            // so its text survives the toggle.
            AnimatedVisibility(visible = !selectionMode.value) { MoodInputRowContent(input, viewModel) }
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                LazyRow(Modifier.weight(1f)) {
                    // A chip tap toggles the filter and always sets the mood for the next new
                    // record. Tapping 😔 twice clears the filter but leaves newMood at 😔.
                    items(moodEmojis) { emoji ->
                        FilterChip(
                            selected = moodFilter.value == emoji,
                            onClick = {
                                moodFilter.value = if (moodFilter.value == emoji) null else emoji
                                newMood.value = emoji
                            },
                            label = { Text(emoji) },
                            modifier = Modifier.padding(end = 4.dp),
                        )
                    }
                }
                if (!selectionMode.value) {
                    TextButton(onClick = { selectionMode.value = true }) { Text("选择") }
                }
            }
            // The empty-list text tells apart having no records from having no search hits. With
            // only a mood filter and no query, the first text is shown.
            if (shown.isEmpty()) {
                emptyPlaceholder(if (q.isEmpty()) "还没有心情日记" else "没有找到相关日记")
            } else if (viewMode == "grid") {
                // Any viewMode other than "grid" falls through to the grouped list below.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    contentPadding = PaddingValues(12.dp),
                    content = MoodGridContent(shown, highlight, context, editor, editing, viewModel),
                )
            } else {
                // groupBy keeps dates in the order they first appear in shown, so group order
                // follows the record order from the flow.
                LazyColumn(
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                    content = MoodListBuilder(
                        shown.groupBy { it.date }, highlight, context, editor, editing, selectionMode, selectedIds,
                    ),
                )
            }
        }
    }

    // confirmDelete is handed to MoodRecordActionBar and to the delete action, and the dialog
    // shows while it is true.
    if (confirmDelete.value) {
        AlertDialog(
            onDismissRequest = { confirmDelete.value = false },
            title = { Text("删除所选日记？") },
            confirmButton = {
                TextButton(onClick = DeleteSelectedMoodsAction(viewModel, selectedIds, confirmDelete, selectionMode)) {
                    Text("删除", color = MaterialTheme.colorScheme.error)
                }
            },
            dismissButton = { TextButton(onClick = { confirmDelete.value = false }) { Text("取消") } },
        )
    }
}

/** One tag chip of a tag row; a click makes it the selected tag. */
@Composable
fun TagItemContent(tag: String, selectedState: MutableState<String>) {
    // A chip is selected when selectedState holds exactly this tag. Tapping a selected chip keeps
    // it selected, because a click only sets the tag.
    FilterChip(
        selected = selectedState.value == tag,
        onClick = { selectedState.value = tag },
        label = { Text(tag) },
        modifier = Modifier.padding(end = 4.dp),
    )
}

/**
 * List card of one record with selection: in selection mode ([isEnabled]) a click or the box
 * toggles it, otherwise a click edits and the button deletes.
 */
@Composable
fun moodNoteCard(
    record: MoodRecord,
    note: String,
    onClick: () -> Unit,
    isSelected: Boolean,
    isEnabled: Boolean,
    onEdit: () -> Unit,
    onRemove: () -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // onCheckedChange ignores the new checked value and calls onClick, so the caller decides
        // the new selection from isSelected.
        if (isEnabled) Checkbox(checked = isSelected, onCheckedChange = { onClick() })
        Box(Modifier.weight(1f)) { MoodNoteCard(if (isEnabled) onClick else onEdit, record, note) }
        if (!isEnabled) {
            IconButton(onClick = onRemove) { Icon(Icons.Filled.Delete, contentDescription = "删除") }
        }
    }
}
