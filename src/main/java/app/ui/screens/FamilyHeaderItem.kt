/*
 * Emits a lazy-list heading reading family members, as medium-weight 14sp text followed by an 8dp
 * gap.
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

object FamilyHeaderItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Unlike the badge heading, there is no spacer above, so this heading sits directly after
        // the previous item.
        Text("家庭成员", fontSize = 14.sp, fontWeight = FontWeight.Medium)
        Spacer(modifier = Modifier.height(8.dp))
    }
}
