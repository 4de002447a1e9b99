package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.viewmodel.PasswordChecklist

/**
 * Content for an AnimatedVisibility block. It shows the advanced strength hints as one row per
 * flag of the given checklist.
 */
private class PasswordChecklistAnimatedContent(
    private val checklist: PasswordChecklist
) : @Composable AnimatedVisibilityScope.() -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(8.dp))
            // Faint rule at 30% alpha of outlineVariant, with 8.dp of space above and below it.
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f))
            Spacer(Modifier.height(8.dp))
            Text("进阶（提升强度）", color = mutedColor, fontSize = 11.sp)
            Spacer(Modifier.height(4.dp))
            // The rows appear in this fixed order: length at least 8, special character, then
            // mixed case.
            ChecklistSubRow(label = "长度 ≥ 8 位", satisfied = checklist.advLen8)
            ChecklistSubRow(label = "包含特殊字符", satisfied = checklist.advSymbol)
            ChecklistSubRow(label = "包含大小写", satisfied = checklist.advCase)
        }
    }
}
