/*
 * Draws a header line for a lazy list that shows how many mistake entries it was given, followed
 * by a small vertical gap.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.KidMistakeEntity

class MistakeCountHeader(private val mistakes: List<KidMistakeEntity>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Both children are emitted into the caller's lazy item in order: the text first, then the
        // spacer.
        scope.run {
            // The count is the list size at construction time, so an empty list still draws the
            // header with a zero count.
            Text(
                text = "" + mistakes.size + "",
                fontSize = 13.sp,
                fontWeight = FontWeight(500),
            )
            Spacer(Modifier.height(6.dp))
        }
    }
}
