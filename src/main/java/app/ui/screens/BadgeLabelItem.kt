/*
 * Emits the heading placed in a lazy list above earned badges, as medium-weight 14sp text.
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

object BadgeLabelItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The 16dp gap above sets the heading apart from the previous item, and the 8dp gap below
        // sets it apart from what follows.
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            "已获得徽章",
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}
