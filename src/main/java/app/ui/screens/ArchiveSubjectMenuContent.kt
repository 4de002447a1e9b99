/*
 * Builds the entries of a subject dropdown from the archived mistakes held in a Compose state.
 * Choosing an entry writes its text into the shared selected-subject state and closes the menu by
 * clearing the expanded flag.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.norrano.zltx.data.local.KidMistakeEntity

class ArchiveSubjectMenuContent(private val mistakes: State<List<KidMistakeEntity>>, private val selectedSubject: MutableState<String>, private val expanded: MutableState<Boolean>) {
   @Composable
   operator fun ColumnScope.invoke() {
      // "全部科目" first, then every distinct subject of the archived mistakes
      val subjects = listOf("全部科目") + this@ArchiveSubjectMenuContent.mistakes.value.map { it.subject }.distinct()

      for (subject in subjects) {
         // remember keyed on the subject keeps one click lambda per entry across recompositions,
         // and a newly appearing subject gets a fresh one.
         val select = remember(subject) { { selectedSubject.value = subject; expanded.value = false } }
         DropdownMenuItem(text = { Text(subject) }, onClick = select)
      }
   }
}
