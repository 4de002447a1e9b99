/*
 * Icon button that hands the shared expanded flag to ToggleBooleanAction as its click handler and
 * draws its icon from PasswordVisibilityIcon for the same flag.
 */
package app.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun NavIconButtonContent(
    expanded: MutableState<Boolean>
) {
    // remember keeps one handler object across recompositions instead of building a new one each
    // time.
    IconButton(onClick = remember { ToggleBooleanAction(expanded) }) {
        PasswordVisibilityIcon(expanded)()
    }
}
