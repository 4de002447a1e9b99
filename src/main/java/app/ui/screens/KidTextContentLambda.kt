/*
 * Composable slot content that shows one fixed string as a Material Text.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class KidTextContentLambda(
    private val text: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text)
    }
}
