/*
 * A composable lambda that renders ComposeSection from the values captured at construction.
 */
package app.gift.ui

import androidx.compose.runtime.Composable

internal class ComposeSectionRecomposer(
    private val key: Long,
    private val label: String,
    private val value: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The key is the first constructor argument but is passed last, after label and value.
        ComposeSection(label, value, key)
    }
}
