/*
 * Draws one clickable chip per subject inside a FlowRow. Each chip is styled by whether it is
 * selected and whether any mistake record carries that subject. Both selection values are
 * MutableState owned by the caller, so a tap recomposes these chips and anything else reading
 * those states. A tap toggles the subject selection and always clears the error-type filter.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.KidMistakeEntity

/**
 * 標籤列：已有對應錯題者加上 ✓，點擊切換選取
 */
// 设计 token（同 HomeworkCheckScreen）
private val badgeColor = Color(0xFFEEEDFE)
private val badgeTextColor = Color(0xFF534AB7)
private val accentColor = Color(0xFF0F6E56)
private val titleColor = Color(0xFF5F5E5A)

@Composable
fun FlowRowScope.SubjectChipsContent(
    subjects: List<String>,
    allMistakes: List<KidMistakeEntity>,
    selectedSubject: MutableState<String>,
    selectedErrorTypeFilter: MutableState<String>,
) {
    // Each chip scans the whole mistake list, so the work grows with subjects times mistakes.
    subjects.forEach { subject ->
        val subjectHasMistake = allMistakes.any { it.subject == subject }
        Box(
            modifier = Modifier
                .background(
                    color = when {
                        // Selection is checked first, so a selected subject gets the tinted fill
                        // even if it has mistakes. An unselected subject with no mistakes falls
                        // through to the accent fill.
                        selectedSubject.value == subject -> badgeTextColor.copy(alpha = 0.12f)
                        subjectHasMistake -> badgeColor
                        else -> accentColor
                    },
                    shape = RoundedCornerShape(5.dp)
                )
                .then(
                    if (selectedSubject.value == subject)
                        Modifier.border(1.dp, badgeTextColor, RoundedCornerShape(5.dp))
                    else Modifier
                )
                .clickable {
                    // Tapping the selected subject again sets it to the empty string. Example:
                    // "math" selected, tap math gives "", then tap another subject to select that
                    // one.
                    selectedSubject.value = if (selectedSubject.value == subject) "" else subject
                    // The filter resets on every tap, selecting or deselecting, so a filter chosen
                    // under one subject never carries over to another.
                    selectedErrorTypeFilter.value = ""
                }
                .padding(horizontal = 8.dp, vertical = 2.dp),
        ) {
            // The ✓ suffix, medium weight and purple text depend only on having mistakes, not on
            // selection.
            Text(
                text = if (subjectHasMistake) "$subject ✓" else subject,
                fontSize = 12.sp,
                fontWeight = if (subjectHasMistake) FontWeight.Medium else FontWeight.Normal,
                color = if (subjectHasMistake) badgeTextColor else titleColor,
            )
        }
    }
}
