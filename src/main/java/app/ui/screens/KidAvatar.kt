/*
 * Shows a kid member as the first character of their name, centred in a box in the theme's
 * onPrimary colour.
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

@Composable
fun KidAvatar(member: KidMemberEntity) {
    Box(contentAlignment = Alignment.Center) {
        // take(1) does not throw on a short name; an empty name gives an empty label.
        Text(text = member.name.take(1), color = MaterialTheme.colorScheme.onPrimary, fontSize = 16.sp, fontWeight = FontWeight(500))
    }
}
