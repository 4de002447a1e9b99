/*
 * Renders password feedback as a three-segment strength bar and a checklist of rules read from a
 * PasswordChecklist. Each rule is drawn green with a check mark when met and grey with a hollow
 * circle when not. PasswordChecklistBox lists the basic rules and passes the advanced ones to
 * PasswordChecklistAnimatedContent inside AnimatedVisibility, so they unfold only while
 * showAdvanced is true. Both colors are file-level values, so met and unmet rows look the same in
 * both lists and in the bar.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.viewmodel.PasswordChecklist

/**
 * Content placed inside AnimatedVisibility; it reads the three advanced flags from the checklist
 * given at construction.
 */
class PasswordChecklistAnimatedContent(
    private val checklist: PasswordChecklist
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(8.dp))
            // A faint divider at 30% alpha separates the advanced hints from the basic rules above
            // them.
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f))
            Spacer(Modifier.height(8.dp))
            Text("进阶（提升强度）", color = mutedColor, fontSize = 11.sp)
            Spacer(Modifier.height(4.dp))
            ChecklistSubRow(label = "长度 ≥ 8 位", satisfied = checklist.advLen8)
            ChecklistSubRow(label = "包含特殊字符", satisfied = checklist.advSymbol)
            ChecklistSubRow(label = "包含大小写", satisfied = checklist.advCase)
        }
    }
}

/** Grey of the checklist's headings and of rules not yet met. */
internal val mutedColor = Color(0xFF888780)
/**
 * Green for met rules, also used by the strength bar from level 3 upward.
 */
private val metColor = Color(0xFF3B6D11)

/** Three segments filled up to the strength level (1 to 3), then the level's label. */
@Composable
fun PasswordStrengthBar(label: String, level: Int) {
    // Levels 0 and 1 use the theme's error color, 2 uses amber, and any higher level uses green;
    // for example, level 2 fills segments 0 and 1 amber and leaves the third in surfaceVariant.
    val color = when (level) {
        0, 1 -> MaterialTheme.colorScheme.error
        2 -> Color(0xFFEF9F27)
        else -> metColor
    }
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Segment i is filled when i < level, so level 0 fills none and any level of 3 or more
        // fills all three.
        repeat(3) { i ->
            Box(
                Modifier
                    .weight(1f)
                    .height(4.dp)
                    .background(if (i < level) color else MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(2.dp))
            )
            // A spacer follows every segment, including the last, so it also keeps the label off
            // the bar.
            Spacer(Modifier.width(4.dp))
        }
        Text(label, color = color, fontSize = 12.sp)
    }
}

/** The password rules, each marked met or not; the advanced hints unfold when showAdvanced. */
@Composable
fun PasswordChecklistBox(checklist: PasswordChecklist, showAdvanced: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f), RoundedCornerShape(8.dp))
            .padding(12.dp)
    ) {
        ChecklistRow("长度符合要求", checklist.length)
        ChecklistRow("至少包含两类字符", checklist.classCount)
        ChecklistSubRow(label = "字母", satisfied = checklist.hasLetter)
        ChecklistSubRow(label = "数字", satisfied = checklist.hasDigit)
        ChecklistSubRow(label = "符号", satisfied = checklist.hasSymbol)
        // Here this is the AnimatedVisibilityScope, and a new content object is built each time
        // the block recomposes.
        AnimatedVisibility(visible = showAdvanced) { PasswordChecklistAnimatedContent(checklist)(this) }
    }
}

/**
 * A top-level rule line at 12sp, prefixed with a check mark when met or a hollow circle when not.
 */
@Composable
fun ChecklistRow(label: String, satisfied: Boolean) {
    Text(
        text = (if (satisfied) "✓ " else "○ ") + label,
        color = if (satisfied) metColor else mutedColor,
        fontSize = 12.sp
    )
}

/**
 * The same as ChecklistRow but indented 16dp and at 11sp, for detail lines under a rule.
 */
@Composable
fun ChecklistSubRow(label: String, satisfied: Boolean) {
    Text(
        text = (if (satisfied) "✓ " else "○ ") + label,
        modifier = Modifier.padding(start = 16.dp),
        color = if (satisfied) metColor else mutedColor,
        fontSize = 11.sp
    )
}
