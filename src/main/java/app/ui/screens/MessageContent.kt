package app.ui.screens

import androidx.compose.runtime.Composable

/**
 * Wraps emptyPlaceholder as slot content; text is captured when this lambda is built.
 */
fun MessageContent(
    text: String
): @Composable () -> Unit = {
    emptyPlaceholder(text)
}
