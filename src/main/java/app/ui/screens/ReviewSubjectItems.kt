/*
 * Draws one clickable card per subject for a lazy list, choosing the subject by its position among
 * the map's entries. Each card previews up to three mistakes joined by " · " and is tinted by
 * whether any mistake is recent.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norrano.zltx.data.local.KidMistakeEntity

class ReviewSubjectItems(val mistakesBySubject: Map<String, List<KidMistakeEntity>>, val onSubjectClick: (String) -> Unit, val sinceTime: Long, val subjectNames: Map<String, String>) {
    @Composable
    operator fun invoke(LazyItemScope: LazyItemScope, index: Int) {
        // Entries are copied to a new list on every call, so index must be below the map's size
        // and follows the map's iteration order.
        val (subjectId, mistakes) = mistakesBySubject.entries.toList()[index]
        val topics = mistakes.take(3).joinToString(" · ", transform = { it.content })
        val hasRecent = mistakes.any { it.createdAt >= sinceTime }
        // The card is white if any mistake was created at or after sinceTime, else a light tint.
        // The last argument is true only when no unmastered mistake has a reviewCount above zero.
        Card(modifier = Modifier.fillMaxWidth().clickable(onClick = SubmitSentenceAction(onSubjectClick, subjectId)), shape = RoundedCornerShape(10.dp), colors = CardDefaults.cardColors(containerColor = if (hasRecent) Color.White else Color(0xFFFFF6F0)), content = { ReviewSubjectItem(subjectNames, subjectId, mistakes, topics, mistakes.none { it.reviewStatus != "mastered" && it.reviewCount > 0 }) })
    }
}
