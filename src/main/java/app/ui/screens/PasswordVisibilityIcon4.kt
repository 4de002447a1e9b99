/*
 * Draws the password visibility icon from the shared visible state: when true it shows
 * VisibilityOff with the hide-password description, otherwise Visibility with the show-password
 * one, and it redraws whenever the state changes.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class PasswordVisibilityIcon4(
    private val visible: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = if (visible.value) Icons.Outlined.VisibilityOff else Icons.Outlined.Visibility,
            contentDescription = if (visible.value) "隐藏密码" else "显示密码"
        )
    }
}
