/*
 * Lays out one ranking row for a member: a round primary-coloured avatar, the name filling the
 * middle, and the age at the right edge.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.KidMemberEntity

@Composable
fun ColumnScope.KidRankRow(member: KidMemberEntity) {
    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // A 20dp corner radius on a 40dp square is half the side, which turns the surface into a
        // circle.
        Surface(modifier = Modifier.size(40.dp), shape = RoundedCornerShape(20.dp), color = MaterialTheme.colorScheme.primary) {
            KidAvatar(member)
        }
        Spacer(Modifier.width(12.dp))
        // Weight 1f gives the name all the width left after the avatar, spacer and age, which
        // pushes the age to the end of the row.
        Text(member.name, Modifier.weight(1f), fontSize = 15.sp, fontWeight = FontWeight.Medium)
        Text("${member.age}", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
    }
}
