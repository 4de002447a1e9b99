/*
 * Callable composable that draws an eye icon based on a shared boolean visibility state.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// 비밀번호 표시/숨김 아이콘
class PasswordVisibilityIcon(private val visibilityState: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // Reading the state inside the composable makes the icon recompose whenever the flag
        // changes.
        val visible = visibilityState.value
        // A visible password gets the crossed-out eye, so the icon and its description match what
        // the next tap would do.
        Icon(
            imageVector = if (visible) Icons.Outlined.VisibilityOff else Icons.Outlined.Visibility,
            contentDescription = if (visible) "隐藏密码" else "显示密码"
        )
    }
}
