/*
 * Draws a member's first name character centred in a box, with its colour switched by the
 * highlighted flag.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.KidMemberEntity

internal class KidNameInitialBox(
    private val member: KidMemberEntity,
    private val highlighted: Boolean
) {
    @Composable
    operator fun invoke(): Unit {
        Box(contentAlignment = Alignment.Center) {
            Text(
                text = member.name.take(1),
                fontSize = 16.sp,
                color = if (highlighted) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Medium
            )
        }
        return
    }
}
