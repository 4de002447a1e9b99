/*
 * Renders the body of a card for a time capsule that has been opened, reading only its title and
 * openedAt fields. A caller wraps one capsule entity in the class, then calls it like a composable
 * lambda inside a column scope. That scope argument is not read. Instead, a nested Column lays out
 * a header row and then a date line.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.TimeCapsuleEntity

/**
 * Holds the one capsule whose fields are read again on every recomposition.
 */
internal class CapsuleOpenedCardContent(
    private val capsule: TimeCapsuleEntity
) {

    // Card content for an opened time capsule: title, unlocked badge and unlock date
    @Composable
    operator fun invoke(p1: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // A weight of 1f gives the title all the width the badge leaves, which pushes the
                // badge to the row's right end.
                Text(
                    text = capsule.title,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier.weight(1f)
                )
                Text(
                    text = "已解锁",
                    fontSize = 11.sp,
                    color = MaterialTheme.colorScheme.primary
                )
            }

            Spacer(modifier = Modifier.height(2.dp))

            // take(10) keeps at most the first ten characters, so a 19-character timestamp string
            // shows only its first 10. A null openedAt shows a dash instead.
            val unlockText = capsule.openedAt?.take(10) ?: "—"
            Text(
                text = "解锁于 $unlockText",
                fontSize = 11.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
