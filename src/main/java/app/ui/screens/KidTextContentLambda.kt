package app.ui.screens

import androidx.compose.runtime.Composable

private class KidTextContentLambda(
    private val text: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        KidTextContent(text)
    }
}
