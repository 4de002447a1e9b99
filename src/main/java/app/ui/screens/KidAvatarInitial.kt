/*
 * Renders a member's initial for an avatar. The Box has no size of its own, so it wraps its text
 * within the constraints the parent gives.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.KidMemberEntity

/**
 * 이름 첫 글자를 가운데에 onPrimary 색 글씨로 표시한다.
 */
@Composable
fun KidAvatarInitial(member: KidMemberEntity) {
    Box(Modifier, contentAlignment = Alignment.Center) {
        // take(1) yields the first character, for example "Mina" → "M". For an empty name it
        // yields empty text instead of an error.
        Text(member.name.take(1), color = MaterialTheme.colorScheme.onPrimary, fontWeight = FontWeight(500), fontSize = 18.sp)
    }
}
