package app.ui.screens

import androidx.compose.runtime.Composable

/**
 * 섹션 타이틀 텍스트를 인자와 함께 재실행하기 위한 래퍼 Composable
 */
class RecomposeTextWrapper(private val text: String) {
    /**
     * Keeps the text so the title can be passed around as a composable.
     */
    @Composable
    operator fun invoke() = SectionTitle(text)
}
