package app.ui.screens

import androidx.compose.runtime.Composable

// Re-runs the template sheet on recomposition
internal class ContentWrapperComposable(
    private val content: (TodoTemplate) -> Unit,
    private val onAction: () -> Unit,
    private val flags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A chosen template goes to content, and dismissal goes to onAction.
        TodoTemplateSheet(onTemplateSelected = content, onDismiss = onAction)
    }
}
