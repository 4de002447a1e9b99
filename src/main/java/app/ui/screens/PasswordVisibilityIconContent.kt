/*
 * Shows an icon that follows the shared visibility flag. When the flag is true it shows the
 * crossed-out eye labelled to hide the password; otherwise it shows the open eye labelled to show
 * it.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class PasswordVisibilityIconContent(private val visibleState: MutableState<Boolean>) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            if (visibleState.value) Icons.Outlined.VisibilityOff else Icons.Outlined.Visibility,
            if (visibleState.value) "隐藏密码" else "显示密码"
        )
    }
}
