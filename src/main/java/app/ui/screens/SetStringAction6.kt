/*
 * Builds a handler that writes the captured string into backupJson when it is run.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private fun SetStringAction6(backupJson: MutableState<String>, value: String): () -> Unit = {
    backupJson.value = value
}
