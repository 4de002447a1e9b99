package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs the template sheet on recomposition with the captured changed flags
internal class ContentWrapperComposable(
    private val content: (TodoTemplate) -> Unit,
    private val onAction: () -> Unit,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Bit 1 marks the call as forced, so the sheet recomposes instead of skipping. onAction
        // comes before content here.
        TodoTemplateSheet(onAction, content, p1, updateChangedFlags(flags or 1))
    }
}
