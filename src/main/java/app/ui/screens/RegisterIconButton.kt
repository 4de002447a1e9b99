/*
 * Icon button whose click runs ToggleFlag on the visibility flag and whose icon comes from
 * PasswordVisibilityIcon for that same flag.
 */
package app.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal fun interface RegisterIconButton {
    @Composable
    operator fun invoke()
}

internal fun registerIconButton(visible: MutableState<Boolean>): RegisterIconButton = RegisterIconButton {
    // remember keeps one ToggleFlag instance across recompositions instead of creating a new click
    // handler each time.
    IconButton(
        onClick = remember { ToggleFlag(visible) },
        content = { PasswordVisibilityIcon(visible)() },
    )
}
