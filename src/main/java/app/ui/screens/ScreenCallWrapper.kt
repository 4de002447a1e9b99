package app.ui.screens

import androidx.compose.runtime.Composable

class ScreenCallWrapper(
    private val title: String,
    private val first: Int,
    private val second: Int,
    private val onClick: () -> Unit
) {
    /**
     * Content slot that passes the captured title, both ints and the click handler to
     * DarkModeTimeSelector.
     */
    @Composable
    operator fun invoke() {
        DarkModeTimeSelector(title, first, second, onClick)
    }
}
