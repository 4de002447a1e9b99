/*
 * Shows a close icon button whose click handler is a ClearInputAction built from the given text
 * and expanded states.
 */
package app.ui.screens

import androidx.compose.material3.Icon

import androidx.compose.material.icons.filled.Close

import androidx.compose.material.icons.Icons

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun ShiftEditIconButton(
    textState: MutableState<String>,
    expandedState: MutableState<Boolean>,
) {
    IconButton(
        onClick = remember {
            // remember with no keys builds the action once, so onClick stays the same instance
            // across recompositions. It keeps the first state objects passed, even if a caller
            // later passes different ones.
            ClearInputAction(textState, expandedState)
        },
        content = { Icon(Icons.Default.Close, contentDescription = null) },
    )
}
