/*
 * Draws the eye icon for a password toggle from a shared visibility flag: visible shows the
 * crossed-out eye, hidden shows the plain eye.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class PasswordVisibilityIcon2(private val passwordVisible: MutableState<Boolean>) {
    @Composable
    fun Content() {
        // Reading passwordVisible.value inside Content makes the icon recompose whenever the
        // shared flag flips.
        Icon(
            imageVector = if (passwordVisible.value) Icons.Outlined.VisibilityOff else Icons.Outlined.Visibility,
            contentDescription = if (passwordVisible.value) "" else ""
        )
    }
}
