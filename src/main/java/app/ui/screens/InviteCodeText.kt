/*
 * Shows an invite's code as bold 16sp text for use inside a larger composable.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.viewmodel.MainViewModel

class InviteCodeText(
    private val invite: MainViewModel.InviteInfo,
) {
    @Composable
    operator fun invoke() {
        // The padding is applied to this Text itself, so callers do not need to add spacing around
        // the code.
        Text(
            text = invite.inviteCode,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
