/*
 * Composable block that draws StatColumn with its stored title, subtitle and modifier, passed in
 * that order, each time it is invoked.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * 두 문자열과 modifier로 StatColumn을 다시 그리는 블록
 */
private class InfoRowContent(
    private val title: String,
    private val subtitle: String,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        StatColumn(title, subtitle, modifier)
    }
}
