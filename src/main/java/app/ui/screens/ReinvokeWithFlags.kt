package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// 재구성 시 같은 인자로 다시 호출하는 래퍼 composable
class ReinvokeWithFlags(
    private val firstText: String,
    private val secondText: String,
    private val iconRes: Int,
    private val modifier: Modifier
) {
    /**
     * Arguments are fixed at construction; each call reuses the same four values.
     */
    @Composable
    operator fun invoke() = miniStat(firstText, secondText, iconRes, modifier)
}
