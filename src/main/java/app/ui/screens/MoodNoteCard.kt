/*
 * Draws a clickable card of full width and fixed height for one mood record and its text. All
 * inner layout is handed to MoodNoteCardContent.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrano.zltx.model.MoodRecord

@Composable
fun MoodNoteCard(
    onClick: () -> Unit,
    record: MoodRecord,
    text: String
) {
    // The clickable modifier sits on the card itself, so a tap anywhere in the 122 dp area calls
    // onClick.
    Card(
        Modifier
            .fillMaxWidth()
            .height(122.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        MoodNoteCardContent(record, text)
    }
}
